/*
 * A consumer that passes each string it receives to one of two IntentSanitizer static methods: a
 * for mode 0, b for any other mode.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizerConsumer
    implements Consumer
{

    public final int mode;

    public IntentSanitizerConsumer(int mode)
    {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj)
    {
        // Any input that is not a String throws ClassCastException here.
        String s = (String)obj;
        switch(mode)
        {
        case 0:
            IntentSanitizer.a(s);
            return;

        default:
            IntentSanitizer.b(s);
            return;
        }
    }
}
