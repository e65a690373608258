/*
 * Receives the result of an image load for an identity screen. The loaded bitmap is always stored
 * on the presenter's fragment. When the presenter's force flag is set, or the identity has no
 * avatar yet, the bitmap is also encoded and saved on the identity and shown in the avatar view. A
 * failed load changes nothing.
 */
package com.dalmetix.android.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.dalmetix.android.database.beans.UserIdentity;

import java.io.ByteArrayOutputStream;

import unnamed.IdentityPresenter;
import unnamed.ImageLoadCallback;

public final class AvatarLoadCallback extends ImageLoadCallback {
    public final IdentityPresenter presenter;

    public AvatarLoadCallback(IdentityPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public final void onLoaded(Object o) {
        Bitmap bitmap = (Bitmap) o;
        IdentityPresenter identityPresenter = this.presenter;
        identityPresenter.fragment.avatarBitmap = bitmap;
        // An existing avatar is replaced only when forced; otherwise the bitmap is just kept on
        // the fragment.
        if (identityPresenter.force || !identityPresenter.fragment.identity.hasAvatar()) {
            IdentityFragment identityFragment = identityPresenter.fragment;
            Bitmap avatarBitmap = identityFragment.avatarBitmap;
            if (avatarBitmap != null) {
                UserIdentity identity = identityFragment.identity;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                // Flag 0 is Base64.DEFAULT, which wraps the encoded string with line breaks every
                // 76 characters.
                identity.setGravatar(Base64.encodeToString(stream.toByteArray(), 0));
                identityFragment.avatarView.setImageBitmap(identityFragment.avatarBitmap);
            }
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }
}
