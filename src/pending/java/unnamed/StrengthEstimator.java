package unnamed;

import com.nulabinc.zxcvbn.Strength;
import com.nulabinc.zxcvbn.Zxcvbn;

/**
 * zxcvbn4j's password strength estimator under the name PasswordScanner calls: analyze is
 * measure (a Strength whose score runs from 0 to 4).
 */
public class StrengthEstimator extends Zxcvbn {

    public Strength analyze(CharSequence password) {
        return measure(password);
    }
}
