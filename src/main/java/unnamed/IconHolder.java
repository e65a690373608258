package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

/**
 * Holds the icon view passed in. The field cannot be reassigned. When the site's image does not
 * load, the view shows the item's type icon instead of staying blank.
 */
public final class IconHolder implements RequestListener<Drawable> {
   public final SecureItemIconView iconView;

   public IconHolder(SecureItemIconView iconView) {
      this.iconView = iconView;
   }

   @Override
   public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
      iconView.showItemTypeIcon(iconView.secureItem);
      return true;
   }

   @Override
   public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      return false;
   }
}
