package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalmetix.android.R;

import java.util.ArrayList;

/**
 * Dialog that shows its content in a bottom sheet driven by a {@link BottomSheetBehavior}.
 */
public final class BottomSheetDialog extends AppCompatDialog {
  /**
   * All four view fields and the behavior stay null until ensureContainer runs.
   */
  public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

  public FrameLayout bottomSheetView;

  public BottomSheetCallback bottomSheetCallback;

  public boolean cancelable = true;

  public boolean canceledOnTouchOutside = true;

  /**
   * Records that setCanceledOnTouchOutside was called at least once, whatever value it was given.
   */
  public boolean canceledOnTouchOutsideSet;

  public FrameLayout containerLayout;

  public CoordinatorLayout coordinatorLayout;

  public final BehaviorCallback behaviorCallback = new BehaviorCallback(this, 1);

  public final boolean edgeToEdgeEnabled;

  public EdgeToEdgeCallback edgeToEdgeCallback;

  public BottomSheetDialog(Context context, int theme) {
    super(context, createThemedContext(context, theme));

    // Must come before any content is set, because the window refuses feature requests after that.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    // Read from the themed context, so the resolved bottom sheet theme decides this. It is false
    // when the attribute is absent.
    TypedArray edgeToEdgeAttributes = getContext().getTheme().obtainStyledAttributes(new int[] {ResAttr.enableEdgeToEdge});
    edgeToEdgeEnabled = edgeToEdgeAttributes.getBoolean(0, false);
    edgeToEdgeAttributes.recycle();
  }

  private static int createThemedContext(Context context, int theme) {
    if (theme == 0) {
      // If the provided theme is 0, then retrieve the dialogTheme from our theme
      TypedValue outValue = new TypedValue();
      if (context.getTheme().resolveAttribute(ResAttr.bottomSheetDialogTheme, outValue, true)) {
        theme = outValue.resourceId;
      } else {
        // bottomSheetDialogTheme is not provided; we default to our light theme
        theme = ResStyle.Theme_Design_Light_BottomSheetDialog;
      }
    }
    return theme;
  }

