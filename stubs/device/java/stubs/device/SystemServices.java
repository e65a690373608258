/*
 * Stand-in for the phone (stubs/device), the system's side of the services an app offers to the rest of the phone:
 * it binds the service the app's manifest declares for the system's action (refusing one that does not ask for the
 * system's permission), hands it what Android would (autofill's fill and save requests made from the screen on top,
 * accessibility's node tree and events of that screen, the quick-settings tile's click, credential manager's get and
 * create requests of another app) and plays back its answers (a picked dataset's values set into the fields, an
 * entry's PendingIntent started with the request the system adds). It decides nothing for the app.
 */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.SigningInfo;
import android.credentials.CredentialOption;
import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ICancellationSignal;
import android.service.autofill.AutofillService;
import android.service.autofill.Dataset;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.IAutoFillService;
import android.service.autofill.IFillCallback;
import android.service.autofill.ISaveCallback;
import android.service.autofill.SaveRequest;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.BeginGetCredentialRequest;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CreateCredentialRequest;
import android.service.credentials.CredentialProviderService;
import android.service.credentials.GetCredentialRequest;
import android.service.credentials.IBeginCreateCredentialCallback;
import android.service.credentials.IBeginGetCredentialCallback;
import android.service.credentials.ICredentialProviderService;
import android.service.quicksettings.TileService;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.autofill.AutofillManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemServices {
    private final Device device;
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, Service> bound = new HashMap<>();
    private AssistStructure structure;
    private int requestId;

    public SystemServices(Device device) {
        this.device = device;
    }

    /** The app's service for the system's action, created and bound once, as Android binds it. */
    @SuppressWarnings("unchecked")
    public <T extends Service> T bind(String action, String permission) {
        return (T) bound.computeIfAbsent(action, a -> {
            List<ResolveInfo> found = app.getPackageManager().queryIntentServices(new Intent(a).setPackage(app.getPackageName()), 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("the manifest declares no service for " + a);
            }
            ServiceInfo info = found.get(0).serviceInfo;
            if (!permission.equals(info.permission)) {
                throw new IllegalStateException(info.name + " does not ask for " + permission + ": the system won't bind it");
            }
            try {
                Service service = Robolectric.buildService(Class.forName(info.name, true, app.getClassLoader())
                        .asSubclass(Service.class), new Intent(a)).create().get();
                if (service instanceof AccessibilityService) {
                    ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
                }
                return service;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("the manifest names " + info.name + ", which the app does not hold", e);
            }
        });
    }

    private IBinder binder(String action, String permission) {
        return bind(action, permission).onBind(new Intent(action));
    }

    /**
     * The user focuses a field of the screen on top: the autofill framework asks the app's autofill service to fill
     * that screen (its structure, under the package it belongs to) and returns the answer (null: none).
     */
    public FillResponse autofill(String field) throws Exception {
        device.find(field).requestFocus();
        structure = new AssistStructure(device.activity(), true, 0);
        structure.setActivityComponent(new ComponentName(device.packageOnTop(), device.activity().getClass().getName()));
        ArrayList<FillContext> contexts = new ArrayList<>(List.of(new FillContext(++requestId, structure, device.find(field).getAutofillId())));
        Object[] answer = new Object[1];
        IAutoFillService service = IAutoFillService.Stub.asInterface(binder(AutofillService.SERVICE_INTERFACE, Manifest.permission.BIND_AUTOFILL_SERVICE));
        service.onConnectedStateChanged(true);
        service.onFillRequest(new FillRequest(requestId, contexts, new ArrayList<>(), null, 0, null, null), new IFillCallback.Stub() {
            @Override public void onCancellable(ICancellationSignal cancellation) {
            }

            @Override public void onSuccess(FillResponse response) {
                answer[0] = response == null ? "none" : response;
            }

            @Override public void onFailure(int id, CharSequence message) {
                answer[0] = "failed: " + message;
            }
        });
        for (long end = System.currentTimeMillis() + 30_000; answer[0] == null && System.currentTimeMillis() < end; ) {
            device.waitFor(200);
        }
        return answer[0] instanceof FillResponse ? (FillResponse) answer[0] : null;
    }

    /**
     * The user picks a dataset of the answer: the framework sets its values into the fields of the screen on top.
     * An answer that asks for authentication first makes the system start the app's screen for it, the screen's
     * structure in its extras; once that screen answers, {@link #authenticated} fills from its response.
     */
    public Device pick(FillResponse response, int dataset) {
        if (response.getAuthentication() != null) {
            Intent extras = new Intent().putExtra(AutofillManager.EXTRA_ASSIST_STRUCTURE, structure);
            return device.startFromSystem(((RoboIntentSender) response.getAuthentication()).getPendingIntent(), extras);
        }
        Dataset picked = response.getDatasets().get(dataset);
        for (int i = 0; i < picked.getFieldIds().size(); i++) {
            for (View view : views(device.activity().getWindow().getDecorView())) {
                if (picked.getFieldIds().get(i).equals(view.getAutofillId())) {
                    view.autofill(picked.getFieldValues().get(i));
                }
            }
        }
        return device.settle();
    }

    /** The response the app's authentication screen handed back (null when it was cancelled). */
    public FillResponse authenticated() {
        Intent result = device.systemResult();
        return result == null ? null : result.getParcelableExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT, FillResponse.class);
    }

    /** The user submits the screen on top: the framework hands what was typed to the app's autofill service to save. */
    public Device autofillSave() throws Exception {
        AssistStructure typed = new AssistStructure(device.activity(), true, 0);
        typed.setActivityComponent(new ComponentName(device.packageOnTop(), device.activity().getClass().getName()));
        View focus = device.activity().getCurrentFocus() != null ? device.activity().getCurrentFocus() : device.activity().getWindow().getDecorView();
        IAutoFillService service = IAutoFillService.Stub.asInterface(binder(AutofillService.SERVICE_INTERFACE, Manifest.permission.BIND_AUTOFILL_SERVICE));
        service.onSaveRequest(new SaveRequest(new ArrayList<>(List.of(new FillContext(++requestId, typed, focus.getAutofillId()))), null, null),
                new ISaveCallback.Stub() {
                    @Override public void onSuccess(IntentSender sender) {
                    }

                    @Override public void onFailure(CharSequence message) {
                    }
                });
        return device.settle();
    }

    /**
     * The accessibility framework tells the app's accessibility service (connected once) that the window on top
     * changed; it reads the window's node tree, whose actions (set text, focus) go to the screen's views.
     */
    public Device accessibilityEvent() {
        AccessibilityService service = bind(AccessibilityService.SERVICE_INTERFACE, Manifest.permission.BIND_ACCESSIBILITY_SERVICE);
        shadowOf(service).setRootInActiveWindow(node(device.activity().getWindow().getDecorView()));
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(device.packageOnTop());
        service.onAccessibilityEvent(event);
        return device.waitFor(1000);
    }

    /** The user taps the app's tile in the quick-settings panel (the system binds its tile service first). */
    public Device tapTile() {
        TileService tile = bind(TileService.ACTION_QS_TILE, Manifest.permission.BIND_QUICK_SETTINGS_TILE);
        tile.onClick();
        return device.waitFor(1000);
    }

    /**
     * Another app asks credential manager for a credential of the type (get) or to keep one (create): the app's
     * credential provider answers the first step with its entries (a BeginGet/BeginCreateCredentialResponse).
     */
    public Object beginCredential(boolean get, String callingPackage, String type, Bundle data) throws Exception {
        ICredentialProviderService service = ICredentialProviderService.Stub.asInterface(
                binder(CredentialProviderService.SERVICE_INTERFACE, Manifest.permission.BIND_CREDENTIAL_PROVIDER_SERVICE));
        CallingAppInfo caller = new CallingAppInfo(callingPackage, new SigningInfo());
        Object[] answer = new Object[1];
        if (get) {
            service.onBeginGetCredential(beginGet(callingPackage, type, data), new IBeginGetCredentialCallback.Stub() {
                @Override public void onSuccess(BeginGetCredentialResponse response) {
                    answer[0] = response;
                }

                @Override public void onFailure(String error, CharSequence message) {
                    answer[0] = error;
                }

                @Override public void onCancellable(ICancellationSignal cancellation) {
                }
            });
        } else {
            service.onBeginCreateCredential(new BeginCreateCredentialRequest(type, data, caller), new IBeginCreateCredentialCallback.Stub() {
                @Override public void onSuccess(BeginCreateCredentialResponse response) {
                    answer[0] = response;
                }

                @Override public void onFailure(String error, CharSequence message) {
                    answer[0] = error;
                }

                @Override public void onCancellable(ICancellationSignal cancellation) {
                }
            });
        }
        for (long end = System.currentTimeMillis() + 30_000; answer[0] == null && System.currentTimeMillis() < end; ) {
            device.waitFor(200);
        }
        return answer[0];
    }

    /**
     * The user picks an entry (its slice): the system starts the entry's PendingIntent with the whole request of the
     * calling app (get or create); {@link Device#systemResult} then holds the provider's response.
     */
    public Device pickCredential(Slice entry, boolean get, String callingPackage, String type, Bundle data) {
        CallingAppInfo caller = new CallingAppInfo(callingPackage, new SigningInfo());
        Intent request = get ? new Intent().putExtra(CredentialProviderService.EXTRA_GET_CREDENTIAL_REQUEST, new GetCredentialRequest(caller,
                List.of(new CredentialOption.Builder(type, data, data).build())))
                : new Intent().putExtra(CredentialProviderService.EXTRA_CREATE_CREDENTIAL_REQUEST, new CreateCredentialRequest(caller, type, data));
        return start(entry, request);
    }

    /**
     * The user picks the provider's authentication action (its slice) that a locked provider answered a get with:
     * the system starts its PendingIntent with the first step's request; once that screen answers,
     * {@link #unlocked} gives the entries it offers then.
     */
    public Device unlockCredentials(Slice action, String callingPackage, String type, Bundle data) {
        return start(action, new Intent().putExtra(CredentialProviderService.EXTRA_BEGIN_GET_CREDENTIAL_REQUEST, beginGet(callingPackage, type, data)));
    }

    /** The entries the authentication screen handed back (null when it was cancelled). */
    public BeginGetCredentialResponse unlocked() {
        Intent result = device.systemResult();
        return result == null ? null : result.getParcelableExtra(CredentialProviderService.EXTRA_BEGIN_GET_CREDENTIAL_RESPONSE,
                BeginGetCredentialResponse.class);
    }

    private Device start(Slice entry, Intent request) {
        for (SliceItem item : entry.getItems()) {
            if (SliceItem.FORMAT_ACTION.equals(item.getFormat())) {
                return device.startFromSystem(item.getAction(), request);
            }
        }
        throw new IllegalArgumentException("the entry holds no action");
    }

    private static BeginGetCredentialRequest beginGet(String callingPackage, String type, Bundle data) {
        return new BeginGetCredentialRequest.Builder().setCallingAppInfo(new CallingAppInfo(callingPackage, new SigningInfo()))
                .addBeginGetCredentialOption(new BeginGetCredentialOption("option", type, data)).build();
    }

    private static AccessibilityNodeInfo node(View view) {
        AccessibilityNodeInfo node = view.createAccessibilityNodeInfo();
        shadowOf(node).setOnPerformActionListener(view::performAccessibilityAction);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shadowOf(node).addChild(node(((ViewGroup) view).getChildAt(i)));
            }
        }
        return node;
    }

    private static List<View> views(View root) {
        List<View> views = new ArrayList<>(List.of(root));
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int c = 0; c < group.getChildCount(); c++) {
                    views.add(group.getChildAt(c));
                }
            }
        }
        return views;
    }
}
