/*
 * Static pass-through helpers over Android platform APIs: an accessibility timeout query,
 * view-inspector property registrations, RenderNode creation and vertical offset, a WindowInsets
 * builder, ShortcutInfo.Builder setters and WebView force dark. Each method makes a single
 * platform call or constructor call with its arguments and returns that result, if any, so callers
 * reach these APIs through one class.
 */
package unnamed;

import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;
import android.view.inspector.PropertyMapper;
import android.webkit.WebSettings;

public abstract class PlatformViewHelper {

    public static int getRecommendedTimeout(AccessibilityManager accessibilityManager, int i) {
        // Passes 0 as the original timeout and i as the UI content flags; the platform returns the
        // original timeout when the user has set no preference, so 0 then comes back.
        return accessibilityManager.getRecommendedTimeoutMillis(0, i);
    }

    public static int mapIconifiedByDefault(PropertyMapper propertyMapper, int i) {
        // PropertyMapper map calls return an integer id for the named property; here the attribute
        // id comes from the caller, while the mappings without a parameter pass the android.R.attr
        // constant of the same name.
        return propertyMapper.mapBoolean("iconifiedByDefault", i);
    }

    public static int mapImeOptions(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    public static int mapMaxWidth(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static int mapQueryHint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("queryHint", i);
    }

    public static int mapTextOff(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOff", android.R.attr.textOff);
    }

    public static int mapThumbTextPadding(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("thumbTextPadding", i);
    }

    public static int mapThumbTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("thumbTint", i);
    }

    public static int mapThumbTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("thumbTintMode", i);
    }

    public static RenderNode createComposeRenderNode() {
        // Compose is the debug name given to the node.
        return new RenderNode("Compose");
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void setLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void offsetTopAndBottom(RenderNode renderNode, int i) {
        renderNode.offsetTopAndBottom(i);
    }

    public static void enableForceDark(WebSettings webSettings) {
        // 2 is the value of WebSettings.FORCE_DARK_ON.
        webSettings.setForceDark(2);
    }
}
