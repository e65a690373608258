package unnamed;

import com.bumptech.glide.Glide;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.fragment.AvatarLoadCallback;
import com.dalmetix.android.fragment.IdentityFragment;

/**
 * Loads the gravatar of the identity's email into the identity screen. With force the loaded
 * picture replaces the identity's own; otherwise only an identity without a picture takes it.
 */
public final class IdentityPresenter {
    public final IdentityFragment fragment;
    public final boolean force;

    public IdentityPresenter(IdentityFragment fragment, boolean force) {
        this.fragment = fragment;
        this.force = force;
    }

    public final void load() {
        SecureItem email = fragment.identity.getEmail();
        if (email == null || email.getSubTitle() == null || fragment.getContext() == null) {
            return;
        }
        Glide.with(fragment).asBitmap().load(GravatarUtils.urlFor(email.getSubTitle())).into(new AvatarLoadCallback(this));
    }
}
