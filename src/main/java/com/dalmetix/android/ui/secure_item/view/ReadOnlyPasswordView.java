/*
 * Read-only password field with a text view masked by default, an eye toggle that reveals or
 * re-masks it, a copy view and a strength indicator. initViews inflates the layout and binds the
 * child views, so every other method relies on a constructor having run it. setPassword supplies
 * the text and the item that is reported when the password is revealed.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.base.IconFont.Icon;
import com.dalmetix.android.ui.base.icon.EyeIconView;
import com.dalmetix.android.widget.AppPasswordStrengthView;

import unnamed.AnalyticsTracker;

public class ReadOnlyPasswordView extends FrameLayout {

    @BindView(R.id.vw_rops_copy)
    View         copyView;
    @BindView(R.id.vw_rops_mode)
    EyeIconView  modeView;
    @BindView(R.id.vw_rops_strength)
    AppPasswordStrengthView strengthView;
    @BindView(R.id.vw_rops_text)
    TextView     textView;

    public SecureItem item;

    public ReadOnlyPasswordView(Context context) {
        super(context);
        initViews();
    }

    public ReadOnlyPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ReadOnlyPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Returns the raw text. The transformation only changes what is drawn, so this is the real
     * password even while it is masked.
     */
    public final String getPassword() {
        return textView.getText().toString();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_readonly_password, this);
        ButterKnife.bind(this, this);

        strengthView.watchPasswordField(textView);

        textView.setTransformationMethod(new PasswordTransformationMethod());
        textView.setTypeface(Typeface.create("serif-monospace", Typeface.NORMAL));
    }

    @OnClick(R.id.vw_rops_mode)
    public void onClickMode() {
        Icon icon;
        // A null transformation means the text is currently visible, so this branch masks it. The
        // other branch reveals it and records the reveal with item, which is null until
        // setPassword has run.
        if (textView.getTransformationMethod() == null) {
            icon = Icon.FPB_EYE;
            textView.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            icon = Icon.FPB_EYE_OFF;
            textView.setTransformationMethod(null);
            new AnalyticsTracker().trackEvent(item, "Password viewed");
        }
        modeView.setIcon(icon);

        textView.setCursorVisible(false);
    }

    public void setAge(@Nullable String date) {
        strengthView.setAge(date);
    }

    /**
     * GONE hides both the toggle and the copy view and frees their space.
     */
    public void setAllowToView(boolean allow) {
        modeView.setVisibility(allow ? VISIBLE : GONE);
        copyView.setVisibility(allow ? VISIBLE : GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textView.setEnabled(enabled);
        modeView.setEnabled(enabled);
        copyView.setEnabled(enabled);
        // INVISIBLE keeps the strength view's space, so the layout does not shift when the enabled
        // state changes.
        strengthView.setVisibility(enabled ? VISIBLE : INVISIBLE);
    }

    public void setPassword(@Nullable SecureItem item, String password) {
        this.item = item;
        textView.setText(password);
        strengthView.updateStrength(item, password);
    }
}
