package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Message;

import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Hands out Glide's request managers: one per FragmentActivity on the main thread, and one shared
 * application-wide manager otherwise.
 */
public final class RequestManagerRetriever implements Handler.Callback {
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

  /** Glide's request manager for the context: its activity's on the main thread, else the application's. */
  public final RequestManager getRequestManager(Context context) {
    return Glide.with(context);
  }

  public final RequestManager getRequestManager(FragmentActivity activity) {
    return Glide.with(activity);
  }

  /**
   * Handles no messages; returning false leaves each one to the Handler's own handleMessage.
   */
  @Override
  public final boolean handleMessage(Message message) {
    return false;
  }
}
