/*
 * Compound view that inflates a description and five check boxes into a vertical LinearLayout,
 * with one setter per box. Each setter only sets its box's checked state, so callers decide when a
 * rule is met.
 */
package com.dalmetix.android.ui.changemasterpassword;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;

/**
 * The five rules a new master password must meet, each ticked while the typed password meets it
 * (MasterPasswordTextWatcher sets them; MasterPasswordView.validate(2) needs all five ticked).
 */
public class PasswordPropertiesView extends LinearLayout {

    @BindView(R.id.cv_psprop_text_decription)
    TextView textDescription;

    @BindView(R.id.cv_psprop_letters)
    CheckBox isLettersUsed;

    @BindView(R.id.cv_psprop_numbers)
    CheckBox isNumbersUsed;

    @BindView(R.id.cv_psprop_capitals)
    CheckBox isCapitalsUsed;

    @BindView(R.id.cv_psprop_symbols)
    CheckBox isSymbolsUsed;

    @BindView(R.id.cv_psprop_min_length)
    CheckBox hasMinLength;

    public PasswordPropertiesView(Context context) {
        this(context, null);
    }

    public PasswordPropertiesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors end here. The layout is inflated with attachToRoot false and
     * added by hand, then ButterKnife.bind(this, this) finds the views inside that child.
     */
    public PasswordPropertiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        addView(LayoutInflater.from(context).inflate(R.layout.view_password_properties, this, false));
        ButterKnife.bind(this, this);
    }

    /**
     * Each setter maps straight to setChecked; for example, setIsLettersUsed(false) clears the
     * letters tick.
     */
    public void setIsLettersUsed(boolean used) {
        isLettersUsed.setChecked(used);
    }

    public void setIsNumbersUsed(boolean used) {
        isNumbersUsed.setChecked(used);
    }

    public void setIsCapitalsUsed(boolean used) {
        isCapitalsUsed.setChecked(used);
    }

    public void setIsSymbolsUsed(boolean used) {
        isSymbolsUsed.setChecked(used);
    }

    public void setHasMinLength(boolean hasMinLength) {
        this.hasMinLength.setChecked(hasMinLength);
    }
}
