package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.dalmetix.android.R;

/**
 * A label followed by its value, the label in the plain text colour ("Items: a, b").
 */
public final class StyledText {
    private final String label;
    private final CharSequence value;

    public StyledText(String label, CharSequence value) {
        this.label = label;
        this.value = value;
    }

    public SpannableStringBuilder build(Context context) {
        SpannableStringBuilder text = new SpannableStringBuilder(label);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (value != null) {
            text.append(value);
        }
        return text;
    }
}
