package unnamed;

import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

/**
 * Holds the icon view passed in. The field cannot be reassigned.
 */
public final class IconHolder {
   public final SecureItemIconView iconView;

   public IconHolder(SecureItemIconView iconView) {
      this.iconView = iconView;
   }
}
