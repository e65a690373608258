package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.SecureItemViewEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Holder of a favourites row or tile: its views are bound on creation, and a tap opens the item
 * kept in the root view's tag.
 */
public abstract class BaseSecureItemViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public BaseSecureItemViewHolder(View view) {
        super(view);
        this.rootView = view;
        ButterKnife.bind(this, view);
        rootView.setOnClickListener(clicked -> {
            Object item = clicked.getTag();
            if (item instanceof SecureItem) {
                EventBus.getDefault().post(new SecureItemViewEvent((SecureItem) item));
            }
        });
    }
}
