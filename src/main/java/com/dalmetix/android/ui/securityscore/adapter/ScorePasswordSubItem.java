/*
 * Builds and draws the password rows of one security-score section. createSubItems turns a list of
 * SecureItemStats into adapter items: first a ScorePasswordHeaderSubItem, then one
 * ScorePasswordSubItem per entry. For the DUPLICATES section it sorts the entries by password and
 * puts a ScoreDuplicatedHeaderSubItem with the group size in front of each run of equal passwords.
 * bindView fills the ViewHolder from the entry's stats. Each row's ignore checkbox writes the new
 * flag to the stats row through an observable chain and posts a SecurityScoreIgnoreEvent once that
 * write succeeds.
 */
package com.dalmetix.android.ui.securityscore.adapter;

import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Objects;
import com.google.common.collect.Ordering;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemStats;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.base.icon.EyeIconView;
import com.dalmetix.android.ui.securityscore.event.SecurityScoreIgnoreEvent;
import com.dalmetix.android.widget.PasswordStrengthBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

import unnamed.ResultFactory;
import unnamed.SecureDatabaseHelper;
import unnamed.EventBusWrapper;
import unnamed.ContextListObserver;
import unnamed.DalmeTixDao;
import unnamed.SchedulerTransformer;
import unnamed.ResultSingle;
import unnamed.ItemClickHook;

public class ScorePasswordSubItem extends ScoreAdapterItem implements CompoundButton.OnCheckedChangeListener {

    /**
     * For this item's holders, the click hook uses the whole row (rootView) as the click target.
     * Other holders fall back to the default view.
     */
    public abstract static class ScorePasswordViewProvider extends ItemClickHook<ScorePasswordSubItem> {

