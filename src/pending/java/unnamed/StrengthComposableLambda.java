/*
 * Recomposes one of two password strength composables from a stored strength and changed-flags
 * value: mode 0 calls PasswordStrength, any other mode PasswordStrengthProgressBar.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dalmetix.android.helper.PasswordScanner$Strength;

public final class StrengthComposableLambda implements hj1 {
    public final int mode;
    public final PasswordScanner$Strength strength;
    public final int flag;

    /**
     * The third argument sets mode, which picks the composable; the second is the flag.
     */
    public StrengthComposableLambda(PasswordScanner$Strength strength, int flag, int code) {
        this.mode = code;
        this.strength = strength;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches pass flag with its lowest bit set through updateChangedFlags and
                // return kp4.a.
                PasswordStrengthKt.PasswordStrength(this.strength, composer, RecomposeScopeImplKt.updateChangedFlags(this.flag | 1));
                return kp4.a;
            default:
                PasswordStrengthProgressBarKt.PasswordStrengthProgressBar(this.strength, composer, RecomposeScopeImplKt.updateChangedFlags(this.flag | 1));
                return kp4.a;
        }
    }
}
