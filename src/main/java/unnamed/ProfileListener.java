/*
 * Callback interface that receives a Profile through onProfile.
 */
package unnamed;

import com.dalmetix.android.ui.profile.core.Profile;

public interface ProfileListener {
    void onProfile(Profile profile);
}
