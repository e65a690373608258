/*
 * Shows how strong a password is, as a bar and a text label, and optionally how many days old it
 * is. updateStrength picks one of three paths. Empty text hides the bar. Text alone is scored on
 * the spot by PasswordStrengthEvaluator. Text with a SecureItem is handed to a database lookup on
 * a background scheduler, and the result comes back on the main thread to StrengthLabelCallback.
 * watchPasswordField attaches a text watcher and scores the field's current text at once. setAge
 * shows a day count parsed from a date string.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.helper.PasswordScanner;

import org.joda.time.DateTime;
import org.joda.time.Days;

import unnamed.DateParser;
import unnamed.MultiViewTextWatcher;
import unnamed.PasswordStrengthEvaluator;
import unnamed.SecureDatabaseHelper;
import unnamed.SecureItemFunction;
import unnamed.StringUtils;
import unnamed.UiSchedulers;
import unnamed.WorkSchedulers;

public class AppPasswordStrengthView extends RelativeLayout {
    public static final int $stable = 0;

    /**
     * Reused for every evaluation; evaluate stores its result in the strength field, which is read
     * right after the call.
     */
    public final PasswordStrengthEvaluator strengthChecker = new PasswordStrengthEvaluator();

    @BindView(R.id.vw_ps_password_age)
    TextView ageView;
    @BindView(R.id.vw_ps_label_password_age)
    TextView labelAgeView;
    @BindView(R.id.vw_ps_label_strength)
    TextView labelStrengthView;
    @BindView(R.id.vw_ps_progress)
    PasswordStrengthBar progressBar;
    @BindView(R.id.vw_ps_strength)
    TextView strengthView;

    /**
     * Set only on the item path, and they hold the values from the latest such call.
     */
    public SecureItem secureItem;
    public String password;

    public AppPasswordStrengthView(final Context context) {
        super(context);
        initView();
    }

    public AppPasswordStrengthView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AppPasswordStrengthView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View view = inflate(getContext(), R.layout.view_password_strength, this);
        ButterKnife.bind(this, view);
        // Adds a colon to the label text taken from the layout; initView runs once per view, so
        // the colon is added once.
        final String label = labelStrengthView.getText() + ":";
        labelStrengthView.setText(label);
    }

    public final void watchPasswordField(@Nullable TextView passwordField) {
        if (passwordField == null) {
            return;
        }
        // Scoring the current text right away shows the right state before the user types
        // anything.
        passwordField.addTextChangedListener(new MultiViewTextWatcher(this, 0));
        updateStrength(null, passwordField.getText().toString());
    }

    public final void updateStrength(@Nullable SecureItem item, @Nullable String text) {
        boolean show = false;
        // Null or empty text hides the bar; the labels are hidden by the check at the end.
        if (text == null || text.isEmpty()) {
            progressBar.setVisibility(GONE);
        } else {
            if (item == null) {
                strengthChecker.evaluate(text);
                final PasswordScanner.Strength strength = strengthChecker.strength;
                progressBar.setVisibility(VISIBLE);
                progressBar.setStrength(strength);
                strengthView.setText(strength.getStringId());
            } else {
                this.secureItem = item;
                this.password = text;
                // This path leaves the bar's visibility alone; the lookup result is handled later
                // on the main thread by the callback, which gets the context and the text.
                SecureDatabaseHelper.observeInstance()
                        .map(new SecureItemFunction(item, 0))
                        .subscribeOn(WorkSchedulers.background)
                        .observeOn(UiSchedulers.main())
                        .toFlowable().subscribe(new StrengthLabelCallback(this, getContext(), text));
            }
        }
        // Label visibility is decided from the text alone, on every path, including the item path
        // before its result arrives.
        show = StringUtils.isEmpty(text);
        labelStrengthView.setVisibility(show ? GONE : VISIBLE);
        strengthView.setVisibility(show ? GONE : VISIBLE);
    }

    public void setAge(@Nullable String value) {
        // A null or unparseable date returns early and leaves the age views unchanged.
        final DateTime created = DateParser.parse(value);
        if (created == null) {
            return;
        }
        final DateTime now = DateTime.now();

        // Counts whole days, and a creation date in the future returns without showing anything.
        // Example: created three days ago gives 3 with the plural string; one day gives the
        // singular.
        int age = Days.daysBetween(created, now).getDays();
        if (age < 0) {
            return;
        }
        value = age + " " + getContext().getString(age == 1 ? R.string.Day : R.string.Days);
        ageView.setText(value);
        ageView.setVisibility(VISIBLE);
        labelAgeView.setVisibility(VISIBLE);
        value = labelAgeView.getText().toString();
        // The check adds the colon only once however often the age is set.
        if (!value.endsWith(":")) {
            labelAgeView.setText(value + ":");
        }
    }
}
