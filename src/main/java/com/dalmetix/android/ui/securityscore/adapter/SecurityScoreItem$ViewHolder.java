package com.dalmetix.android.ui.securityscore.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.securityscore.ScoreView;

import devlight.io.library.ArcProgressStackView;

import unnamed.ScoreState;

/**
 * Holder of the security score card: the score arc and number, the step bars, and (with an
 * organization) the switches that choose whose passwords count. Switching works out the score
 * again for the chosen passwords; at least one switch stays on.
 */
public final class SecurityScoreItem$ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
    public ArcProgressStackView arcProgressStackView;
    public TextView tvSecurityScore;
    public TextView tvInclude;
    public LinearLayout orgView;
    public SwitchCompat swPersonal;
    public SwitchCompat swOrg;
    public ScoreView svAll;
    public ScoreView svDuplicates;
    public ScoreView svWeak;
    public ScoreView svOld;

    public final ScoreState scoreState = new ScoreState();
    public final SecurityScoreItem item;

    public SecurityScoreItem$ViewHolder(View view, SecurityScoreItem item) {
        super(view);
        this.item = item;
        ButterKnife.bind(this, view);
        if (arcProgressStackView != null) {
            arcProgressStackView.setModels(scoreState.models());
        }
        if (swPersonal != null) {
            swPersonal.setOnCheckedChangeListener(this);
        }
        if (swOrg != null) {
            swOrg.setOnCheckedChangeListener(this);
        }
    }

    /** Sets a switch without it counting as the user's change. */
    public void setToggleChecked(SwitchCompat toggle, boolean checked) {
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(checked);
        toggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton toggle, boolean isChecked) {
        boolean personal = swPersonal.isChecked();
        boolean organization = swOrg.isChecked();
        if (!personal && !organization) {
            setToggleChecked((SwitchCompat) toggle, true);
            return;
        }
        Profiles profiles = Profiles.INSTANCE;
        Profile profile = personal && organization ? profiles.getAllProfile()
                : personal ? profiles.getPersonalProfile() : profiles.getOrganizationProfile();
        item.profile = profile;
        item.pvc.scoreProfile = profile;
        item.pvc.loadScores(false);
    }
}
