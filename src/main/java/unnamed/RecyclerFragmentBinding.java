package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmetix.android.R;
import com.dalmetix.android.widget.RecyclerExtView;

public final class RecyclerFragmentBinding implements ViewBinding {
    public final ViewGroup root;
    public final int rootVariant;
    public final View emptyView;
    public final View progressBar;
    public final Object recyclerView;


    public RecyclerFragmentBinding(CoordinatorLayout rootView, FloatingActionButton frRcEmpty, RecyclerView frRcRecycler, CoordinatorLayout frRcProgress) {
        this.rootVariant = 1;
        this.root = rootView;
        this.emptyView = frRcEmpty;
        this.recyclerView = frRcRecycler;
        this.progressBar = frRcProgress;
    }

    public RecyclerFragmentBinding(ViewGroup rootView, View frRcEmpty, View frRcProgress, Object frRcRecycler, int rootVariant) {
        this.rootVariant = rootVariant;
        this.root = rootView;
        this.emptyView = frRcEmpty;
        this.progressBar = frRcProgress;
        this.recyclerView = frRcRecycler;
    }


    public static RecyclerFragmentBinding bind(View rootView) {
        FrameLayout root = (FrameLayout) rootView;
        int id = R.id.fr_rc_empty;
        FrameLayout frRcEmpty = ViewBindings.findChildViewById(rootView, R.id.fr_rc_empty);

        if (frRcEmpty != null) {
            id = R.id.fr_rc_progress;
            ProgressBar frRcProgress = ViewBindings.findChildViewById(rootView, R.id.fr_rc_progress);

            if (frRcProgress != null) {
                id = R.id.fr_rc_recycler;
                RecyclerExtView frRcRecycler = ViewBindings.findChildViewById(rootView, R.id.fr_rc_recycler);

                if (frRcRecycler != null) {
                    return new RecyclerFragmentBinding(root, frRcEmpty, frRcProgress, frRcRecycler, 3);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public View getRoot() {
        switch (rootVariant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (CoordinatorLayout) root;
            case 2:
                return (FrameLayout) root;
            case 3:
                return (FrameLayout) root;
            case 4:
                return (RelativeLayout) root;
            case 5:
                return (RelativeLayout) root;
            case 6:
                break;
        }
        return (LinearLayout) root;
    }
}
