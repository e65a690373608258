/*
 * Binder that assigns BannerView's icon, headline and body views by id, casting each to its
 * expected type. It also attaches a ClickBinding to the close view vw_fe_iv_close. unbind does
 * nothing, so the view fields and the listener stay in place.
 */
package com.dalmetix.android.ui.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ClickBinding;
import unnamed.ViewFinder;

public class BannerView_ViewBinding implements Unbinder {
    @UiThread
    public BannerView_ViewBinding(final BannerView bannerView, final View view) {
        bannerView.ivIcon = (ImageView) ViewFinder.findRequiredViewAsType(view, R.id.vw_fe_icon, "field 'ivIcon'", ImageView.class);
        bannerView.tvHeadline = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_fe_tv_headline, view, "field 'tvHeadline'"), R.id.vw_fe_tv_headline, "field 'tvHeadline'", TextView.class);
        bannerView.tvBody = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_fe_tv_body, view, "field 'tvBody'"), R.id.vw_fe_tv_body, "field 'tvBody'", TextView.class);
        // No field keeps the close view; only its listener, built around the banner, is installed.
        ViewFinder.findRequiredView(R.id.vw_fe_iv_close, view, "method 'onCloseClick'").setOnClickListener(new ClickBinding(bannerView, 0));
    }

    @Override
    public void unbind() {
    }
}
