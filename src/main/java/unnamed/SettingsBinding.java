/*
 * Inflates the settings screen's layout and keeps typed references to its twenty-one child views
 * and the scrolling root, so callers reach them without repeated lookups. The constructor is
 * private, so inflate is how a binding is built; it finds each view by id through require, which
 * throws if one is missing, so no field is ever null. Field names differ from the layout ids
 * (emailSubText is bound to fr_st_api_marker, expiryLabel to fr_st_valid_trough_title). Only the
 * position of each argument in inflate pairs an id with its field, so a new view must be added at
 * the same position in both the constructor and the call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetix.android.R;

/** View binding of layout fragment_settings (the settings hub). */
public final class SettingsBinding implements ViewBinding {
    /**
     * inflate casts the layout's top view to this type, so the layout's root must be a
     * NestedScrollView or inflation fails with ClassCastException.
     */
    public final NestedScrollView root;
    public final LinearLayout accessibilitySection;
    public final SwitchCompat accessibilitySwitch;
    public final SwitchCompat autofillSwitch;
    public final TextView backupRow;
    public final TextView contactFormRow;
    public final TextView developerToolsRow;
    public final TextView emailText;
    public final TextView emailSubText;
    public final TextView expiryLabel;
    public final TextView expiryText;
    public final TextView generalRow;
    public final TextView legalRow;
    public final ImageView profileProgressIcon;
    public final LinearLayout profileProgressRow;
    public final TextView recycleBinRow;
    public final TextView securityRow;
    public final TextView sendLogsRow;
    public final TextView supportRow;
    public final Button upgradeButton;
    public final TextView upgradeRow;
    public final TextView versionText;

    /**
     * Values arrive only from inflate, each already checked to be non-null by require.
     */
    private SettingsBinding(NestedScrollView root, LinearLayout accessibilitySection, SwitchCompat accessibilitySwitch, SwitchCompat autofillSwitch, TextView backupRow, TextView contactFormRow, TextView developerToolsRow, TextView emailText, TextView emailSubText, TextView expiryLabel, TextView expiryText, TextView generalRow, TextView legalRow, ImageView profileProgressIcon, LinearLayout profileProgressRow, TextView recycleBinRow, TextView securityRow, TextView sendLogsRow, TextView supportRow, Button upgradeButton, TextView upgradeRow, TextView versionText) {
        this.root = root;
        this.accessibilitySection = accessibilitySection;
        this.accessibilitySwitch = accessibilitySwitch;
        this.autofillSwitch = autofillSwitch;
        this.backupRow = backupRow;
        this.contactFormRow = contactFormRow;
        this.developerToolsRow = developerToolsRow;
        this.emailText = emailText;
        this.emailSubText = emailSubText;
        this.expiryLabel = expiryLabel;
        this.expiryText = expiryText;
        this.generalRow = generalRow;
        this.legalRow = legalRow;
        this.profileProgressIcon = profileProgressIcon;
        this.profileProgressRow = profileProgressRow;
        this.recycleBinRow = recycleBinRow;
        this.securityRow = securityRow;
        this.sendLogsRow = sendLogsRow;
        this.supportRow = supportRow;
        this.upgradeButton = upgradeButton;
        this.upgradeRow = upgradeRow;
        this.versionText = versionText;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; a non-null parent still supplies the layout
        // parameters the new view is measured with.
        View view = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent fails here with a NullPointerException.
            parent.addView(view);
        }
        // The type of each require call is inferred from the constructor parameter at the same
        // position, so a view whose class does not match that parameter fails here with
        // ClassCastException.
        return new SettingsBinding((NestedScrollView) view,
                require(view, R.id.fr_st_auto_login),
                require(view, R.id.fr_st_enable_accessibility_auto_login),
                require(view, R.id.fr_st_enable_autofill_auto_login),
                require(view, R.id.fr_st_backup),
                require(view, R.id.fr_st_feedback),
                require(view, R.id.fr_st_developer_tools),
                require(view, R.id.fr_st_email),
                require(view, R.id.fr_st_api_marker),
                require(view, R.id.fr_st_valid_trough_title),
                require(view, R.id.fr_st_valid_trough),
                require(view, R.id.fr_st_general),
                require(view, R.id.fr_st_legal),
                require(view, R.id.fr_st_iv_profile_complete_status),
                require(view, R.id.fr_st_root_profile_complete_status),
                require(view, R.id.fr_st_recycle_bin),
                require(view, R.id.fr_st_security),
                require(view, R.id.fr_st_send_logs),
                require(view, R.id.fr_st_support_center),
                require(view, R.id.fr_st_button_subscription),
                require(view, R.id.fr_st_subscription_type),
                require(view, R.id.fr_st_version));
    }

    /**
     * A missing view fails inflation at once, with the id's resource name in the message, rather
     * than leaving a null field to fail at first use.
     */
    private static <T extends View> T require(View root, int id) {
        // T comes from the caller's expected type, so the unchecked cast takes effect at the call
        // site in inflate.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
