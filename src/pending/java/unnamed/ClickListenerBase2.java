package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.v6.ui.message.MessageItemV6$ViewHolder;

/**
 * A hook on the delete action behind a swiped v6 message row; subclasses act in onItemClick.
 */
public abstract class ClickListenerBase2 extends TreeItemBase {

    @Override
    public View getItemView(RecyclerView.ViewHolder holder) {
        return holder instanceof MessageItemV6$ViewHolder ? ((MessageItemV6$ViewHolder) holder).deleteView : null;
    }
}
