/*
 * Sets the empty, progress and recycler views of SecureItemsBaseFragment by id; a missing id or
 * wrong view type throws, so the inflated recycler layout must define all three.
 */
package com.dalmetix.android.ui.favorites;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.RecyclerExtView;

public class SecureItemsBaseFragment_ViewBinding implements Unbinder
{
	@UiThread
	public SecureItemsBaseFragment_ViewBinding(SecureItemsBaseFragment secureItemsBaseFragment, View view)
	{
		secureItemsBaseFragment.emptyView = Utils.findRequiredViewAsType(view, R.id.fr_rc_empty, "field 'emptyView'", FrameLayout.class);
		secureItemsBaseFragment.progressView = Utils.castView(Utils.findRequiredView(view, R.id.fr_rc_progress, "field 'progressView'"), R.id.fr_rc_progress, "field 'progressView'", ProgressBar.class);
		// recyclerView must be a RecyclerExtView because the fragment calls its setEmptyView.
		secureItemsBaseFragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.fr_rc_recycler, "field 'recyclerView'"), R.id.fr_rc_recycler, "field 'recyclerView'", RecyclerExtView.class);
	}

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
