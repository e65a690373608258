package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * Shows a phone number as it is typed in the format of the selected country (libphonenumber's
 * as-you-type formatter); the field's value keeps the characters the user typed.
 */
class PhoneNumberVisualTransformation(countryCode: String?) : VisualTransformation {

    private val formatter = PhoneNumberUtil.getInstance()
        .getAsYouTypeFormatter(countryCode?.uppercase() ?: Locale.getDefault().country)

    override fun filter(text: AnnotatedString): TransformedText {
        formatter.clear()
        var formatted = text.text
        for (c in text.text) {
            formatted = formatter.inputDigit(c)
        }
        val original = text.text
        // Offsets are mapped through the digits (and '+'), which both texts hold in the same order.
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                positionAfter(formatted, significantCount(original, offset))

            override fun transformedToOriginal(offset: Int): Int =
                positionAfter(original, significantCount(formatted, offset))
        }
        return TransformedText(AnnotatedString(formatted), mapping)
    }

    private fun isSignificant(c: Char) = c.isDigit() || c == '+'

    private fun significantCount(text: String, end: Int): Int =
        text.take(end.coerceIn(0, text.length)).count { isSignificant(it) }

    private fun positionAfter(text: String, count: Int): Int {
        if (count == 0) return 0
        var seen = 0
        for (i in text.indices) {
            if (isSignificant(text[i]) && ++seen == count) return i + 1
        }
        return text.length
    }
}
