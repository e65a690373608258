package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.List;

/**
 * Hands out image request managers: one per FragmentActivity on the main thread, and one shared
 * application-wide manager otherwise.
 */
public final class RequestManagerRetriever implements Handler.Callback {
  public static final Monitor DEFAULT_FACTORY = new Monitor(24);
  public volatile ImageRequestManager requestManager;
  public final ArrayMap fragmentsByView = new ArrayMap<>();
  public final Monitor requestManagerFactory = DEFAULT_FACTORY;
  public final EventQueue lifecycleRequestManagerFactory = new EventQueue(requestManagerFactory);
  public final FragmentActivityCallback frameWaiter =
      FrameWaiterConfig.enabled && FrameWaiterConfig.available
          ? new FirstFrameCallback()
          : new IndexedCallback(0);

  /**
   * Unwraps ContextWrapper layers until an Activity is found. Returns null when the chain ends at
   * a context that is not an activity.
   */
  public static Activity findActivity(Context context) {
    if (context instanceof Activity) {
      return (Activity) context;
    } else if (context instanceof ContextWrapper) {
      return findActivity(((ContextWrapper) context).getBaseContext());
    } else {
      return null;
    }
  }

  /**
   * Maps each fragment's view to its fragment, recursing into child fragments. A fragment with no
   * view is skipped together with its children.
   */
  public static void putFragmentsByView(List list, ArrayMap arrayMap) {
    if (list == null) {
      return;
    }
    for (Fragment fragment : (List<Fragment>) list) {
      if (fragment != null && fragment.getView() != null) {
        arrayMap.put(fragment.getView(), fragment);
        putFragmentsByView(
            (List) fragment.getChildFragmentManager().getFragments(), arrayMap);
      }
    }
  }

  public final ImageRequestManager getRequestManager(Context context) {
    if (context == null)
      throw new IllegalArgumentException(
          "You cannot start a load on a null Context");
    // A non-application context is resolved to an activity only on the main thread. Calls from a
    // background thread get the application-wide manager.
    if ((Looper.myLooper() == Looper.getMainLooper())
        && (!(context instanceof Application))) {
      if ((context instanceof FragmentActivity))
        return getRequestManager((FragmentActivity) context);
      if ((context instanceof ContextWrapper))
        if (((ContextWrapper) context).getBaseContext().getApplicationContext() != null)
          return getRequestManager(((ContextWrapper) context).getBaseContext());
    }
    // Double-checked locking: requestManager is volatile, so a thread that sees it non-null also
    // sees a fully built manager.
    if (requestManager == null)
      synchronized (this) {
        if (requestManager == null) {
          com.bumptech.glide.a glide =
              com.bumptech.glide.a.a(context.getApplicationContext());
          Monitor requestManagerFactory =
              this.requestManagerFactory;
          CryptoFactory emptyRequestManagerTreeNode =
              new CryptoFactory(
                  11);
          Monitor arrayListRequestManagerFragmentBlah =
              new Monitor(1);
          Context applicationContext = context.getApplicationContext();
          requestManagerFactory.getClass();
          requestManager =
              new ImageRequestManager(
                  glide,
                  emptyRequestManagerTreeNode,
                  arrayListRequestManagerFragmentBlah,
                  applicationContext);
        }
      }
    return this.requestManager;
  }

  public final ImageRequestManager getRequestManager(FragmentActivity activity) {
    // Off the main thread, an activity falls back to the application-wide manager.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      return getRequestManager(activity.getApplicationContext());
    }
    if (activity.isDestroyed())
      throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
    frameWaiter.attachActivity(activity);
    Activity act = findActivity(activity);
    // True unless the activity is finishing.
    boolean bool =
         (act == null) || (!act.isFinishing());
    com.bumptech.glide.a glide =
        com.bumptech.glide.a.a(activity.getApplicationContext());
    Lifecycle lifecycle =
        activity.getLifecycle();
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    return lifecycleRequestManagerFactory.getOrCreate(activity,
        glide, lifecycle, fragmentManager, bool);
  }

  /**
   * Handles no messages; returning false leaves each one to the Handler's own handleMessage.
   */
  @Override
  public final boolean handleMessage(Message message) {
    return false;
  }
}
