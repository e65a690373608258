package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;

import java.util.ArrayList;

import kotlin.jvm.functions.Function4;

/**
 * The app's FastAdapter: the list screens fill {@link #adapters} and then call
 * {@link #refreshAdapters()} (or add them with addAdapter); row clicks go to the listener fields
 * and to the RecyclerViewHelper hooks added with addExtension.
 */
public class RecyclerAdapter extends FastAdapter<IItem<? extends RecyclerView.ViewHolder>> {
    public final ArrayList<IAdapter> adapters = new ArrayList<>();
    private int attached;

    /** {@link #adapters} for Kotlin, where FastAdapter's own private adapters hide the field. */
    public ArrayList<IAdapter> adapterList() {
        return adapters;
    }

    public Function4 onClickListener;
    public Function4 clickListener;
    public Function4 onItemClickListener;
    public Function4 preClickListener;

    @Override
    public <A extends IAdapter<IItem<? extends RecyclerView.ViewHolder>>> FastAdapter<IItem<? extends RecyclerView.ViewHolder>> addAdapter(int index, A adapter) {
        if (!adapters.contains(adapter)) {
            adapters.add(index, adapter);
        }
        attached++;
        return super.addAdapter(index, adapter);
    }

    /** Attaches the adapters put in {@link #adapters} since the last call and recounts the items. */
    @SuppressWarnings("unchecked")
    public void refreshAdapters() {
        while (attached < adapters.size()) {
            super.addAdapter(attached, adapters.get(attached));
            attached++;
        }
    }

    public void updateSizes() {
        refreshAdapters();
    }

    private final ArrayList<RecyclerViewHelper> helpers = new ArrayList<>();

    /**
     * A row hook: its view is the holder's foreground view; a click is handed to the hooks' onItemEvent in turn
     * until one takes it (one click listener serves them all, as a row's view keeps only one).
     */
    public RecyclerAdapter addExtension(final RecyclerViewHelper helper) {
        helpers.add(helper);
        if (helpers.size() > 1) {
            return this;
        }
        addEventHook(new ClickEventHook<IItem<? extends RecyclerView.ViewHolder>>() {
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                View view = helper.getForegroundView(viewHolder);
                return view != null ? view : viewHolder.itemView;
            }

            @Override
            public void onClick(View view, int position, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter, IItem<? extends RecyclerView.ViewHolder> item) {
                for (RecyclerViewHelper each : helpers) {
                    if (each.onItemEvent(view, position, RecyclerAdapter.this, (ViewHolderBase2) item)) {
                        return;
                    }
                }
            }
        });
        return this;
    }

    public RecyclerAdapter addListener(EventHook hook) {
        addEventHook(hook);
        return this;
    }

    public void setOnClickListener(ClickEventHook hook) {
        addEventHook(hook);
    }

    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener fields are plain fields: hand them to FastAdapter before rows can be clicked.
        Function4 click = onClickListener != null ? onClickListener : clickListener != null ? clickListener : onItemClickListener;
        if (click != null) {
            setOnClickListener(click);
        }
        if (preClickListener != null) {
            setOnPreClickListener(preClickListener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public void saveState(Bundle state, String prefix) {
        saveInstanceState(state, prefix);
    }

    public static void restoreState(RecyclerAdapter adapter, Bundle state) {
        adapter.withSavedInstanceState(state);
    }

    public static void restoreInstanceState(RecyclerAdapter adapter, Bundle state) {
        adapter.withSavedInstanceState(state);
    }

    public static void withSavedInstanceState(RecyclerAdapter adapter, Bundle state) {
        adapter.withSavedInstanceState(state);
    }
}
