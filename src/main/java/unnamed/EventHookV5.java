package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.database.beans.UiDestination;
import com.dalmetix.android.event.UiDestinationEvent;
import com.dalmetix.android.v6.ui.message.MessageItemV5$ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * A tapped v5 message opens the screen it is about (share centre or emergency access); a message
 * without one takes no tap.
 */
public final class EventHookV5 extends TreeItemBase {

    @Override
    public View getItemView(RecyclerView.ViewHolder holder) {
        return holder instanceof MessageItemV5$ViewHolder ? ((MessageItemV5$ViewHolder) holder).contentView : null;
    }

    @Override
    public void onItemClick(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 item) {
        UiDestination destination = ((MessageItem) item).message.getUiDestination();
        if (destination != null) {
            EventBus.getDefault().post(new UiDestinationEvent(destination));
        }
    }
}
