package unnamed;

import android.content.Context;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.emergency.model.EmergencySource;

import java.util.Arrays;

/**
 * Starts setting up emergency access: the user picks which items it covers (some, or all), and
 * the choice goes out as an EmergencyNewEvent.
 */
public final class SettingsLauncher {

    public void launch(Context context) {
        MultiModeArrayAdapter adapter = new MultiModeArrayAdapter(context, 0, Arrays.asList(EmergencySource.INDIVIDUAL, EmergencySource.FULL), 1);
        new AlertDialogBuilder(context)
                .setTitle(context.getText(R.string.EmergencySetupAccessHeadline))
                .setAdapter(adapter, new DialogClickListener(adapter, 7))
                .show();
    }
}
