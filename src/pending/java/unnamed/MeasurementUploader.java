package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.zzfy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class MeasurementUploader extends c85 {
    @Override // unnamed.c85
    public final boolean requiresInitialization() {
        return false;
    }

    public MeasurementUploader(com.google.android.gms.measurement.internal.c engine) {
        super(engine);
    }

    public final void uploadBatch(String appId, UploadTarget uploadTarget, zzfy.zzj batch, UploadListener listener) {
        checkOnWorkerThread();
        checkInitialized();
        try {
            URL url = new URI(uploadTarget.url).toURL();
            ensureReady();
            byte[] zzca = batch.zzca();
            ExceptionHost worker = zzl();
            Map headers;
            UploadRunnable runnable = new UploadRunnable(this, appId, url, zzca,
                    (headers = uploadTarget.headers) == null ? Collections.emptyMap() : headers, listener);
            worker.execute(runnable);
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            zzj().errorLog.log(DataSource2.wrapAppId(appId), "Failed to parse URL. Not uploading MeasurementBatch. appId", uploadTarget.url);
        }
    }

    public final boolean isNetworkConnected() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((MeasurementConfig) this.wrapped).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    public static byte[] readAll(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    return byteArrayOutputStream.toByteArray();
                }
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
}
