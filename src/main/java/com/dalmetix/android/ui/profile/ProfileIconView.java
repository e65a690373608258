/*
 * A frame that inflates a single image view and uses Glide to load a profile's picture into it,
 * cropped to a circle. Each setProfile call derives a cache signature from the current hour. A
 * cached image for the same URI is reused within that hour and fetched again once the hour text
 * changes. If the load fails, the profile's own icon drawable is shown instead.
 */
package com.dalmetix.android.ui.profile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.profile.core.Profile;


import org.joda.time.DateTime;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

public class ProfileIconView extends FrameLayout {

    /**
     * The Glide signature used for loads; it is replaced only when the hour text changes.
     */
    public ObjectKey signature;

    @BindView(R.id.vw_pr_image)
    ImageView imageView;

    public ProfileIconView(@NonNull Context context) {
        super(context);
        // Each constructor inflates the layout into this frame before binding, so the image child
        // exists when ButterKnife looks it up.
        inflate(getContext(), R.layout.view_profile, this);
        ButterKnife.bind(this, this);
    }

    public ProfileIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_profile, this);
        ButterKnife.bind(this, this);
    }

    public ProfileIconView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_profile, this);
        ButterKnife.bind(this, this);
    }

    public void setProfile(Profile profile) {
        // The key has hour precision. Any two calls within the same clock hour produce the same
        // text, so the new ObjectKey equals the stored one and the field is kept.
        ObjectKey signature = new ObjectKey(DateTime.now().toString("yyyyMMddHH"));
        if (!signature.equals(this.signature)) {
            this.signature = signature;
        }
        RequestManager requestManager = Glide.with(getContext());
        Uri uri = profile.getUri();
        // For resource URIs Glide keys the image by app version and night mode itself.
        RequestBuilder<Drawable> request = requestManager.load(uri);
        // The error drawable comes from the profile itself, so a failed load still shows an icon
        // specific to that profile.
        request.apply(new RequestOptions().signature(this.signature).transform(new CircleCrop()).error(profile.getIcon(getContext()))).into(imageView);
    }
}
