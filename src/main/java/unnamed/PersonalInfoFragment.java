package unnamed;

import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmetix.android.R;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.toolbar.AppToolbar;

import io.reactivex.Flowable;

import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoFragment extends ToolbarFragment {

    @Override
    public final void setupToolbar(AppToolbar appToolbar) {
        appToolbar.reset();
        setTitleRes(R.string.PersonalInfo);
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment, null);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SecureItemsRefreshEvent event) {
        if (getChildFragmentManager().findFragmentById(R.id.fr_fr_fragment) == null) {
            return;
        }
        LoadCallable loadCallable = new LoadCallable(6);
        int bufferSize = Result2.BUFFER_SIZE;
        Flowable flowable = new CallableFlowable(loadCallable, 0).observeOn(AndroidSchedulers.mainThread());
        PersonalInfoSubscriber subscriber = new PersonalInfoSubscriber(this, getContext(), 0);
        flowable.subscribe(subscriber);
        addDisposable(subscriber);
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            LoadCallable loadCallable = new LoadCallable(6);
            int bufferSize = Result2.BUFFER_SIZE;
            Flowable flowable = new CallableFlowable(loadCallable, 0).observeOn(AndroidSchedulers.mainThread());
            PersonalInfoSubscriber subscriber = new PersonalInfoSubscriber(this, getContext(), 1);
            flowable.subscribe(subscriber);
            addDisposable(subscriber);
        }
    }
}
