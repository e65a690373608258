/*
 * Gives the content view of recipient rows in a recycler list, and null for any other holder type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.ui.share.model.RecipientItem$ViewHolder;

public abstract class RecipientViewProvider extends TreeItemBase {
    @Override
    public final View contentViewOf(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof RecipientItem$ViewHolder) {
            RecipientItem$ViewHolder recipientItem$ViewHolder = (RecipientItem$ViewHolder) viewHolder;
            View view = recipientItem$ViewHolder.contentView;
            if (view != null) {
                return view;
            }
            // An unset content view raises Kotlin's uninitialized-property error instead of
            // returning null.
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            throw null;
        }
        return null;
    }
}
