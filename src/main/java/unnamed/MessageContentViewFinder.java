/*
 * Finds the content view of a recycler row. Only MessageItemV5$ViewHolder rows yield their
 * contentView, and any other holder type gives null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.v6.ui.message.MessageItemV5$ViewHolder;

public abstract class MessageContentViewFinder extends TreeItemBase {
    @Override
    public final View findContentView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof MessageItemV5$ViewHolder) {
            MessageItemV5$ViewHolder holder = (MessageItemV5$ViewHolder) viewHolder;
            ViewGroup contentView = holder.contentView;
            // If this holder's contentView is still null, the Intrinsics call reports it, and the
            // throw that follows ends the method either way, so this holder type never returns
            // null.
            if (contentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contentView");
                throw null;
            }
            return contentView;
        }
        return null;
    }
}
