package unnamed;

import org.greenrobot.eventbus.Subscribe;

public abstract class EventBusFragment extends BaseFragment {
    @Subscribe
    public void onEvent(FragmentEvent event) {}

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
