package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.v6.ui.message.MessageItemV5$ViewHolder;

/**
 * A hook on the delete action behind a swiped v5 message row; subclasses act in onItemClick.
 */
public abstract class ClickListenerBase extends TreeItemBase {

    @Override
    public View getItemView(RecyclerView.ViewHolder holder) {
        return holder instanceof MessageItemV5$ViewHolder ? ((MessageItemV5$ViewHolder) holder).deleteView : null;
    }
}
