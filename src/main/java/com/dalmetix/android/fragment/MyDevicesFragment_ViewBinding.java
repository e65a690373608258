package com.dalmetix.android.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

/**
 * Assigns recyclerView from R.id.fr_rc_recycler, the only field bound for this fragment.
 */
public class MyDevicesFragment_ViewBinding implements Unbinder {

    @UiThread
    public MyDevicesFragment_ViewBinding(MyDevicesFragment fragment, View source) {
        fragment.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.fr_rc_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
