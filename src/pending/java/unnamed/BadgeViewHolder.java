package unnamed;
import com.mikepenz.materialdrawer.model.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

public final class BadgeViewHolder extends BaseViewHolder {
   public final TextView badgeView;

   public BadgeViewHolder(View view) {
      super(view);
      View badge = view.findViewById(DrawerResourceIds.material_drawer_badge);
      // Holds null if the layout lacks the badge view.
      this.badgeView = (TextView)badge;
   }

}
