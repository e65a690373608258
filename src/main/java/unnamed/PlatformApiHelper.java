/*
 * Thin wrappers over Android platform calls: permission checks, key-size and print and media
 * builder setters, and StaticLayout builder creation and configuration. Each one forwards to the
 * single platform method it calls and adds no logic of its own.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.media.MediaDescription;
import android.net.Uri;
import android.print.PrintAttributes;
import android.security.keystore.KeyGenParameterSpec;
import android.text.StaticLayout;
import android.text.TextPaint;

public abstract class PlatformApiHelper {
    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, as checkSelfPermission does.
     */
    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    public static int checkFullScreenIntentPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.USE_FULL_SCREEN_INTENT);
    }

    public static KeyGenParameterSpec.Builder withKeySize256(KeyGenParameterSpec.Builder builder) {
        return builder.setKeySize(256);
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(TextPaint paint, CharSequence text, int end, int width) {
        // Lays out text from index 0 up to end at the given wrap width.
        return StaticLayout.Builder.obtain(text, 0, end, paint, width);
    }

    public static StaticLayout.Builder obtainUnboundedLayoutBuilder(CharSequence text, TextPaint paint, int end) {
        // A width of Integer.MAX_VALUE keeps lines from wrapping for lack of width.
        return StaticLayout.Builder.obtain(text, 0, end, paint, Integer.MAX_VALUE);
    }

    public static void noOp() {
    }

    public static void setMediaDescriptionUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void setPrintDuplexMode(PrintAttributes.Builder builder, int mode) {
        builder.setDuplexMode(mode);
    }

    public static void buildLayout(StaticLayout.Builder builder) {
        // The built layout is discarded, so any effect comes only from building it.
        builder.build();
    }

    public static void applyHyphenationFrequency(StaticLayout.Builder builder, int frequency) {
        builder.setHyphenationFrequency(frequency);
    }

    public static void applyIndents(StaticLayout.Builder builder, int[] startIndents, int[] endIndents) {
        builder.setIndents(startIndents, endIndents);
    }
}
