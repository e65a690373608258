package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.database.beans.UiDestination;
import com.dalmetix.android.event.UiDestinationEvent;
import com.dalmetix.android.v6.ui.message.MessageItemV6$ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * A tapped v6 notification opens the screen it is about (share centre or emergency access); one
 * without a destination takes no tap.
 */
public final class EventHookV6 extends TreeItemBase {

    @Override
    public View getItemView(RecyclerView.ViewHolder holder) {
        return holder instanceof MessageItemV6$ViewHolder ? ((MessageItemV6$ViewHolder) holder).contentView : null;
    }

    @Override
    public void onItemClick(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 item) {
        UiDestination destination = ((NotificationItem) item).message.getDestination();
        if (destination != null) {
            EventBus.getDefault().post(new UiDestinationEvent(destination));
        }
    }
}
