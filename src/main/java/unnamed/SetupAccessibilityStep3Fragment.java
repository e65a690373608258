/*
 * Fragment that inflates whatever layout id its arguments carry under keyLayout. When it resumes
 * on the third setup layout, it plays a one-second success animation and shows the logo.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.accessibility.SuccessView;

public class SetupAccessibilityStep3Fragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent, so layout parameters on the root tag are not applied
        // against the container.
        return layoutInflater.inflate(getSafeArguments().getInt("keyLayout"), null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        View view = getView();
        // Skipped when no view exists yet or when any other layout was inflated.
        if (view == null || getSafeArguments().getInt("keyLayout") != R.layout.fragment_setup_accessibility_03) {
            return;
        }
        SuccessView successView = view.findViewById(R.id.fr_sa3_success_view);
        // Clears any earlier view animation, since a new animator starts on every resume.
        successView.clearAnimation();
        // Nine values give eight equal 125 ms segments. Each segment rises by 60 up to 360, then
        // by 15 and 25, so the motion slows near the end.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 60.0f, 120.0f, 180.0f, 240.0f, 300.0f, 360.0f, 375.0f, 400.0f);
        ofFloat.addUpdateListener(new ViewAnimationUpdateListener(successView, 7));
        ofFloat.setDuration(1000L);
        ofFloat.setInterpolator(new LinearInterpolator());
        // Starts 300 ms after resume.
        ofFloat.setStartDelay(300);
        ofFloat.start();
        // The logo becomes visible right away, not when the animation ends.
        view.findViewById(R.id.fr_sa3_logo).setVisibility(View.VISIBLE);
    }
}
