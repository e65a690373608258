/*
 * Font-load callback wrapper that, on success, applies the loaded typeface to a text paint before
 * forwarding the result to the wrapped callback. Failures pass straight through with the paint
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceCallbackWrapper extends FontResultCallback {
    public final FontHelper fontHelper;
    public final Context context;
    public final TextPaint paint;
    public final FontResultCallback delegate;

    public TypefaceCallbackWrapper(FontHelper fontHelper, Context context, TextPaint textPaint, FontResultCallback fontResultCallback) {
        this.fontHelper = fontHelper;
        this.context = context;
        this.paint = textPaint;
        this.delegate = fontResultCallback;
    }

    /**
     * Only the failure code is forwarded; the paint is not touched.
     */
    @Override
    public final void onFailed(int i) {
        this.delegate.onFailed(i);
    }

    @Override
    public final void onSuccess(Typeface typeface, boolean z) {
        TextPaint textPaint = this.paint;
        // The typeface is applied first, so the delegate already sees the updated paint when
        // notified.
        this.fontHelper.applyTypeface(this.context, textPaint, typeface);
        this.delegate.onSuccess(typeface, z);
    }
}
