package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.location.Location;
import android.os.StrictMode;
import android.util.Log;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.Lifecycle;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.zxing.ResultMetadataType;
import com.dalmetix.android.activity.ChooseSecureItemActivity;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.FolderChooseResultEvent;
import com.dalmetix.android.event.ItemTypeAddEvent;
import com.dalmetix.android.event.SecureItemChooseResultEvent;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.event.UpdateOrderingUiEvent;
import com.dalmetix.android.ui.folder.ChooseFolderActivity;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.secure_item.ItemTypesFragment;
import com.segment.analytics.Analytics;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Runs one of several deferred actions, selected by {@code type}, on its two arguments.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int type;
    public final Object arg1;
    public final Object arg2;

    public DispatchRunnable2(int type, Object t1, Object t2) {
        this.type = type;
        this.arg1 = t1;
        this.arg2 = t2;
    }

    @Override
    public final void run() {
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        // Each case casts arg1 and arg2 to fixed types, so a mismatched pair fails with
        // ClassCastException. Any type outside 0 to 28 runs the default branch, which treats the
        // arguments as an EditText and a TextValue.
        switch (type) {
            case 28: {
                ((StringHandler) arg1).handle((String) arg2);
                return;
            }
            case 27: {
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) arg1, (Typeface) arg2);
                return;
            }
            case 26: {
                UploadScheduler uploadScheduler = (UploadScheduler) arg1;
                uploadScheduler.getClass();
                // Upload failures are swallowed so that the latch below is always counted down.
                // Otherwise a thread waiting on it would never be released.
                try {
                    ContextHolder contextHolder = uploadScheduler.contextHolder;
                    Priority priority = Priority.HIGHEST;
                    TransportTarget target = ((TransportTarget) contextHolder.context).atPriority(priority);
                    RuntimeAccess.getInstance().uploader.upload(target, 1);
                } catch (Exception ignored) {
                }
                ((CountDownLatch) arg2).countDown();
                return;
            }
            case 25: {
                UnitValue unit = UnitValue.INSTANCE;
                ((CallbackTarget) arg1).deliver((DeliveryScope) arg2, unit);
                return;
            }
            case 24: {
                MultiInstanceInvalidationClient$callback$1.x(
                        (MultiInstanceInvalidationClient) arg1, (String[]) arg2);
                return;
            }
            case 23: {
                boolean running = MainActivity.isRunning;
                ItemTypesFragment.show(((MainActivity) arg1).getSupportFragmentManager(), ((ItemTypeAddEvent) arg2).itemType, ((ItemTypeAddEvent) arg2).argument);
                return;
            }
            case 22: {
                MainBinding mainBinding = ((MainActivity) arg1).binding;
                // A null binding never falls through. That path always ends in a throw.
                if (mainBinding != null) {
                    UpdateOrderingUiEvent event = (UpdateOrderingUiEvent) arg2;
                    mainBinding.orderingSelector.setSelection(event.ordering.ordinal());
                    return;
                } else {
                    d22.e0("binding");
                    throw null;
                }
            }
            case 21: {
                Location location = (Location) arg2;
                LocationManagerCompat.a((Consumer) arg1, location);
                return;
            }
            case 20: {
                SecureBrowserJsBridge secureBrowserJsBridge = (SecureBrowserJsBridge) arg1;
                String data = (String) arg2;
                secureBrowserJsBridge.getClass();
                // JSONObject.quote wraps data in double quotes and escapes quotes, backslashes and
                // control characters. The script therefore stays a single sendToJs call whatever
                // the string holds.
                String script = "sendToJs(" + JSONObject.quote(data) + ");";
                secureBrowserJsBridge.webView.evaluateJavascript(script, null);
                return;
            }
            case 19: {
                int serviceMarker = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) arg1).jobFinished((JobParameters) arg2, false);
                return;
            }
            case 18: {
                ((RouteHost) arg1).open((RouteArgs) arg2);
                return;
            }
            case 17: {
                FragmentStrictMode.b((String) arg1, (Violation) arg2);
                return;
            }
            case 16: {
                FragmentStrictMode.a((FragmentStrictMode.Policy) arg1,
                        (Violation) arg2);
                return;
            }
            case 15: {
                DispatchQueue.a((DispatchQueue) arg1, (Runnable) arg2);
                return;
            }
            case 14: {
                PerfPreferences perfPreferences = (PerfPreferences) arg1;
                Context context = (Context) arg2;
                // Lazy, one-time setup. Once preferences exist they are never replaced, and a null
                // context leaves them unset so a later run can still fill them.
                if (perfPreferences.sharedPreferences == null && context != null) {
                    perfPreferences.sharedPreferences =
                            context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            }
            case 13: {
                Callable callable = (Callable) arg1;
                SettableResult future = (SettableResult) ((FutureHolder) arg2).future;
                // The future always settles exactly once: with the callable's value, or with the
                // exception it threw.
                try {
                    future.set(callable.call());
                } catch (Exception e) {
                    future.setException(e);
                }
                return;
            }
            case 12: {
                final com.google.android.material.datepicker.g picker =
                        (com.google.android.material.datepicker.g) arg1;
                final String pattern = (String) arg2;
                TextInputLayout textInputLayout = picker.a;
                final Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(Strings.mtrl_picker_invalid_format);
                // Spaces become U+00A0 non-breaking spaces so the pattern and the example date are
                // not wrapped mid-text in the error line.
                String useFormat =
                        String.format(context.getString(Strings.mtrl_picker_invalid_format_use), pattern.replace(' ', (char) 160));
                String example =
                        context.getString(Strings.mtrl_picker_invalid_format_example);
                long timeInMillis = CalendarUtils.currentCalendar().getTimeInMillis();
                Date date = new Date(timeInMillis);
                textInputLayout.setError(invalidFormat + "\n" + useFormat + "\n" + String.format(example, picker.d.format(date).replace(' ', (char) 160)));
                picker.a();
                return;
            }
            case 11: {
                final ThreadConfig threadConfig = (ThreadConfig) arg1;
                // Priority and StrictMode policy are applied before the task runs so the task
                // executes under them. A null policy leaves the thread's current policy in place.
                android.os.Process.setThreadPriority(threadConfig.threadPriority);
                final StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) arg2).run();
                return;
            }
            case 10: {
                setUserIdentifier();
                return;
            }
            case 9: {
                CrashlyticsHolder crashlyticsHolder = (CrashlyticsHolder) arg1;
                com.google.firebase.crashlytics.internal.common.a controller = crashlyticsHolder.controller;
                Thread thread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                String eventType = "error";
                SessionData sessionData = controller.n;
                // A non-fatal event is persisted only when there is no session data or it is
                // inactive. Otherwise the call returns without writing anything.
                if (sessionData == null || !sessionData.active.get()) {
                    // Milliseconds to whole seconds, truncating: 12_345 ms becomes 12 s.
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = controller.e();
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics",
                                "Tried to write a non-fatal exception while no session was open.", null);
                        return;
                    }
                    CrashKeyStore crashKeyStore = controller.m;
                    crashKeyStore.getClass();
                    String message = "Persisting non-fatal event for session ".concat(sessionId);
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", message, null);
                    }
                    crashKeyStore.persistNonFatalEvent((Throwable) arg2, thread, sessionId, eventType, timestampSeconds, false);
                    return;
                }
                return;
            }
            case 8: {
                Boolean flag = Boolean.FALSE;
                ((com.google.firebase.crashlytics.internal.common.a) arg1).c((String) arg2, flag);
                return;
            }
            case 7: {
                ConstraintTracker.a((List) arg1, (ConstraintTracker) arg2);
                return;
            }
            case 6: {
                addPendingResult();
                return;
            }
            case 5: {
                SingleProvider singleProvider = (SingleProvider) arg1;
                Owner owner = (Owner) arg2;
                // The delegate may be set once. A second call finds it no longer UNSET and throws.
                if (singleProvider.delegate == SingleProvider.UNSET) {
                    Visitor visitor;
                    synchronized (singleProvider) {
                        // The visitor is taken and cleared under the lock but visited outside it,
                        // so visit() never runs while holding the provider's monitor.
                        visitor = singleProvider.visitor;
                        singleProvider.visitor = null;
                        singleProvider.delegate = owner;
                    }
                    visitor.visit(owner);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            }
            case 4: {
                int requestCode = ChooseSecureItemActivity.REQUEST_CODE;
                Activity activity = (ChooseSecureItemActivity) arg1;
                activity.getClass();
                EventPoster eventPoster = EventPoster.getDefault();
                SecureItem secureItem = ((SecureItemViewEvent) arg2).secureItem;
                // The result event is posted before finish() so it is already out when the chooser
                // closes.
                eventPoster.post(new SecureItemChooseResultEvent(secureItem));
                activity.finish();
                return;
            }
            case 3: {
                int requestCode = ChooseFolderActivity.REQUEST_CODE;
                Activity activity = (ChooseFolderActivity) arg1;
                activity.getClass();
                EventPoster eventPoster = EventPoster.getDefault();
                Folder folder = (Folder) arg2;
                // Same order as the item chooser: post the folder result, then finish.
                eventPoster.post(new FolderChooseResultEvent(folder));
                activity.finish();
                return;
            }
            case 2: {
                ActivityHolder activityHolder = (ActivityHolder) ((BottomSheetWrapper) arg1).value;
                ScanResultHolder scanResultHolder = (ScanResultHolder) arg2;
                // Both branches build the same result intent. Only this one adds an image path, so
                // changes to the extras must be made in both.
                if (activityHolder.storeImage) {
                    CameraFrameInfo frameInfo = scanResultHolder.frameInfo;
                    YuvFrame yuvFrame = frameInfo.frame;
                    Rect rect = new Rect(0, 0, yuvFrame.width, yuvFrame.height);
                    YuvImage yuvImage = new YuvImage(yuvFrame.data, frameInfo.imageFormat, yuvFrame.width, yuvFrame.height, null);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // The whole frame is compressed to JPEG at quality 90 so BitmapFactory can
                    // decode it.
                    yuvImage.compressToJpeg(rect, 90, outputStream);
                    byte[] jpegBytes = outputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 halves each side: a 1280x720 frame decodes to 640x360.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
                    int rotation = frameInfo.rotation;
                    // The bitmap is rotated only for a nonzero rotation, so an upright frame keeps
                    // the decoded bitmap.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    String path = null;
                    // If writing the temporary file fails, path stays null. The scan result is
                    // still returned, just without SCAN_RESULT_IMAGE_PATH.
                    try {
                        File tempFile = File.createTempFile("barcodeimage", ".jpg", activityHolder.activity.getCacheDir());
                        FileOutputStream fos = new FileOutputStream(tempFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        path = tempFile.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("b20", "Unable to create temporary file and store bitmap! " + e);
                    }
                    Intent launchIntent = new Intent("com.google.zxing.client.android.SCAN");
                    launchIntent.addFlags(524288);
                    DecodeResult decodeResult = scanResultHolder.result;
                    launchIntent.putExtra("SCAN_RESULT", decodeResult.text);
                    launchIntent.putExtra("SCAN_RESULT_FORMAT", decodeResult.format.toString());
                    byte[] resultBytes = decodeResult.rawBytes;
                    // Raw bytes are attached only when present and non-empty.
                    if (resultBytes != null && resultBytes.length > 0) {
                        launchIntent.putExtra("SCAN_RESULT_BYTES", resultBytes);
                    }
                    Map<ResultMetadataType, Object> metadata = decodeResult.metadata;
                    if (metadata != null) {
                        if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                            launchIntent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
                        }
                        Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                        if (orientation != null) {
                            launchIntent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                        }
                        String ecLevel = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                        if (ecLevel != null) {
                            launchIntent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel);
                        }
                        Iterable<byte[]> segments = (Iterable<byte[]>) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                        if (segments != null) {
                            // Segments are numbered from 0 in iteration order:
                            // SCAN_RESULT_BYTE_SEGMENTS_0, _1, and so on.
                            int index = 0;
                            for (byte[] segment : segments) {
                                launchIntent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + index, segment);
                                index++;
                            }
                        }
                    }
                    if (path != null) {
                        launchIntent.putExtra("SCAN_RESULT_IMAGE_PATH", path);
                    }
                    Activity activity = activityHolder.activity;
                    activity.setResult(-1, launchIntent);
                    activityHolder.finish();
                } else {
                    // The same extras as above, without storing or attaching an image.
                    Intent launchIntent2 = new Intent("com.google.zxing.client.android.SCAN");
                    launchIntent2.addFlags(524288);
                    DecodeResult decodeResult2 = scanResultHolder.result;
                    launchIntent2.putExtra("SCAN_RESULT", decodeResult2.text);
                    launchIntent2.putExtra("SCAN_RESULT_FORMAT", decodeResult2.format.toString());
                    byte[] resultBytes2 = decodeResult2.rawBytes;
                    if (resultBytes2 != null && resultBytes2.length > 0) {
                        launchIntent2.putExtra("SCAN_RESULT_BYTES", resultBytes2);
                    }
                    Map<ResultMetadataType, Object> metadata2 = decodeResult2.metadata;
                    if (metadata2 != null) {
                        if (metadata2.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                            launchIntent2.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata2.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
                        }
                        Number orientation2 = (Number) metadata2.get(ResultMetadataType.ORIENTATION);
                        if (orientation2 != null) {
                            launchIntent2.putExtra("SCAN_RESULT_ORIENTATION", orientation2.intValue());
                        }
                        String ecLevel2 = (String) metadata2.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                        if (ecLevel2 != null) {
                            launchIntent2.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel2);
                        }
                        Iterable<byte[]> segments2 = (Iterable<byte[]>) metadata2.get(ResultMetadataType.BYTE_SEGMENTS);
                        if (segments2 != null) {
                            int index2 = 0;
                            for (byte[] segment2 : segments2) {
                                launchIntent2.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + index2, segment2);
                                index2++;
                            }
                        }
                    }
                    activityHolder.activity.setResult(-1, launchIntent2);
                    activityHolder.finish();
                }
                return;
            }
            case 1: {
                Timer timer = AppStartTrace.B;
                AppStartTrace appStartTrace = (AppStartTrace) arg1;
                appStartTrace.getClass();
                MetricMessage message = (MetricMessage) ((MetricBuilder) arg2).build();
                // The built metric is always logged with the FOREGROUND_BACKGROUND process state.
                ApplicationProcessState state = ApplicationProcessState.FOREGROUND_BACKGROUND;
                appStartTrace.c.c(message, state);
                return;
            }
            case 0: {
                Analytics.a((Analytics) arg1, (Lifecycle) arg2);
                return;
            }
            default: {
                final EditText editText = (EditText) arg1;
                final TextValue textValue = (TextValue) arg2;
                // Focus is requested before the text is set so the field is focused when its
                // content changes.
                editText.requestFocus();
                editText.setText(textValue.text);
                return;
            }
        }
    }

    /**
     * Under the lock on callExpr, an owner is either queued until a result list exists or added to
     * that list at once. The check and the add cannot be split by another thread.
     */
    private final void addPendingResult() {
        CallExpr callExpr = (CallExpr) this.arg1;
        Owner owner = (Owner) arg2;
        synchronized (callExpr) {
            Object object = callExpr.result;
            if (object == null) {
                callExpr.pending.add(owner);
            } else {
                callExpr.result.add(owner.get());
            }
        }
    }

    /**
     * Stores the user id, cut to 1024 characters. An id equal to the stored one after truncation
     * changes nothing and schedules no write.
     */
    private final void setUserIdentifier() {
        CrashlyticsHolder crashlyticsHolder = (CrashlyticsHolder) this.arg1;
        String userId = (String) arg2;
        CrashKeyStore crashKeyStore = crashlyticsHolder.controller.d;
        crashKeyStore.getClass();
        String truncated = StringTruncator.truncate(1024, userId);
        AtomicMarkableReference value = (AtomicMarkableReference) crashKeyStore.value;
        // Compare and set happen under one lock. The true mark flags the value as changed for the
        // write task queued below.
        synchronized (value) {
            String reference = (String) ((AtomicMarkableReference) crashKeyStore.value).getReference();
            if (Objects.equals(truncated, reference)) {
                return;
            }
            ((AtomicMarkableReference) crashKeyStore.value).set(truncated, true);
        }
        ((com.google.firebase.crashlytics.internal.concurrency.a) crashKeyStore.executor).b
                .a(new ResolveTask(crashKeyStore, 13));
    }
}
