package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** Base of the profile lists' adapters: keeps the Context; its rows bind their views on creation. */
public abstract class BaseProfileAdapter extends RecyclerView.Adapter<BaseProfileAdapter.BaseViewHolder> {
    public final Context context;

    public BaseProfileAdapter(Context context) {
        this.context = context;
    }

    /** A row whose @BindView fields are bound to its item view. */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
