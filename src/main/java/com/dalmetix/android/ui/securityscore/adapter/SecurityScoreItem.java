/*
 * Binds the security score header. It rounds the calculator's score and shows it; when that score
 * differs from the holder's stored state, it sets the matching color and posts an animation task.
 * It then sets the personal and organization toggles from the current profile, or hides the
 * organization controls when there is no organization profile. Last, it fills four counters with
 * the calculator's item groups, each measured against the number of analyzed items.
 */
package com.dalmetix.android.ui.securityscore.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.securityscore.SecurityScore;
import com.dalmetix.android.ui.securityscore.SecurityScoreFragment;

import java.util.List;

import unnamed.BaseItem;
import unnamed.Logger2;
import unnamed.ScoreState;
import unnamed.SecurityScoreCalculator;

public final class SecurityScoreItem extends BaseItem {
    public final Context context;

    public final SecurityScoreFragment pvc;

    public final SecurityScoreCalculator calculator;

    /**
     * The current profile filter. While it is null, the toggles keep whatever state the holder
     * already has.
     */
    public Profile profile;

    public SecurityScoreItem(Context context, SecurityScoreFragment pvc, SecurityScoreCalculator calculator) {
        this.context = context;
        this.pvc = pvc;
        this.calculator = calculator;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, List list) {
        SecurityScoreItem$ViewHolder viewHolder1 = (SecurityScoreItem$ViewHolder) viewHolder;
        super.bindViewHolder(viewHolder1, list);

        SecurityScoreCalculator calculator = this.calculator;
        // Rounds to a whole number: 72.5 becomes 73 and 72.4 becomes 72.
        int score = Math.round(calculator.score);

        SecurityScore securityScore = SecurityScore.from(score);
        viewHolder1.tvSecurityScore.setText(String.valueOf(score));
        Logger2.debug("set score %s to %s", score, this);
        ScoreState state = viewHolder1.scoreState;
        // Skips recoloring and animation when a rebind carries the same score the holder's state
        // already has.
        if (state.score != score) {
            state.color = ContextCompat.getColor(this.context, securityScore.getColorRes());
            int color = state.color;
            viewHolder1.arcProgressStackView.setTextColor(color);
            // Posting puts the task on the arc view's message queue, so it runs on the UI thread
            // after this bind returns.
            viewHolder1.arcProgressStackView.post(new SecurityScoreAnimationTask(viewHolder1, score));
        }

        Profiles instance = Profiles.INSTANCE;

        Profile organizationProfile = instance.getOrganizationProfile();
        if (organizationProfile != null) {
            viewHolder1.swOrg.setText(organizationProfile.subtitle);
            if (this.profile != null) {
                // The all profile checks both toggles, the personal or organization profile checks
                // only its own toggle, and any other profile leaves both unchecked.
                boolean isAllPasswords = this.profile.equals(instance.getAllProfile());
                boolean isPersonalPasswords = isAllPasswords || this.profile.equals(instance.getPersonalProfile());

                viewHolder1.setToggleChecked(viewHolder1.swPersonal, isPersonalPasswords);

                boolean isOrganizationsPasswords = isAllPasswords || this.profile.equals(instance.getOrganizationProfile());

                viewHolder1.setToggleChecked(viewHolder1.swOrg, isOrganizationsPasswords);

            }
        } else {
            // With no organization profile, the organization toggle and the include label are
            // hidden. This method never sets them visible again.
            viewHolder1.orgView.setVisibility(View.GONE);
            viewHolder1.tvInclude.setVisibility(View.GONE);
        }

        final int size = calculator.analyzedItems.size();

        // Every counter uses the analyzed count as its total, so the all counter is always full;
        // with 20 analyzed items and 3 reused ones, the counters read 20 of 20 and 3 of 20.
        viewHolder1.svAll.setScore(size, size);
        viewHolder1.svDuplicates.setScore(calculator.reusedItems.size(), size);
        viewHolder1.svWeak.setScore(calculator.weakItems.size(), size);
        viewHolder1.svOld.setScore(calculator.oldItems.size(), size);

    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        // The holder receives this item as well as the view.
        return new SecurityScoreItem$ViewHolder(view, this);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.view_security_score;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final int getType() {
        return R.id.it_hd_title;
    }
}
