package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.secure_item.view.ViewSecureItemWebsiteFragment;

/**
 * Clicks of the website view screen, picked by kind: 0 copies the address; 1 and 2 (the code and
 * its copy icon) copy the current one-time code; 3, 4 and 5 (icon, address, login icon) open the
 * website; 6 and 7 (the app row and its open icon) open the app.
 */
public final class ViewItemClickListener implements View.OnClickListener {
    public final ViewSecureItemWebsiteFragment fragment;
    public final int kind;

    public ViewItemClickListener(ViewSecureItemWebsiteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                SecureItem item = fragment.getSecureItem();
                if (item == null || item.getLoginUrl() == null) {
                    return;
                }
                new ClipboardHelper(fragment.requireContext()).copy(item.getLoginUrl(), false);
                // From Android 13 the system confirms clipboard changes itself.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    Toast.makeText(fragment.getContext(), R.string.CopiedToClipboard, Toast.LENGTH_LONG).show();
                }
                fragment.markItemUsed(item);
                return;
            }
            case 1:
            case 2:
                fragment.copyTwoFaCode();
                return;
            case 3:
            case 4:
            case 5:
                fragment.openWebsite();
                return;
            default:
                fragment.launchApp();
        }
    }
}
