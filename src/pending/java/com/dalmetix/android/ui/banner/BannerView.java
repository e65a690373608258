/*
 * Dismissible banner that offers a LoginFeature if that feature passes availability and frequency
 * checks. initialize inflates view_feature, binds the views, starts hidden and filters the
 * one-feature list. If a feature survives, it picks the top one by a sort key, fills headline,
 * body and icon, sets a click action and shows itself. dismiss runs from the close button, or when
 * the banner turns visible while its feature is no longer available. It increments
 * app_login_feature_count, stores the current time and hides the view.
 */
package com.dalmetix.android.ui.banner;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Ordering;
import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.ui.base.IconFont;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

import unnamed.Analytics;
import unnamed.AppGraph;
import unnamed.ClickAction;
import unnamed.Holder;
import unnamed.KeyFunction;
import unnamed.LoginFeature;
import unnamed.Settings;

public class BannerView extends FrameLayout {
    public ArrayList<LoginFeature> features;
    /**
     * Feature on display; null while hidden or after dismiss, which is what onVisibilityChanged
     * tests.
     */
    public LoginFeature feature;
    @BindView(R.id.vw_fe_icon)
    ImageView ivIcon;
    @BindView(R.id.vw_fe_tv_body)
    TextView tvBody;
    @BindView(R.id.vw_fe_tv_headline)
    TextView tvHeadline;

    public BannerView(final Context context) {
        super(context);
        this.initialize();
    }

    public BannerView(final Context context, final AttributeSet set) {
        super(context, set);
        this.initialize();
    }

    public BannerView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.initialize();
    }

    public final void dismiss() {
        final LoginFeature feature = this.feature;
        final Settings a = feature.settings;
        // Reads the count with a default of 0 and writes back one more, so the first dismissal
        // stores 1 and the second stores 2.
        final long n = ((SharedPreferences) ((Holder) a).value).getLong("app_login_feature_count", 0L);
        ((Holder) a).putLong(1L + n, "app_login_feature_count");
        final long currentTimeMillis = System.currentTimeMillis();
        ((Holder) a).putLong(currentTimeMillis, "app_login_feature_shown_date");
        this.feature = null;
        // 8 is View.GONE.
        this.setVisibility(8);
    }

    public final void initialize() {
        inflate(this.getContext(), R.layout.view_feature, this);
        ButterKnife.bind(this, this);
        final App app = App.instance;
        final Analytics analytics = (Analytics) AppGraph.getInstance().analyticsProvider.get();
        this.setVisibility(8);
        this.features = new ArrayList<LoginFeature>(Collections.singletonList(new LoginFeature(this.getContext())));
        // A feature is shown at most twice, at least a week (10080 minutes) apart.
        final Iterator<LoginFeature> iterator = this.features.iterator();
        while (iterator.hasNext()) {
            final LoginFeature feature = iterator.next();
            if (!feature.isAvailable()) {
                iterator.remove();
            } else {
                final long n = ((SharedPreferences) ((Holder) feature.settings).value).getLong("app_login_feature_count", 0L);
                // Two or more recorded dismissals drop the feature for good.
                if (n >= 2L) {
                    iterator.remove();
                } else {
                    // With a count of 1, the feature stays only if at least 10080 minutes have
                    // passed since the stored date. For example, 4320 minutes (three days) removes
                    // it and 11520 (eight days) keeps it. A missing date defaults to now, giving 0
                    // minutes, so the feature is removed.
                    if (n != 0L) {
                        final Settings a = feature.settings;
                        final long currentTimeMillis = System.currentTimeMillis();
                        if (Minutes.minutesBetween(new DateTime(((SharedPreferences) ((Holder) a).value).getLong("app_login_feature_shown_date", currentTimeMillis)), new DateTime()).getMinutes() < 10080) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        if (!this.features.isEmpty()) {
            // Sorts in descending order of the key from KeyFunction(6), so index 0 holds the
            // feature with the largest key.
            Collections.sort(this.features, Ordering.natural().reverse().onResultOf(new KeyFunction(6)));
            this.feature = this.features.get(0);
            this.tvHeadline.setText(R.string.EnableAutofill);
            this.tvBody.setText(R.string.ShowMeHow);
            this.ivIcon.setImageDrawable(IconFont.Icon.FPB_FIREWORKS.create(this.feature.context, R.color.icon_gold, R.dimen.dp_24));
            this.setOnClickListener(new ClickAction(this, 3));
            // 0 is View.VISIBLE.
            this.setVisibility(0);
        }
    }

    @OnClick
    public void onCloseClick() {
        this.dismiss();
    }

    @Override
    public final void onVisibilityChanged(final View view, final int n) {
        super.onVisibilityChanged(view, n);
        // n == 0 is VISIBLE. Becoming visible with a feature that is no longer available dismisses
        // it, and that dismissal also counts toward the limit of two.
        if (this.feature != null && n == 0 && !this.feature.isAvailable()) {
            this.dismiss();
        }
    }
}
