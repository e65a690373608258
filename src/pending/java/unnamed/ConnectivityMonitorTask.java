package unnamed;

import android.content.IntentFilter;
import android.util.Log;

public final class ConnectivityMonitorTask implements Runnable {
    public final int action;
    public final ConnectivityMonitor monitor;

    public ConnectivityMonitorTask(ConnectivityMonitor connectivityMonitor, int i) {
        this.action = i;
        this.monitor = connectivityMonitor;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ConnectivityMonitor connectivityMonitor = this.monitor;
                connectivityMonitor.isConnected = connectivityMonitor.checkConnected();
                try {
                    connectivityMonitor.context.registerReceiver(connectivityMonitor.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                    this.monitor.isRegistered = true;
                    return;
                } catch (SecurityException e) {
                    if (Log.isLoggable("ConnectivityMonitor", 5)) {
                        Log.w("ConnectivityMonitor", "Failed to register", e);
                    }
                    this.monitor.isRegistered = false;
                    return;
                }
            case 1:
                if (this.monitor.isRegistered) {
                    this.monitor.isRegistered = false;
                    ConnectivityMonitor connectivityMonitor2 = this.monitor;
                    connectivityMonitor2.context.unregisterReceiver(connectivityMonitor2.connectivityReceiver);
                    return;
                }
                return;
            default:
                boolean z = this.monitor.isConnected;
                ConnectivityMonitor connectivityMonitor3 = this.monitor;
                connectivityMonitor3.isConnected = connectivityMonitor3.checkConnected();
                if (z != this.monitor.isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + this.monitor.isConnected);
                    }
                    ConnectivityMonitor connectivityMonitor4 = this.monitor;
                    NotifyConnectivityTask task = new NotifyConnectivityTask(2, connectivityMonitor4, connectivityMonitor4.isConnected);
                    MainThreadUtil.getHandler().post(task);
                    return;
                }
                return;
        }
    }
}