  /**
   * Inflates once. Later calls change nothing, and every field is assigned in the same pass.
   */
  public final void ensureContainer() {
    if (containerLayout == null) {
      containerLayout = (FrameLayout) View.inflate(getContext(), ResLayout.design_bottom_sheet_dialog, null);
      coordinatorLayout = containerLayout.findViewById(ResId.coordinator);
      bottomSheetView = containerLayout.findViewById(ResId.design_bottom_sheet);
      bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
      // Register the behaviorCallback only once
      ArrayList callbacks = bottomSheetBehavior.j2;
      // Guards against adding the same callback twice if the behavior already holds it.
      if (!callbacks.contains(behaviorCallback)) {
        callbacks.add(behaviorCallback);
      }
      bottomSheetBehavior.q(cancelable);
      bottomSheetCallback = new BottomSheetCallback(bottomSheetBehavior, bottomSheetView);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Runs first because it sets the window to MATCH_PARENT both ways. The setLayout below then
    // narrows only the width.
    applyWindowDefaults(savedInstanceState);
    if (getWindow() == null) {
      return;
    }
    // Limit the window to the bottom sheet width
    int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_width);
    getWindow().setLayout(dimensionPixelSize, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  public final void applyWindowDefaults(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Window window = getWindow();
    if (window != null) {
      // Modify the window to have a transparent status bar background
      int statusBarBackground = Build.VERSION.SDK_INT;
      window.setStatusBarColor(Color.TRANSPARENT);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      if (statusBarBackground < 23) {
        // We add a translucent overlay under the status bar for pre-M
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      }
      // A full-screen window lets the coordinator cover everything, so taps beside the sheet reach
      // touch_outside.
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  @Override
  public void setContentView(int layoutResId) {
    // All three overloads go through wrapInContainer, so content always ends up inside the bottom
    // sheet.
    super.setContentView(wrapInContainer(/* view= */ null, layoutResId, /* params= */ null));
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(wrapInContainer(view, /* layoutResId= */ 0, /* params= */ null));
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(wrapInContainer(view, /* layoutResId= */ 0, params));
  }

  /**
   * Wraps the given view in the dialog's container layout and sets up the appropriate listeners.
   *
   * @param view The view to wrap in the BottomSheetDialog container.
   * @param layoutResId The layout resource id of the view to wrap.
   * @param params The params to apply on the wrapped view.
   * @return The wrapped view.
   */
  public final FrameLayout wrapInContainer(View view, int layoutResId, ViewGroup.LayoutParams params) {
    ensureContainer();
    CoordinatorLayout coordinator = containerLayout.findViewById(ResId.coordinator);

    // A supplied view takes precedence over layoutResId. Inflating against the coordinator gives
    // it layout params without attaching it.
    if (layoutResId != 0 && view == null) {
      view = getLayoutInflater().inflate(layoutResId, coordinator, /* attachToRoot= */ false);
    }

    if (edgeToEdgeEnabled) {
      ViewCompat.setOnApplyWindowInsetsListener(bottomSheetView, new CodedWriter(this, 10));
    }

    // Repeated setContentView calls replace the sheet's child instead of stacking.
    bottomSheetView.removeAllViews();

    if (params == null) {
      bottomSheetView.addView(view);
    } else {
      bottomSheetView.addView(view, params);
    }

    // We treat the CoordinatorLayout as outside the dialog though it is technically inside
    coordinator.findViewById(ResId.touch_outside).setOnClickListener(clicked -> onTouchOutsideClick());

    // Handle accessibility events
    ViewCompat.setAccessibilityDelegate(bottomSheetView, new AccessibilityDelegateHandler(this, 1));
    bottomSheetView.setOnTouchListener(new TouchHandler(1));
    return containerLayout;
  }

  /**
   * A tap on touch_outside, beside the sheet: cancels the dialog when it is cancelable, showing and
   * set (or themed) to close on a touch outside.
   */
  public final void onTouchOutsideClick() {
    BottomSheetDialog dialog = this;
    if (dialog.cancelable && dialog.isShowing()) {
      // The windowCloseOnTouchOutside theme value is read on the first qualifying
      // click and kept. Setting canceledOnTouchOutsideSet makes later clicks skip
      // the lookup.
      if (!dialog.canceledOnTouchOutsideSet) {
        TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
        dialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
        // A TypedArray from obtainStyledAttributes must be recycled once it has
        // been read.
        obtainStyledAttributes.recycle();
        dialog.canceledOnTouchOutsideSet = true;
      }
      if (dialog.canceledOnTouchOutside) {
        dialog.cancel();
        return;
      }
      return;
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    final Window window = getWindow();
    if (window != null) {
      // Draw behind the system bars when edge-to-edge is enabled and the navigation bar is
      // translucent
      boolean lightStatusBar = false;

      if (edgeToEdgeEnabled) {
        // A navigation bar that is not fully opaque switches off fitsSystemWindows, so content
        // draws behind the system bars.
        lightStatusBar = Color.alpha(window.getNavigationBarColor()) < 255;
      }
      if (containerLayout != null) {
        containerLayout.setFitsSystemWindows(!lightStatusBar);
      }
      if (coordinatorLayout != null) {
        coordinatorLayout.setFitsSystemWindows(!lightStatusBar);
      }

      WindowCompat.setDecorFitsSystemWindows(window, !lightStatusBar);

      if (edgeToEdgeCallback != null) {
        edgeToEdgeCallback.setWindow(window);
      }
    }

    // Applies the same cancelable handling as setCancelable.
    if (bottomSheetCallback != null) {
      if (cancelable) {
        bottomSheetCallback.setEnabled(false);
      } else if (bottomSheetCallback.impl != null) {
        bottomSheetCallback.impl.stopListening(bottomSheetCallback.view);
      }
    }
  }

  @Override
  public void onDetachedFromWindow() {
    if (edgeToEdgeCallback != null) {
      edgeToEdgeCallback.setWindow(null);
    }

    if (bottomSheetCallback != null && bottomSheetCallback.impl != null) {
      bottomSheetCallback.impl.stopListening(bottomSheetCallback.view);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Null until content is set or cancel has run. Only a sheet in STATE_HIDDEN is given
    // STATE_COLLAPSED.
    if (bottomSheetBehavior != null && bottomSheetBehavior.X1 == BottomSheetBehavior.STATE_HIDDEN) {
      bottomSheetBehavior.s(BottomSheetBehavior.STATE_COLLAPSED);
    }
  }

  @Override
  public void setCancelable(boolean cancelable) {
    super.setCancelable(cancelable);
    // Acts only on a real change. The behavior is updated only if it has already been created.
    if (this.cancelable != cancelable) {
      this.cancelable = cancelable;
      if (bottomSheetBehavior != null) {
        bottomSheetBehavior.q(cancelable);
      }

      if (getWindow() != null) {
        if (bottomSheetCallback != null) {
          if (this.cancelable) {
            bottomSheetCallback.setEnabled(false);
          } else if (bottomSheetCallback.impl != null) {
            bottomSheetCallback.impl.stopListening(bottomSheetCallback.view);
          }
        }
      }
    }
  }

  @Override
  public void setCanceledOnTouchOutside(boolean cancel) {
    super.setCanceledOnTouchOutside(cancel);
    // Allowing cancel on touch outside also makes the dialog cancelable. Passing false never
    // clears cancelable.
    if (cancel && !cancelable) {
      cancelable = true;
    }
    canceledOnTouchOutside = cancel;
    canceledOnTouchOutsideSet = true;
  }

  @Override
  public void cancel() {
    if (bottomSheetBehavior == null) {
      // The content hasn't been set, so the bottom sheet hasn't been inflated / created yet
      ensureContainer();
    }
    // Runs after the container exists, whether or not content was ever set.
    super.cancel();
  }
}
