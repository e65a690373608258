package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

public final class ClearTextIconHandler extends EndIconHandler {
    public final int fadeDuration;
    public ValueAnimator hideAnimator;
    public final TimeInterpolator linearInterpolator;
    public EditText editText;
    public final ClickDispatcher clickListener = new ClickDispatcher(this, 4);
    public final FocusChangeHandler focusListener = new FocusChangeHandler(this, 0);
    public final int scaleDuration;
    public AnimatorSet showAnimatorSet;
    public final TimeInterpolator emphasizedInterpolator;

    public ClearTextIconHandler(EndIconLayout layout) {
        super(layout);
        this.fadeDuration = CommonUtils.resolveDuration(layout.getContext(), AttrIds.motionDurationShort3, 100);
        this.scaleDuration = CommonUtils.resolveDuration(layout.getContext(), AttrIds.motionDurationShort3, 150);
        this.linearInterpolator = CommonUtils.resolveInterpolator(layout.getContext(), AttrIds.motionEasingLinearInterpolator, Interpolators.LINEAR);
        this.emphasizedInterpolator = CommonUtils.resolveInterpolator(layout.getContext(), AttrIds.motionEasingEmphasizedInterpolator, Interpolators.EMPHASIZED);
    }

    @Override
    public final void refreshIconState() {
        if (this.endLayout.suffixText != null) {
            return;
        }
        animateIcon(hasEndIconContent());
    }

    public final void animateIcon(boolean z) {
        // Jump straight to the final state when the icon is already where it should be
        boolean alreadyInState = this.endLayout.isEndIconVisible() == z;
        if (z && !this.showAnimatorSet.isRunning()) {
            this.hideAnimator.cancel();
            this.showAnimatorSet.start();
            if (alreadyInState) {
                this.showAnimatorSet.end();
            }
        } else if (!z) {
            this.showAnimatorSet.cancel();
            this.hideAnimator.start();
            if (alreadyInState) {
                this.hideAnimator.end();
            }
        }
    }

    @Override
    public final int getContentDescriptionRes() {
        return StringIds.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconDrawableRes() {
        return DrawableIds.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getIconFocusListener() {
        return this.focusListener;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        this.inputLayout.setEndIconVisible(hasEndIconContent());
    }

    @Override
    public final void onSuffixVisibilityChanged(boolean z) {
        if (this.endLayout.suffixText != null) {
            animateIcon(z);
        }
    }

    @Override
    public final void setUp() {
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
        valueAnimatorOfFloat.setInterpolator(this.emphasizedInterpolator);
        valueAnimatorOfFloat.setDuration(this.scaleDuration);
        valueAnimatorOfFloat.addUpdateListener(new IconAnimatorUpdateListener(this, 1));
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        valueAnimatorOfFloat2.setInterpolator(this.linearInterpolator);
        valueAnimatorOfFloat2.setDuration(this.fadeDuration);
        valueAnimatorOfFloat2.addUpdateListener(new IconAnimatorUpdateListener(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.showAnimatorSet = animatorSet;
        animatorSet.playTogether(new Animator[]{valueAnimatorOfFloat, valueAnimatorOfFloat2});
        this.showAnimatorSet.addListener(new IconAnimatorListener(this, 0));
        ValueAnimator valueAnimatorOfFloat3 = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        valueAnimatorOfFloat3.setInterpolator(this.linearInterpolator);
        valueAnimatorOfFloat3.setDuration(this.fadeDuration);
        valueAnimatorOfFloat3.addUpdateListener(new IconAnimatorUpdateListener(this, 0));
        this.hideAnimator = valueAnimatorOfFloat3;
        valueAnimatorOfFloat3.addListener(new IconAnimatorListener(this, 1));
    }

    @Override
    public final void tearDown() {
        EditText editText = this.editText;
        if (editText != null) {
            editText.post(new ActionRunnable(this, 15));
        }
    }

    public final boolean hasEndIconContent() {
        EditText editText = this.editText;
        return (editText == null || (!editText.hasFocus() && !this.endIconView.hasFocus()) || this.editText.getText().length() <= 0) ? false : true;
    }
}
