package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityListener listener;

    public NetworkChangeCallback(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAvailable(Network network) {
        HashCombiner.mainHandler().post(new NotifyConnectivityTask(1, this, true));
    }

    @Override
    public final void onLost(Network network) {
        HashCombiner.mainHandler().post(new NotifyConnectivityTask(1, this, false));
    }
}
