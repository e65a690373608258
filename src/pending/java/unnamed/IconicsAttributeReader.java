/*
 * Builds an icon object from the Iconics attributes in an XML attribute set, resolved against the
 * context's theme. It hands the styled array and every attribute index to an extractor and returns
 * what that extractor builds. When the context has no theme or no styled array is produced, the
 * result is null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class IconicsAttributeReader {
   public static final com.mikepenz.iconics.a fromAttributes(Context context, AttributeSet attrs) {
      Resources resources = context.getResources();
      Resources.Theme theme = context.getTheme();
      if (theme != null) {
         // Zero for both the default style attribute and the default style resource means only the
         // attribute set and the theme supply values.
         TypedArray array = theme.obtainStyledAttributes(attrs, IconicsStyleable.Iconics, 0, 0);
         if (array != null) {
            com.mikepenz.iconics.context.a extractor = new com.mikepenz.iconics.context.a(resources, theme, array, IconicsStyleable.Iconics_ico_icon, IconicsStyleable.Iconics_ico_size, IconicsStyleable.Iconics_ico_color, IconicsStyleable.Iconics_ico_padding, IconicsStyleable.Iconics_ico_offset_x, IconicsStyleable.Iconics_ico_offset_y, IconicsStyleable.Iconics_ico_contour_color, IconicsStyleable.Iconics_ico_contour_width, IconicsStyleable.Iconics_ico_background_color, IconicsStyleable.Iconics_ico_corner_radius, IconicsStyleable.Iconics_ico_background_contour_color, IconicsStyleable.Iconics_ico_background_contour_width, IconicsStyleable.Iconics_ico_shadow_radius, IconicsStyleable.Iconics_ico_shadow_dx, IconicsStyleable.Iconics_ico_shadow_dy, IconicsStyleable.Iconics_ico_shadow_color, IconicsStyleable.Iconics_ico_animations, IconicsStyleable.Iconics_ico_automirror);
            com.mikepenz.iconics.a drawable = extractor.b(null, true, true);
            // The TypedArray is recycled as Android requires, and only after the result is built,
            // because the extractor reads from it.
            array.recycle();
            return drawable;
         }
      }

      return null;
   }
}
