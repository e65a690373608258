package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The app's list row holder: a RecyclerView.ViewHolder over the row's view. */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
