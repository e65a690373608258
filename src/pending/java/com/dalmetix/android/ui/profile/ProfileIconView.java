package com.dalmetix.android.ui.profile;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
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

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;

import unnamed.ManifestCache;
import unnamed.BaseRequestOptions;
import unnamed.RequestBuilder;
import unnamed.Digestible;
import unnamed.StringSignature;
import unnamed.RequestManager;
import unnamed.DigestKey;
import unnamed.RequestOptions;
import unnamed.CircleCrop;

/**
 * Circular profile icon whose cached image is keyed by an hourly signature, and falls back to the
 * profile's own icon on error.
 */
public class ProfileIconView extends FrameLayout {

    public StringSignature signature;

    @BindView
    ImageView imageView;

    public ProfileIconView(@NonNull Context context) {
        super(context);
        inflate(getContext(), R.layout.view_profile, this);
        ButterKnife.a(this, this);
    }

    public ProfileIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_profile, this);
        ButterKnife.a(this, this);
    }

    public ProfileIconView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_profile, this);
        ButterKnife.a(this, this);
    }

    public void setProfile(Profile profile) {
        // The signature has hour precision, so within one hour a cached icon is reused and in the
        // next hour it is fetched again.
        StringSignature signature = new StringSignature(DateTime.now().toString("yyyyMMddHH"));
        // The field is replaced only when the hour has changed. Either way it ends up equal to the
        // current hour's signature.
        if (!signature.equals(this.signature)) {
            this.signature = signature;
        }
        RequestManager requestManager = Glide.with(getContext());
        Uri uri = profile.getUri();
        RequestBuilder builder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        RequestBuilder request = builder.load(uri);
        if (uri != null && "android.resource".equals(uri.getScheme())) {
            // Resource URIs are keyed by app version and night mode
            Context context = builder.context;
            BaseRequestOptions themed = (RequestBuilder) request.theme(context.getTheme());
            String packageName = context.getPackageName();
            ConcurrentHashMap versionKeys = ManifestCache.versionKeys;
            Digestible versionKey = (Digestible) versionKeys.get(packageName);
            // Computed once per package and cached for the life of the process.
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                    packageInfo = null;
                }
                // Without package info a random UUID is used. The key then stays stable while the
                // process lives, but differs after a restart, so cached resource icons are not
                // reused.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                StringSignature newKey = new StringSignature(version);
                // If two threads race, the first key stored wins and both use it.
                versionKey = (Digestible) versionKeys.putIfAbsent(packageName, newKey);
                if (versionKey == null) {
                    versionKey = newKey;
                }
            }
            // 0x30 is the night-mode bit mask of uiMode. Day and night therefore get different
            // keys, so a themed resource is not served across a mode change.
            int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
            request = (RequestBuilder) themed.signature(new DigestKey(nightMode, versionKey));
        }
        // Crops the image to a circle; the profile's own icon is shown if the load fails.
        request.apply(((RequestOptions) ((RequestOptions) new RequestOptions().signature(this.signature)).transform(new CircleCrop(), true)).error(profile.getIcon(getContext()))).into(imageView);
    }
}
