package unnamed;

import android.app.Service;
import android.content.Context;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        this.appContext = context;
    }

    public AppContextHolder(Service service) {
        CommonUtils.checkNotNull(service);
        Context applicationContext = service.getApplicationContext();
        CommonUtils.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }
}
