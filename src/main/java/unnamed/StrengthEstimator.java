package unnamed;

import com.nulabinc.zxcvbn.Strength;
import com.nulabinc.zxcvbn.Zxcvbn;

/** zxcvbn4j's password strength estimator under the name the password scanner calls: analyze is measure. */
public final class StrengthEstimator extends Zxcvbn {
    public Strength analyze(String password) {
        return measure(password);
    }
}
