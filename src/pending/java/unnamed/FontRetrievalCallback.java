/*
 * Relays the outcome of a ResourcesCompat font load to a FontResultCallback while recording it on
 * a shared FontHelper.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class FontRetrievalCallback extends ResourcesCompat.FontCallback {
    public final FontResultCallback listener;
    public final FontHelper state;

    public FontRetrievalCallback(FontHelper fontHelper, FontResultCallback fontResultCallback) {
        this.state = fontHelper;
        this.listener = fontResultCallback;
    }

    @Override // androidx.core.content.res.ResourcesCompat.FontCallback
    public final void onFontRetrievalFailed(int i) {
        FontHelper fontHelper = this.state;
        // fontResolved is set on failure too, so it marks that loading finished, not that it
        // succeeded.
        fontHelper.fontResolved = true;
        this.listener.onFailed(i);
    }

    @Override // androidx.core.content.res.ResourcesCompat.FontCallback
    public final void onFontRetrieved(Typeface typeface) {
        FontHelper fontHelper = this.state;
        // The helper's textStyle is applied to the loaded typeface, and the styled font is stored
        // before the listener receives it with false.
        fontHelper.font = Typeface.create(typeface, fontHelper.textStyle);
        fontHelper.fontResolved = true;
        this.listener.onSuccess(fontHelper.font, false);
    }
}
