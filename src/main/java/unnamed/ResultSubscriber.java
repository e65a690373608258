package unnamed;

import android.content.Context;

import com.google.common.base.Optional;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Settings;
import com.dalmetix.android.ui.dialog.AppChooserDialog;
import com.dalmetix.android.ui.securebrowser.SecureBrowserFragment;

import java.util.List;

/**
 * Results of the settings screens' loads: the secure browser's search engine setting (kind 0)
 * and the items its address bar suggests (kind 1); the installed browsers offered as the default
 * browser (kind 2).
 */
public final class ResultSubscriber extends AsyncLoader {
    public final Object target;
    public final int kind;

    public ResultSubscriber(Object target, Context context, int kind) {
        super(context, 0);
        this.target = target;
        this.kind = kind;
    }

    public ResultSubscriber(Context context, int kind) {
        this(null, context, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Object result) {
        switch (kind) {
            case 0: {
                // Only a non-empty setting replaces the default search engine.
                Optional<Settings> setting = (Optional<Settings>) result;
                if (setting.isPresent() && !StringUtils.isEmpty(setting.get().getValue())) {
                    ((SecureBrowserFragment) target).searchEngineUrl = setting.get().getValue();
                }
                break;
            }
            case 1:
                ((SecureBrowserFragment) target).suggestionAdapter.setItems((List<SecureItem>) result);
                break;
            default:
                new AppChooserDialog().showChooser(context, (List<AppChooserDialog.AppInfo>) result, AppChooserDialog.Type.DEFAULT_BROWSER);
                break;
        }
    }
}
