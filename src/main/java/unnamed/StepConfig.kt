package unnamed

import android.text.InputType
import com.dalmetix.android.R

/**
 * How the two-step sign-in screen asks for a code: its title, button, hint, keyboard and the
 * message for a rejected code. One for each way the code arrives.
 */
sealed class StepConfig(
    val titleRes: Int,
    val buttonRes: Int,
    val hintRes: Int,
    val inputType: Int,
    val errorRes: Int,
)

/** A code from an authenticator app. */
object AppStepConfig : StepConfig(
    R.string.TwoStepVerificationTitle,
    R.string.Next,
    R.string.EnterCode,
    InputType.TYPE_CLASS_NUMBER,
    R.string.PleaseEnterCorrect6DigitCode,
)

/** A code sent by SMS. */
object SmsStepConfig : StepConfig(
    R.string.TwoStepVerificationTitle,
    R.string.Next,
    R.string.EnterCode,
    InputType.TYPE_CLASS_NUMBER,
    R.string.IncorrectVerificationCode,
)
