package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.Collections;
import java.util.List;

/**
 * FastAdapter's ClickEventHook under the short names its subclasses use: a = onBind (the one
 * view), b = the holder's other clickable views (onBindMany), c = onClick.
 */
public abstract class t60 extends ClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {

    public View a(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    /** Extra views of the holder that the hook also listens on; none unless overridden. */
    public void b(RecyclerView.ViewHolder viewHolder) {
    }

    public abstract void c(View view, int position, FastAdapter adapter, vv1 item);

    @Override
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        return a(viewHolder);
    }

    @Override
    public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
        b(viewHolder);
        return Collections.emptyList();
    }

    @Override
    public void onClick(View view, int position, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter, IItem<? extends RecyclerView.ViewHolder> item) {
        c(view, position, fastAdapter, (vv1) item);
    }
}
