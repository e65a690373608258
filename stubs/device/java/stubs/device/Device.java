/*
 * Stand-in for the phone (stubs/device): plays Android's part under Robolectric, the app's host here.
 * It starts the app as Android does (the Application from the manifest, then the launcher activity), follows the
 * activities the app starts and finishes (results included), and takes a user's steps: tap a view by its id name or
 * its text, type into a field, pick a menu entry, press back, let the main looper and background work run, and show
 * the screen (its visible texts in order, and a PNG). It fetches the pages a web view is asked to load and plays the
 * page's script (its calls into the app's script bridge). Compose screens are read and worked through their semantics
 * tree, as accessibility services do. It draws and decides nothing for the app.
 */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inspector.WindowInspector;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class Device {
    /** An activity on the back stack, with the request that started it, if it was started for a result. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<Entry> stack = new ArrayDeque<>();
    private final List<String> outside = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<WebView, String> pages = new WeakHashMap<>();
    private int startId;
    /** The frames that moved a view in this settle. */
    private int frames;
    /** The clock at the start of this settle. */
    private long settled;
    private String lastToast;
    /** The activity of another app on top (its package), and the result of a screen the system started. */
    private final Map<Activity, String> otherApps = new HashMap<>();
    private Intent systemResult;
    /** The system's lists of the app's activity starts and service starts and stops. */
    private final Object system = shadowOf(ShadowInstrumentation.getInstrumentation());
    /** Each such call (its list's name, the call) in the order the app made it, as the phone applies them. */
    private final List<Object[]> calls = Collections.synchronizedList(new ArrayList<>());

    {
        for (String list : new String[] {"startedActivitiesForResults", "startedServices", "stoppedServices"}) {
            List<Object> made = ReflectionHelpers.getField(system, list);
            made.forEach(call -> calls.add(new Object[] {list, call}));
            ReflectionHelpers.setField(system, list, Collections.synchronizedList(new ArrayList<Object>(made) {
                @Override
                public boolean add(Object call) {
                    calls.add(new Object[] {list, call});
                    return super.add(call);
                }
            }));
        }
    }

    /** Starts the launcher activity of the manifest, as a tap on the app's icon does. */
    public Device start() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        // The phone knows the installed app's icon (the settings' default-browser row shows it).
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), app.getApplicationInfo().loadIcon(app.getPackageManager()));
        // Its media store, where files saved to Downloads go.
        Robolectric.setupContentProvider(MediaProvider.class, android.provider.MediaStore.AUTHORITY);
        launch(launcher, -1);
        return settle();
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** The package of the app whose screen is on top: this app's, or another app's (see {@link #openApp}). */
    public String packageOnTop() {
        return otherApps.getOrDefault(activity(), app.getPackageName());
    }

    /** Opens another installed app's sign-in screen on top: an e-mail field and a password field, in its package. */
    public Device openApp(String packageName) {
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        LinearLayout form = new LinearLayout(other.get());
        form.setOrientation(LinearLayout.VERTICAL);
        for (String hint : new String[] {"Email", "Password"}) {
            EditText field = new EditText(other.get());
            field.setHint(hint);
            field.setInputType(InputType.TYPE_CLASS_TEXT | (hint.equals("Email")
                    ? InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            form.addView(field);
        }
        other.get().setContentView(form);
        otherApps.put(other.get(), packageName);
        Entry below = stack.peek();
        if (below != null) {
            below.controller.pause().stop();
        }
        stack.push(new Entry(other, -1));
        return settle();
    }

    /**
     * The system starts an app's screen from a PendingIntent the app gave it (an autofill or credential entry the
     * user picked), with the extras the system adds; {@link #systemResult} then gives what the screen answered.
     */
    public Device startFromSystem(PendingIntent entry, Intent extras) {
        systemResult = null;
        launch(new Intent(shadowOf(entry).getSavedIntent()).putExtras(extras), -2);
        return settle();
    }

    /** The result of the screen last started by {@link #startFromSystem}: its intent if it answered RESULT_OK. */
    public Intent systemResult() {
        return systemResult;
    }

    /** Intents the app sent out of itself (a browser, a mail app, the store), in order. */
    public List<String> outside() {
        return outside;
    }

    public Device tap(String target) {
        SemanticsNode node = composeNode(target, SemanticsActions.INSTANCE.getOnClick());
        if (node != null) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                return disabled(target);
            }
            ((Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
            return settle();
        }
        View view = find(target);
        View clickable = view;
        while (clickable != null && !clickable.isClickable() && clickable.getParent() instanceof View) {
            if (clickable.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) clickable.getParent();
                int position = list.getPositionForView(clickable);
                list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
                return settle();
            }
            clickable = (View) clickable.getParent();
        }
        View tapped = clickable != null && clickable.isClickable() ? clickable : view;
        if (!tapped.isEnabled()) {
            return disabled(target);
        }
        tapped.performClick();
        return settle();
    }

    /** A phone's touch on a disabled view or Compose node does nothing (its click does not run): the step says so. */
    private Device disabled(String target) {
        System.out.println("   " + target + " is disabled: the tap does nothing");
        return settle();
    }

    public Device longTap(String target) {
        View view = find(target);
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        return settle();
    }

    public Device type(String target, String text) {
        SemanticsNode node = composeNode(target, SemanticsActions.INSTANCE.getSetText());
        if (node != null) {
            ((Function1<AnnotatedString, ?>) node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction())
                    .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
            return settle();
        }
        View view = find(target, true);
        if (!(view instanceof TextView)) {
            throw new IllegalArgumentException(target + " is not a text field");
        }
        view.requestFocus();
        ((TextView) view).setText(text);
        return settle();
    }

    /** Picks an entry of the toolbar's or the activity's options menu by its title or id name. */
    public Device menu(String target) {
        Activity activity = activity();
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof Toolbar) {
                MenuItem item = item(((Toolbar) view).getMenu(), target);
                if (item != null) {
                    ((Toolbar) view).getMenu().performIdentifierAction(item.getItemId(), 0);
                    return settle();
                }
            }
        }
        Menu options = shadowOf(activity).getOptionsMenu();
        MenuItem item = options == null ? null : item(options, target);
        if (item == null) {
            throw new IllegalArgumentException("no menu entry " + target);
        }
        activity.onOptionsItemSelected(item);
        return settle();
    }

    public Device back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            activity().onBackPressed();
        }
        return settle();
    }

    /** Presses home: the top activity is paused and stopped, and the app's process goes to the background. */
    public Device home() {
        Entry top = stack.peek();
        if (top != null) {
            top.controller.pause().stop();
        }
        return waitFor(1000);
    }

    /** Taps the app's icon: its top activity comes back to the front, or with none open its launcher activity starts. */
    public Device reopen() {
        Entry top = stack.peek();
        if (top != null) {
            top.controller.restart().resume().visible();
        } else {
            launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        }
        return settle();
    }

    /**
     * Plays the camera under the barcode scanner on top (zxing's CaptureActivity): it sees the code and the scanner
     * hands it back to the app as its result, as it does after decoding a picture.
     */
    public Device scan(String code) {
        Activity scanner = activity();
        scanner.setResult(Activity.RESULT_OK, new Intent("com.google.zxing.client.android.SCAN")
                .putExtra("SCAN_RESULT", code).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        scanner.finish();
        return settle();
    }

    /**
     * Answers the system's permission question that the screen on top asked (requestPermissions) with Allow: the
     * permissions are granted and the activity hears the result, as after the user's tap in Android's dialog.
     */
    public Device allow() {
        Activity activity = activity();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            throw new IllegalStateException("no permission was asked on " + activity);
        }
        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        return settle();
    }

    /** Lets time pass on the main looper's clock (delays, timeouts, auto-lock). */
    public Device waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        return settle();
    }

    /**
     * Lets the app work (key generation and network calls run on their own threads) until the screen is on top, for
     * up to a minute of real time (a loaded machine runs those threads slowly), the main looper's clock moving on.
     */
    public Device waitFor(Class<?> screen) {
        long end = System.currentTimeMillis() + 60_000;
        while ((activity() == null || activity().getClass() != screen) && System.currentTimeMillis() < end) {
            waitFor(500);
        }
        return this;
    }

    /** Lets the app work until the screen shows the text (as {@link #texts()} gives it), as {@link #waitFor(Class)}. */
    public Device waitForText(String text) {
        long end = System.currentTimeMillis() + 60_000;
        while (!texts().contains(text) && System.currentTimeMillis() < end) {
            waitFor(500);
        }
        return this;
    }

    /**
     * Runs the main looper until it is idle and background threads have had time to post their results, then
     * follows the activities that were started or finished meanwhile and the views that the frames move.
     */
    public Device settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + Long.getLong("device.settle.ms", 5000L);
        frames = 0;
        settled = SystemClock.uptimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = followActivities() | followServices() | followPages() | frame();
            if (moved || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return this;
    }

    /**
     * The part of drawing a frame that moves views: Android draws the window each frame, and drawing has each view take
     * its next scroll step (computeScroll: a drawer sliding open or shut, a smooth scroll), which asks for the next frame;
     * the main looper runs it as its clock moves on by a frame. Drawing itself is left to show (a spinner drawn here would
     * run the clock on without end). Where no view moved, the clock moves on to the main looper's next work if that falls
     * due within the 300 ms a settle waits for quiet (a drawer entry's click, delayed until the drawer has slid shut), as a
     * phone's clock moves on. True when a view of the top window moved or the clock did, for up to a second of frames a
     * settle.
     */
    private boolean frame() {
        View root = root();
        long before = places(root);
        for (View view : views(root)) {
            if (view.isShown()) {
                view.computeScroll();
            }
        }
        boolean moved = places(root) != before;
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        boolean due = !moved && next > SystemClock.uptimeMillis() && next <= settled + 300;
        if (due) {
            shadowOf(Looper.getMainLooper()).idleFor(next - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }
        return (moved || due) && ++frames <= 60;
    }

    /** Where the views of a window stand (bounds, scroll, translation and alpha, summed up): it changes when one moves. */
    private static long places(View root) {
        long sum = 0;
        for (View view : views(root)) {
            sum = 31 * sum + view.getLeft() + 3L * view.getTop() + 5L * view.getRight() + 7L * view.getBottom() + 11L * view.getScrollX()
                    + 13L * view.getScrollY() + Math.round(17 * view.getTranslationX() + 19 * view.getTranslationY() + 1000 * view.getAlpha());
        }
        return sum;
    }

    /**
     * Plays the script of the page in the web view on top: it calls the method of the object that the app added to
     * the page under that name (addJavascriptInterface), with one text, as the page's script calls it.
     */
    public Device script(String name, String method, String argument) throws ReflectiveOperationException {
        Object bridge = shadowOf(webView()).getJavascriptInterface(name);
        bridge.getClass().getMethod(method, String.class).invoke(bridge, argument);
        return settle();
    }

    /** The last script the app ran in the page of the web view on top (evaluateJavascript). */
    public String pageScript() {
        return shadowOf(webView()).getLastEvaluatedJavascript();
    }

    /** The visible texts of the top window (a dialog over the activity, else the activity), in order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            texts.add("toast: " + toast);
            lastToast = toast;
        }
        for (View view : views(root())) {
            if (view.isShown() && view instanceof RootForTest) {
                for (SemanticsNode node : nodes((RootForTest) view)) {
                    String value = text(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
                    String label = text(node.getConfig(), SemanticsProperties.INSTANCE.getText());
                    if (value != null && !value.isEmpty()) {
                        texts.add(label == null ? value : value + " (" + label + ")");
                    } else if (value != null && label != null) {
                        texts.add("(" + label + ")");
                    } else if (label != null) {
                        texts.add(label);
                    }
                }
            }
            if (view.isShown() && view instanceof TextView) {
                TextView text = (TextView) view;
                if (text.length() > 0) {
                    texts.add(text.getText().toString());
                } else if (text.getHint() != null) {
                    texts.add("(" + text.getHint() + ")");
                }
            }
        }
        return texts;
    }

    /** Prints the screen's texts and writes it as a PNG under device.screens (default target/screens). */
    public Device show(String name) throws IOException {
        Activity activity = activity();
        System.out.println("== " + name + ": " + (activity == null ? "(no activity)" : activity.getClass().getName())
                + (dialog() != null ? " + dialog" : ""));
        for (String text : texts()) {
            System.out.println("   " + text);
        }
        View root = root();
        if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File(System.getProperty("device.screens", "target/screens"));
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return this;
    }

    /** Runs one step of a steps file: tap, longtap, type, menu, back, home, wait, waitfor, waittext, show (see the README). */
    public Device step(String line) throws IOException {
        String[] words = line.trim().split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap": return tap(rest);
            case "longtap": return longTap(rest);
            case "type": {
                // A target with spaces (a hint or label) is quoted: type "Recovery code" ABCD
                String[] field = rest.startsWith("\"") ? rest.substring(1).split("\"\\s*", 2) : rest.split("\\s+", 2);
                return type(field[0], field.length > 1 ? field[1] : "");
            }
            case "menu": return menu(rest);
            case "back": return back();
            case "home": return home();
            case "reopen": return reopen();
            case "wait": return waitFor(rest.isEmpty() ? 1000L : Long.parseLong(rest));
            case "waitfor": return waitFor(screen(rest));
            case "waittext": return waitForText(rest);
            case "show": return show(rest.isEmpty() ? "screen" : rest);
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /**
     * A visible view of the top window whose id name, text, hint (of an empty field) or content description is the
     * target. One that a list or scroll view holds out of sight is scrolled into view first, as a user scrolls to it.
     */
    public View find(String target) {
        return find(target, false);
    }

    /** {@link #find(String)}; a field (anyField) is also found by its hint while it holds text. */
    private View find(String target, boolean anyField) {
        int in = target.indexOf(" in \"");
        if (in > 0 && target.endsWith("\"")) {
            // The target within the row (a list's item) that shows a text: tap in_sd_delete in "ann@mail.example"
            View row = find(target.substring(in + 5, target.length() - 1), false), view = null;
            for (; view == null && row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
                view = match(row, target.substring(0, in), anyField);
            }
            if (view != null) {
                return view;
            }
        }
        View view = match(top(), target, anyField);
        for (View list : views(top())) {
            if (view == null && list.isShown() && (list instanceof RecyclerView || list instanceof AbsListView
                    || list instanceof ScrollView || list instanceof NestedScrollView)) {
                for (int page = 0; page < 100 && list.canScrollVertically(-1); page++) {
                    scroll(list, -list.getHeight());
                }
                view = match(top(), target, anyField);
                for (int page = 0; view == null && page < 100 && list.canScrollVertically(1); page++) {
                    scroll(list, list.getHeight());
                    view = match(top(), target, anyField);
                }
            }
        }
        if (view == null) {
            throw new IllegalArgumentException("no visible view " + target + " on " + texts());
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view;
    }

    private View match(View root, String target, boolean anyField) {
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        for (View view : views(root)) {
            if (!view.isShown()) {
                continue;
            }
            if (id != 0 && view.getId() == id) {
                return view;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                if (target.contentEquals(text.getText()) || ((text.length() == 0 || anyField && view instanceof EditText)
                        && text.getHint() != null && target.contentEquals(text.getHint()))) {
                    return view;
                }
            }
            if (view.getContentDescription() != null && target.contentEquals(view.getContentDescription())) {
                return view;
            }
        }
        return null;
    }

    /** The open drawer of the top window, which covers the screen under it from a user's finger; else the window. */
    private View top() {
        for (View view : views(root())) {
            if (view instanceof DrawerLayout) {
                DrawerLayout drawers = (DrawerLayout) view;
                for (int i = 0; i < drawers.getChildCount(); i++) {
                    View drawer = drawers.getChildAt(i);
                    if (((DrawerLayout.LayoutParams) drawer.getLayoutParams()).gravity != Gravity.NO_GRAVITY
                            && drawers.isDrawerOpen(drawer)) {
                        return drawer;
                    }
                }
            }
        }
        return root();
    }

    /** Scrolls a list or scroll view by dy pixels, as a swipe does. */
    private static void scroll(View list, int dy) {
        if (list instanceof AbsListView) {
            ((AbsListView) list).scrollListBy(dy);
        } else {
            list.scrollBy(0, dy);
        }
    }

    /**
     * A node of a Compose screen that takes the action (a click, or text for a field) and whose text, field value,
     * label or content description is the target: Compose draws no views of its own, so it is found through the
     * semantics tree that accessibility services read. Null when the top window shows no such node.
     */
    private SemanticsNode composeNode(String target, SemanticsPropertyKey<?> action) {
        for (View view : views(root())) {
            if (view.isShown() && view instanceof RootForTest) {
                for (SemanticsNode node : nodes((RootForTest) view)) {
                    SemanticsConfiguration config = node.getConfig();
                    if (config.contains(action) && (names(config, SemanticsProperties.INSTANCE.getText(), target)
                            || target.equals(text(config, SemanticsProperties.INSTANCE.getEditableText()))
                            || names(config, SemanticsProperties.INSTANCE.getContentDescription(), target))) {
                        return node;
                    }
                }
            }
        }
        return null;
    }

    /** The merged semantics nodes of a Compose root, in drawing order. */
    private static List<SemanticsNode> nodes(RootForTest root) {
        List<SemanticsNode> nodes = new ArrayList<>();
        Deque<SemanticsNode> todo = new ArrayDeque<>();
        todo.push(root.getSemanticsOwner().getRootSemanticsNode());
        while (!todo.isEmpty()) {
            SemanticsNode node = todo.pop();
            nodes.add(node);
            List<SemanticsNode> children = node.getChildren();
            for (int i = children.size() - 1; i >= 0; i--) {
                todo.push(children.get(i));
            }
        }
        return nodes;
    }

    /** True when one of the texts of a list property (a field's label and its error, a button's text) is the target. */
    private static boolean names(SemanticsConfiguration config, SemanticsPropertyKey<? extends List<?>> key, String target) {
        if (config.contains(key)) {
            for (Object part : config.get(key)) {
                if (target.equals(String.valueOf(part))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A text property as one string (a list of texts joined by spaces), or null when the node lacks it. */
    private static String text(SemanticsConfiguration config, SemanticsPropertyKey<?> key) {
        if (!config.contains(key)) {
            return null;
        }
        Object value = config.get(key);
        if (value instanceof List) {
            StringBuilder joined = new StringBuilder();
            for (Object part : (List<?>) value) {
                joined.append(joined.length() > 0 ? " " : "").append(part);
            }
            return joined.toString();
        }
        return String.valueOf(value);
    }

    private void launch(Intent intent, int requestCode) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : info != null && info.activityInfo != null && app.getPackageName().equals(info.activityInfo.packageName)
                ? info.activityInfo.name : null;
        if (name == null) {
            outside.add(intent.toUri(0));
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(name, true, app.getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the app starts " + name + ", which it does not hold", e);
        }
        Entry below = stack.peek();
        if (below != null) {
            below.controller.pause();
        }
        // FLAG_ACTIVITY_CLEAR_TASK: the new activity replaces the app's task; the old ones close once it is up.
        List<Entry> cleared = new ArrayList<>();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            cleared.addAll(stack);
            stack.clear();
        }
        stack.push(new Entry(Robolectric.buildActivity(type, intent).setup(), requestCode));
        if (below != null) {
            below.controller.stop();
        }
        cleared.forEach(gone -> gone.controller.destroy());
    }

    /** Starts what the app asked to start and closes what it finished; true when anything moved. */
    private boolean followActivities() {
        boolean moved = followCalls();
        while (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
            Entry finished = stack.pop();
            Activity done = finished.controller.get();
            finished.controller.pause();
            if (finished.requestCode == -2) {
                systemResult = shadowOf(done).getResultCode() == Activity.RESULT_OK ? shadowOf(done).getResultIntent() : null;
            }
            Entry below = stack.peek();
            if (below != null) {
                below.controller.restart();
                if (finished.requestCode >= 0) {
                    shadowOf(below.controller.get()).callOnActivityResult(finished.requestCode,
                            shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                below.controller.resume().visible();
            }
            finished.controller.stop().destroy();
            moved = true;
        }
        // moveTaskToBack: the app's task leaves the front, as with home; reopen brings it back.
        if (!stack.isEmpty() && shadowOf(activity()).isTaskMovedToBack()) {
            ReflectionHelpers.setField(shadowOf(activity()), "isTaskMovedToBack", false);
            stack.peek().controller.pause().stop();
            moved = true;
        }
        return moved;
    }

    /**
     * Applies the app's activity starts and service starts and stops in the order it made them, one queue, as a phone
     * does (a service stopped and then started again is a new one): creates the services the app started (once each)
     * and hands them each start, destroys those it stopped; true when anything moved.
     */
    private boolean followCalls() {
        boolean moved = false;
        // Read also on an empty stack: a start made while an activity opened or closed (one that then finished, as a
        // sign-in screen opening the main screen does) still opens its activity.
        List<Object[]> made;
        synchronized (calls) {
            made = new ArrayList<>(calls);
            calls.clear();
        }
        for (Object[] call : made) {
            ((List<?>) ReflectionHelpers.getField(system, (String) call[0])).remove(call[1]);
            if (call[1] instanceof IntentForResult) {
                IntentForResult started = (IntentForResult) call[1];
                // Android parcels the app's Intent on its way to the new activity: the new screen holds copies of the extras.
                Parcel parcel = Parcel.obtain();
                started.intent.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                launch(Intent.CREATOR.createFromParcel(parcel), started.requestCode);
                parcel.recycle();
                moved = true;
                continue;
            }
            Intent next = ((Intent.FilterComparison) call[1]).getIntent();
            String name = next.getComponent().getClassName();
            if (call[0].equals("stoppedServices")) {
                ServiceController<? extends Service> service = services.remove(name);
                if (service != null) {
                    service.destroy();
                    moved = true;
                }
                continue;
            }
            moved = true;
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(name, true, app.getClassLoader())
                            .asSubclass(Service.class), next).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("the app starts " + name + ", which it does not hold", e);
                }
                services.put(name, service);
            }
            service.withIntent(next).startCommand(0, ++startId);
        }
        shadowOf(app).clearNextStartedActivities();
        return moved;
    }

    /** Destroys the services that stopped themselves; true when any did. */
    private boolean followServices() {
        boolean moved = false;
        for (Map.Entry<String, ServiceController<? extends Service>> e : new ArrayList<>(services.entrySet())) {
            if (shadowOf(e.getValue().get()).isStoppedBySelf()) {
                services.remove(e.getKey()).destroy();
                moved = true;
            }
        }
        return moved;
    }

    /**
     * The web engine's part: a page that the app asked a web view to load is fetched from its server, then the
     * app's clients hear that it started, loaded and finished; true when a page was loaded.
     */
    private boolean followPages() {
        boolean moved = false;
        for (View view : views(root())) {
            if (view instanceof WebView) {
                ShadowWebView page = shadowOf((WebView) view);
                String url = page.getLastLoadedUrl();
                if (url != null && !url.equals(pages.put((WebView) view, url))) {
                    try (InputStream in = new URL(url).openStream()) {
                        in.readAllBytes();
                    } catch (IOException e) {
                        page.getWebViewClient().onReceivedError((WebView) view, -2, e.toString(), url);
                    }
                    page.getWebViewClient().onPageStarted((WebView) view, url, null);
                    page.getWebChromeClient().onProgressChanged((WebView) view, 100);
                    page.getWebViewClient().onPageFinished((WebView) view, url);
                    moved = true;
                }
            }
        }
        return moved;
    }

    private WebView webView() {
        for (View view : views(activity().getWindow().getDecorView())) {
            if (view instanceof WebView && view.isShown()) {
                return (WebView) view;
            }
        }
        throw new IllegalStateException("no web view on " + texts());
    }

    /** The dialog on top of the top activity's window (a dialog of an activity below it is hidden with that activity). */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && (!(owner instanceof Activity) || owner == activity())) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View root() {
        // An accessibility service's overlay (its widget, its popups) lies over every app's window.
        List<View> windows = WindowInspector.getGlobalWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).isShown() && windows.get(i).getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).type == WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY) {
                return windows.get(i);
            }
        }
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        Activity activity = activity();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    /** The activity of the manifest whose simple class name is the name. */
    private Class<?> screen(String name) {
        try {
            for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.endsWith("." + name)) {
                    return Class.forName(info.name, true, app.getClassLoader());
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("the manifest declares no activity " + name);
    }

    private MenuItem item(Menu menu, String target) {
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if ((id != 0 && item.getItemId() == id) || (item.getTitle() != null && target.contentEquals(item.getTitle()))) {
                return item;
            }
        }
        return null;
    }

    private static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        if (root != null) {
            collect(root, views);
        }
        return views;
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views);
            }
        }
    }
}
