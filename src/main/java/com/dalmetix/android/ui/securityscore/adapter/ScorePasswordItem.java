/*
 * Binds one password row of the security score list from a SecureItemStats record and its
 * SecureItem. The row shows the name, the subtitle, the password in a monospace face, a strength
 * bar, the days since the last change and an ignore checkbox. The row listens to its own checkbox:
 * when the user toggles it, a database request runs off the main thread and its result goes to a
 * dialog handler on the main thread. The int field picks the row's alternating background shade,
 * and the item's id serves as its key.
 */
package com.dalmetix.android.ui.securityscore.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemStats;

import java.util.List;

import com.mikepenz.fastadapter.IParentItem;
import com.mikepenz.fastadapter.ISubItem;

import org.joda.time.DateTime;
import org.joda.time.Days;

import unnamed.AndroidSchedulers;
import unnamed.BaseItem;
import unnamed.DialogEventHandler;
import unnamed.FormFillRequest;
import unnamed.Functions;
import unnamed.SecureDatabaseHelper;

public final class ScorePasswordItem extends BaseItem implements ISubItem, CompoundButton.OnCheckedChangeListener {
    /**
     * Parity picks the background. Even values such as 0, 2 and 4 give white; odd values such as 1
     * and 3 give almost white.
     */
    public final int stats;

    public final SecureItemStats item;

    /**
     * Taken from the stats record at construction, so it reflects that record's item as it was
     * when the row was built.
     */
    public final SecureItem position;

    public ScorePasswordItem(int stats, SecureItemStats position) {
        this.stats = stats;
        this.item = position;
        this.position = position.getSecureItem();
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, List list) {
        super.bindViewHolder(viewHolder, list);

        ScorePasswordSubItem.ViewHolder viewHolder1 = (ScorePasswordSubItem.ViewHolder) viewHolder;

        viewHolder1.tvTitle.setText(this.position.getName());
        viewHolder1.tvSubTitle.setText(this.position.getSubTitle());

        String password = this.item.getPassword();
        viewHolder1.tvPassword.setText(password);
        viewHolder1.tvPassword.setTypeface(Typeface.create("serif-monospace", Typeface.NORMAL));

        viewHolder1.passwordStrengthBar.setStrength(this.item.getStrength());

        DateTime lastPasswordChangeDate = this.item.getLastPasswordChangeDate();
        viewHolder1.tvAge.setVisibility(View.VISIBLE);
        // Counts whole days from the last change to now; a change 10 days and 5 hours ago gives
        // 10.
        int ageInDays = Days.daysBetween(lastPasswordChangeDate, DateTime.now()).getDays();
        // A change date later than the current time gives a negative count, which is shown as 0.
        if (ageInDays < 0) {
            ageInDays = 0;
        }
        viewHolder1.tvAge.setText(String.valueOf(ageInDays));

        viewHolder1.rootView.setBackgroundColor(ContextCompat.getColor(viewHolder1.rootView.getContext(), this.stats % 2 == 0 ? R.color.white : R.color.almost_white));

        // Detaching the listener first stops setChecked from firing onCheckedChanged during
        // binding. Otherwise every rebind or recycle would send the stored value back through the
        // database request.
        viewHolder1.chIgnored.setOnCheckedChangeListener(null);
        viewHolder1.chIgnored.setChecked(this.item.isIgnore());
        viewHolder1.chIgnored.setOnCheckedChangeListener(this);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        return new ScorePasswordSubItem.ViewHolder(view);
    }

    public final String getKey() {
        // Keyed by the secure item's id, so rows rebuilt for the same item get the same key.
        return this.position.getId();
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_score_password;
    }

    @Override
    public final IParentItem getParent() {
        return null;
    }

    @Override
    public final void setParent(IParentItem parent) {
    }

    @Override
    public final int getType() {
        return R.id.it_scp_account;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Maps the database helper's observed instance through a request that holds this row and
        // the new checked state. That work runs on the io scheduler, its result is observed on the
        // main thread, and the result goes to a handler built with the checkbox's context.
        SecureDatabaseHelper.observeInstance().map(new FormFillRequest(1, this, isChecked)).subscribeOn(Functions.io).observeOn(AndroidSchedulers.mainThread()).toFlowable().subscribe(new DialogEventHandler(compoundButton.getContext(), 6));
    }
}
