package unnamed;
import kotlin.Unit;
import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

/**
 * Handles a new value typed into the digit box at index, while text holds the whole code across
 * all boxes.
 */
public final class OtpDigitHandler implements SingleArgFunction {
    public final int index;
    public final List focusRequesters;
    public final SingleArgFunction onComplete;
    public final MutableState text;
    public final State isComplete;

    public OtpDigitHandler(int i, List list, SingleArgFunction singleArgFunction, MutableState mutableState, State state) {
        this.index = i;
        this.focusRequesters = list;
        this.onComplete = singleArgFunction;
        this.text = mutableState;
        this.isComplete = state;
    }

    @Override
    public final Object invoke(Object obj) {
        String newValue = (String) obj;
        NullChecks.checkParameterNotNull(newValue, "newValue");
        MutableState mutableState = this.text;
        String str = (String) mutableState.getValue();
        int length = newValue.length();
        List list = this.focusRequesters;
        int i = this.index;
        // A single character replaces the one at index if text already reaches it, and is appended
        // otherwise. Appending lands at index only when text length equals index.
        if (length == 1) {
            if (((String) mutableState.getValue()).length() > i) {
                str = StringsKt.replaceRange((String) mutableState.getValue(), i, i + 1, newValue).toString();
            } else {
                str = ((String) mutableState.getValue()) + newValue;
            }
            mutableState.setValue(str);
            // Focus moves to the next box, so the list needs at least six requesters. The last box
            // (index 5) triggers completion only while isComplete is true; it then passes the code
            // on, refocuses box 0 and clears text.
            if (i < 5) {
                ((FocusRequester) list.get(i + 1)).requestFocus();
            } else if (((Boolean) this.isComplete.getValue()).booleanValue()) {
                String completed = (String) mutableState.getValue();
                this.onComplete.invoke(completed);
                ((FocusRequester) list.get(0)).requestFocus();
                mutableState.setValue("");
            }
        } else if (newValue.length() == 0) {
            int lastIndex = ((String) mutableState.getValue()).length() - 1;
            if (lastIndex >= 0) {
                ((FocusRequester) list.get(lastIndex)).requestFocus();
            }
            if (((String) mutableState.getValue()).length() > i) {
                String current = (String) mutableState.getValue();
                int end = i + 1;
                NullChecks.checkParameterNotNull(current, "<this>");
                if (end < i) {
                    throw new IndexOutOfBoundsException(MessageBuilder.concat("End index (", end, ") is less than start index (", i, ")."));
                } else if (end == i) {
                    CharSequence subSequence = current.subSequence(0, current.length());
                    str = subSequence.toString();
                } else {
                    // Remove the character at the current position
                    StringBuilder sb = new StringBuilder(current.length() - (end - i));
                    sb.append((CharSequence) current, 0, i);
                    sb.append((CharSequence) current, end, current.length());
                    str = sb.toString();
                }
                mutableState.setValue(str);
            }
        }
        return Unit.INSTANCE;
    }
}
