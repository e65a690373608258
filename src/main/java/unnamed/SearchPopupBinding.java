/*
 * inflate builds the dialog_search view and first checks that its three required children exist.
 * It then wraps the root and those children in an immutable binding. getRoot returns the same root
 * that the constructor was given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetix.android.R;

/** View binding of layout dialog_search. */
public final class SearchPopupBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeButton;
    public final SearchView searchView;
    public final RecyclerView recyclerView;

    private SearchPopupBinding(ConstraintLayout root, AppCompatImageView closeButton, SearchView searchView, RecyclerView recyclerView) {
        this.root = root;
        this.closeButton = closeButton;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SearchPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the returned view the layout's own root rather
        // than the parent. When attachToParent is true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.dialog_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Every id is checked before construction, so a layout missing one of these views fails
        // here, with its name in the message, rather than leaving a null field.
        int[] ids = {R.id.dg_sr_iv_close, R.id.dg_sr_iv_search_view, R.id.dg_sr_rv_items};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                // getResourceName gives the full "package:type/entry" form of the missing id.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        }
        // The cast requires dialog_search's root to be a ConstraintLayout. Each child is looked up
        // again and is non-null, because the loop above has already found it.
        return new SearchPopupBinding((ConstraintLayout) view, ViewBindings.findChildViewById(view, R.id.dg_sr_iv_close),
                ViewBindings.findChildViewById(view, R.id.dg_sr_iv_search_view), ViewBindings.findChildViewById(view, R.id.dg_sr_rv_items));
    }
}
