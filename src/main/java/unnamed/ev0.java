package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

/** FastAdapter's ClickEventHook under the short name and onClick form ("c") its subclasses use. */
public abstract class ev0 extends ClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {

    /** onClick */
    public abstract void c(View view, int position, FastAdapter adapter, vv1 item);

    @Override
    public void onClick(View view, int position, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter, IItem<? extends RecyclerView.ViewHolder> item) {
        c(view, position, fastAdapter, (vv1) item);
    }
}
