/*
 * Finds the content view of a recycler row; it returns that view only for a domain item holder,
 * and null for any other holder type.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.v6.ui.settings.domain.manage.item.DomainItem$ViewHolder;

public abstract class DomainItemContentViewFinder extends TreeItemBase {

    @Override
    public final View findView(RecyclerView.ViewHolder viewHolder) {
        View view = null;
        if (viewHolder instanceof DomainItem$ViewHolder) {
            view = ((DomainItem$ViewHolder) viewHolder).contentView;
            if (view == null) {
                // An unset content view raises the Kotlin uninitialized-property exception instead
                // of returning null, so the throw below is never reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentView");
                throw null;
            }
        }

        return view;
    }
}
