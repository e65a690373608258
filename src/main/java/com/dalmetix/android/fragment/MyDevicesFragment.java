/*
 * Shows a device list in a RecyclerView under a toolbar. onViewCreated binds the view, sets a
 * vertical linear layout with zero padding, attaches a DeviceAdapter and then starts loadDevices.
 * loadDevices builds a Flowable from a DeferredPublisher and routes it through MultiTaskHandler.
 * The work runs on a worker scheduler and results arrive on the main thread through a
 * ResultObserver that is handed to addDisposable.
 */
package com.dalmetix.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.toolbar.AppToolbar;

import unnamed.AppComponentHolder;
import unnamed.DeferredPublisher;
import unnamed.DeferredSupplier;
import unnamed.DeviceAdapter;
import unnamed.FabHelper;
import unnamed.MultiTaskHandler;
import unnamed.ApiClient;
import io.reactivex.Flowable;
import unnamed.Result2;
import unnamed.ResultObserver;
import unnamed.SwitchingCallback;
import unnamed.ToolbarFragment;
import unnamed.UiSchedulers;
import unnamed.WorkerSchedulers;

public class MyDevicesFragment extends ToolbarFragment {

    @BindView(R.id.fr_rc_recycler)
    RecyclerView recyclerView;

    public DeviceAdapter adapter;

    /**
     * Resets the toolbar first so icons from an earlier screen do not remain; a modal shows a
     * close icon, otherwise a back icon.
     */
    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        toolbar.reset();
        if (!isModal()) {
            toolbar.showBackIcon();
        } else {
            toolbar.showCloseIcon();
        }
        setTitleRes(R.string.MyDevices);
    }

    public final void loadDevices() {
        DeferredSupplier supplier = new DeferredSupplier(1);
        int bufferSize = Result2.BUFFER_SIZE;
        // subscribeOn moves the load off the UI thread, and observeOn returns emissions to the
        // main thread so the observer can touch views.
        Flowable result = new DeferredPublisher(supplier, 0)
                .b(new MultiTaskHandler(17))
                .subscribeOn(WorkerSchedulers.DEFAULT)
                .observeOn(UiSchedulers.mainThread());
        ResultObserver observer = new ResultObserver(this, getContext(), 5);
        result.subscribe(observer);
        // The observer is registered after subscribing, so the subscription is already live when
        // it is handed over.
        addDisposable(observer);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = App.instance;
        ApiClient instance = AppComponentHolder.component().apiProvider.get();
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recycler, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before recyclerView is used below, since the field stays null until bound.
        ButterKnife.bind(this, view);

        FabHelper.applyTo(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPadding(0, 0, 0, 0);
        // The adapter is attached before loadDevices runs, so the list has an adapter before any
        // data request starts.
        adapter = new DeviceAdapter(new SwitchingCallback(this, 22));
        recyclerView.setAdapter(adapter);
        loadDevices();
    }
}