        @Override
        public View getClickView(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ScorePasswordSubItem.ViewHolder) {
                return ((ScorePasswordSubItem.ViewHolder) viewHolder).rootView;
            } else {
                return super.getClickView(viewHolder);
            }
        }

    }

    public static class ViewHolder extends ScoreAdapterItem.ScoreItemViewHolder {

        @BindView(R.id.it_scp_root)
        public ConstraintLayout rootView;

        @BindView(R.id.it_scp_title)
        public TextView tvTitle;

        @BindView(R.id.it_scp_sub_title)
        public TextView tvSubTitle;

        @BindView(R.id.it_scp_password)
        public TextView tvPassword;

        @BindView(R.id.it_scp_view_password)
        public EyeIconView eyeIconView;

        @BindView(R.id.it_scp_password_strength)
        public PasswordStrengthBar passwordStrengthBar;

        @BindView(R.id.it_scp_password_age)
        public TextView tvAge;

        @BindView(R.id.it_scp_password_ch_ignore)
        public CheckBox chIgnored;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.it_scp_view_password)
        public void onClick() {
            // A null transformation means the password is shown in plain text, so a tap masks it
            // and sets FPB_EYE. Otherwise the tap unmasks it and sets FPB_EYE_OFF.
            IconFont.Icon iconChar;
            if (tvPassword.getTransformationMethod() == null) {
                iconChar = IconFont.Icon.FPB_EYE;
                tvPassword.setTransformationMethod(new PasswordTransformationMethod());
            } else {
                iconChar = IconFont.Icon.FPB_EYE_OFF;
                tvPassword.setTransformationMethod(null);
            }
            eyeIconView.setIcon(iconChar);
            tvPassword.setCursorVisible(false);
        }

    }

    /**
     * A null or empty stats list gives an empty result with no header. For DUPLICATES the caller's
     * list is sorted in place, so its order changes.
     */
    public static List<ScoreAdapterItem> createSubItems(ScoreExpandableItem.ScoreHeader header, List<SecureItemStats> stats) {
        List<ScoreAdapterItem> result = new ArrayList<>();
        if (stats != null && stats.size() != 0) {
            result.add(new ScorePasswordHeaderSubItem());
            if (header == ScoreExpandableItem.ScoreHeader.DUPLICATES) {
                Collections.sort(stats, new Ordering<SecureItemStats>() {

                    @Override
                    public int compare(SecureItemStats stats1, SecureItemStats stats2) {
                        // Null entries and entries with a null password sort first and count as
                        // equal to each other. All other entries use String ordering, which puts
                        // equal passwords next to each other.
                        boolean isEmpty1 = stats1 == null || stats1.getPassword() == null;
                        boolean isEmpty2 = stats2 == null || stats2.getPassword() == null;
                        if (isEmpty1) {
                            return isEmpty2 ? 0 : -1;
                        } else {
                            if (isEmpty2) {
                                return 1;
                            }
                            return stats1.getPassword().compareTo(stats2.getPassword());
                        }
                    }

                });
            }
            String prevDuplicate = null;
            int index;
            int i;
            int duplicateCount = 0;
            // Trace for DUPLICATES with sorted passwords a, a, b. i=0 gives count 1, result [H,
            // P0]. i=1 matches, count 2, result [H, P0, P1]. i=2 differs, so a D(2) header goes in
            // at index 3-2=1 and count resets to 1, then P2 is added. After the loop a D(1) header
            // goes in at index 5-1=4, giving [H, D2, P0, P1, D1, P2].
            for (i = 0; i < stats.size(); i++) {
                SecureItemStats currItem = stats.get(i);
                if (header == ScoreExpandableItem.ScoreHeader.DUPLICATES) {
                    // Compare with previous item
                    if (i == 0 || Objects.equal(prevDuplicate, currItem.getPassword())) {
                        duplicateCount++;
                    } else {
                        // Previous group is finished
                        // Add header before this password start
                        index = result.size() - duplicateCount;
                        // duplicateCount rows were just appended, so result.size() minus that
                        // count is where the finished group starts.
                        result.add(index, new ScoreDuplicatedHeaderSubItem(duplicateCount));
                        // Reset duplicate size counter
                        duplicateCount = 1;
                    }
                    // Objects.equal treats two null passwords as equal, so entries with no
                    // password form one group.
                    prevDuplicate = currItem.getPassword();
                }
                // Add sub item
                result.add(new ScorePasswordSubItem(i, currItem));
            }

            // Add additional item for last subsection
            if (header == ScoreExpandableItem.ScoreHeader.DUPLICATES) {
                // Add header before this password start
                index = result.size() - duplicateCount;
                // The loop closes a group only when the next password differs, so the last group's
                // header is inserted here. A group of one still gets a header showing 1.
                result.add(index, new ScoreDuplicatedHeaderSubItem(duplicateCount));
            }
        }
        return result;
    }

    /**
     * The secure item taken from the stats entry. It gives the row's title, subtitle and item key.
     */
    public final SecureItem mPassword;

    public final SecureItemStats mStats;

    /**
     * Position of the entry in the sorted list. bindView uses it to alternate row backgrounds.
     */
    public final int mCount;

    /**
     * Not set inside this class, so getParent returns null until some other code assigns it.
     */
    public ScoreExpandableItem mParent;

    /**
     * stats must not be null, because its secure item is read right away.
     */
    public ScorePasswordSubItem(int count, SecureItemStats stats) {
        this.mCount = count;
        this.mStats = stats;
        this.mPassword = stats.getSecureItem();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_score_password;
    }

    @Override
    public int getType() {
        // The view type is an id resource, which keeps it distinct from the other item types that
        // use their own ids.
        return R.id.it_scp_account;
    }

    @Override
    public ScoreExpandableItem getParent() {
        return this.mParent;
    }

    public SecureItem getSecureItem() {
        return this.mPassword;
    }

    @Override
    public String getItemKey() {
        return this.mPassword.getId();
    }

    @Override
    public void bindView(@NonNull ScoreAdapterItem.ScoreItemViewHolder holder, @NonNull List<?> payloads) {
        super.bindView(holder, payloads);

        final ViewHolder vh = (ViewHolder) holder;

        vh.tvTitle.setText(this.mPassword.getName());
        vh.tvSubTitle.setText(this.mPassword.getSubTitle());
        String password = this.mStats.getPassword();
        vh.tvPassword.setText(password);
        vh.tvPassword.setTypeface(Typeface.create("serif-monospace", Typeface.NORMAL));

        vh.passwordStrengthBar.setStrength(this.mStats.getStrength());

        DateTime createTime = this.mStats.getLastPasswordChangeDate();
        vh.tvAge.setVisibility(View.VISIBLE);
        // Whole days since the last password change. A change date in the future gives a negative
        // count, which is clamped to 0, so a date one day ahead shows 0.
        Days days = Days.daysBetween(createTime, DateTime.now());
        int daysInt = days.getDays();
        if (daysInt < 0) {
            daysInt = 0;
        }
        vh.tvAge.setText(String.valueOf(daysInt));

        // Even positions get white and odd ones almost_white. For example, rows 0, 1, 2 come out
        // as white, almost_white, white.
        vh.rootView.setBackgroundColor(ContextCompat.getColor(vh.rootView.getContext(), (mCount % 2 == 0) ? R.color.white : R.color.almost_white));

        // Prevent un-intentional call
        vh.chIgnored.setOnCheckedChangeListener(null);
        vh.chIgnored.setChecked(this.mStats.isIgnore());
        // The listener is this item, so a recycled holder reports toggles to the item that was
        // bound to it last.
        vh.chIgnored.setOnCheckedChangeListener(this);
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View v) {
        return new ViewHolder(v);
    }

    /**
     * Sets the ignore flag on mStats, stamps its modified date and writes the stats row. Any exception comes back as a failure
     * result and is not thrown.
     */
    private ResultSingle applyIgnored(boolean ignore, SecureDatabaseHelper session) throws Exception {
        try {
            // The ignore flag lives on the item's stats row.
            DalmeTixDao statsDao = new DalmeTixDao(session, 5);
            mStats.setIgnore(ignore);
            // Update stat
            mStats.setLastModifiedDate();
            statsDao.update(mStats);
            // The success value pairs the updated stats with the new flag, which onResult turns
            // into the event.
            return ResultFactory.success(new Pair<>(mStats, ignore));

        } catch (Exception e) {
            return ResultFactory.failure(e);
        }
    }

    /**
     * Runs on every user toggle. It gets a database session, applies the flag through applyIgnored
     * and posts the event only for a successful result. The checkbox's context is passed to
     * ContextListObserver.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        // Update database
        SecureDatabaseHelper.observeInstance()
                .flatMap(session -> applyIgnored(isChecked, session))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ContextListObserver<Pair<SecureItemStats, Boolean>>(buttonView.getContext()) {
                    @Override
                    public void onResult(@NonNull Pair<SecureItemStats, Boolean> data) {
                        // Notify data changed
                        EventBusWrapper.getInstance().post(new SecurityScoreIgnoreEvent(data.first, data.second));
                    }
                });
    }

}
