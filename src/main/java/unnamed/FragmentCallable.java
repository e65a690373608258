package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.ui.dialog.AppChooserDialog;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.securityscore.SecurityScoreFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Background work of a screen, picked by kind: 1 works out the security score of the current
 * profile, or of the passwords chosen on the score card (the screen's calculator keeps the weak, reused and old items); 2 lists the installed
 * browsers, for the default-browser choice.
 */
public final class FragmentCallable implements Callable<Object> {
    public final int kind;
    public final Fragment fragment;
    public final boolean flag;

    public FragmentCallable(int kind, Fragment fragment, boolean flag) {
        this.kind = kind;
        this.fragment = fragment;
        this.flag = flag;
    }

    public FragmentCallable(Fragment fragment, int kind) {
        this(kind, fragment, false);
    }

    @Override
    public Object call() {
        switch (kind) {
            case 1:
                SecurityScoreFragment scoreFragment = (SecurityScoreFragment) fragment;
                Profile profile = scoreFragment.scoreProfile != null ? scoreFragment.scoreProfile : Profiles.INSTANCE.getCurrentProfile();
                return scoreFragment.securityGroups.calculateScore(profile);
            case 2: {
                PackageManager packageManager = fragment.requireContext().getPackageManager();
                List<AppChooserDialog.AppInfo> browsers = new ArrayList<>();
                for (ResolveInfo info : packageManager.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0)) {
                    browsers.add(new AppChooserDialog.AppInfo(info.loadLabel(packageManager).toString(), info.loadIcon(packageManager), info.activityInfo.packageName));
                }
                return browsers;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
