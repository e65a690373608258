package unnamed;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalmetix.android.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base bottom-sheet dialog. Subclasses supply initContent, which runs only after the view is
 * inflated and bound.
 */
public abstract class RoundedBottomSheetFragment extends AppCompatDialogFragment {
    public final SheetStateCallback bottomSheetCallback = new SheetStateCallback(this, 0);
    public final CompositeDisposable disposables = new CompositeDisposable();

    public abstract void initContent();

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        int i = Build.VERSION.SDK_INT;
        // The window background is replaced only on API 27 and up; older versions keep the theme
        // background.
        if (i >= 27) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                GradientDrawable gradientDrawable = new GradientDrawable();
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                // Shape 0 is GradientDrawable.RECTANGLE. This layer is filled with the navigation
                // color and drawn above the first layer.
                gradientDrawable2.setShape(0);
                gradientDrawable2.setColor(ContextCompat.getColor(requireContext(), R.color.navigation));
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable, gradientDrawable2});
                // The layer drawable and the screen height in pixels are handed over before the
                // window takes the drawable.
                layerDrawable.setLayerInsetTop(1, displayMetrics.heightPixels);
                window.setBackgroundDrawable(layerDrawable);
            }
        }
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        Logger2.debug("onDestroy: " + this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Subscriptions are disposed before the view hierarchy is torn down.
        this.disposables.dispose();
        toString();
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        Logger2.debug("onPause: " + this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        Logger2.debug("onResume: " + this);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        View view = View.inflate(getContext(), R.layout.fragment_add_item, null);
        dialog.setContentView(view);
        // The sheet's parent must carry CoordinatorLayout.LayoutParams; otherwise the cast throws.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
        if (behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            // addBottomSheetCallback skips a callback already registered, so a second setupDialog
            // adds it only once.
            bottomSheetBehavior.addBottomSheetCallback(this.bottomSheetCallback);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // Views are bound before initContent so the subclass sees bound fields.
        ButterKnife.bind(this, view);
        initContent();
    }
}
