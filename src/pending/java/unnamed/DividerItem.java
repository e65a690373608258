/*
 * A drawer list entry that shows a thin divider which cannot be used. Its view holder is built
 * from the divider layout. Binding makes the row non-clickable, disabled, at least one pixel high
 * and hidden from accessibility services, and colors it with a value taken from the context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class DividerItem extends DrawerItem {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(final View view) {
        return new DividerViewHolder(view);
    }

    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder obj, final List list) {
        final DividerViewHolder holder = (DividerViewHolder) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // The base binding runs first, so the settings below take precedence over any it applies
        // to the same view.
        super.bindViewHolder(holder, list);
        final Context context = holder.itemView.getContext();
        // The id comes from this item's hashCode, so divider instances with different hash codes
        // get different view ids.
        holder.itemView.setId(this.hashCode());
        holder.itemView.setClickable(false);
        holder.itemView.setEnabled(false);
        holder.itemView.setMinimumHeight(1);
        // IMPORTANT_FOR_ACCESSIBILITY_NO
        ViewCompat.setImportantForAccessibility(holder.itemView, 2);
        final View itemView = holder.itemView;
        Intrinsics.checkNotNull((Object)context);
        itemView.setBackgroundColor(com.mikepenz.materialdrawer.util.a.b(context));
        Intrinsics.checkNotNullExpressionValue(holder.itemView, "itemView");
    }

    @Override
    public final int getLayoutRes() {
        return DrawerLayoutIds.material_drawer_item_divider;
    }

    @Override
    public final int getType() {
        return DrawerResourceIds.material_drawer_item_divider;
    }
}
