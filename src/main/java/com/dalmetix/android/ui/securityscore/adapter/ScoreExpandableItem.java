/*
 * Models one expandable group row of the security-score list for a ScoreHeader step: duplicate,
 * weak or old passwords. The row shows the step's name and description, a count with a singular or
 * plural label, and an icon. The icon is a check mark when the count is zero, or an expand arrow
 * that flips when the group is open. Children are supplied through setChildren and handed out
 * through getSubItems. The shown count comes from childCount given at construction, independent of
 * the children list. ViewHolder binds its views with ButterKnife and caches Resources for
 * bindView.
 */
package com.dalmetix.android.ui.securityscore.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseItem;
import unnamed.ClickHook;
import unnamed.IExpandableItem;
import unnamed.IFlexibleParent;
import com.mikepenz.fastadapter.IItem;

public class ScoreExpandableItem extends BaseItem<ScoreExpandableItem.ViewHolder> implements IExpandableItem {

    public final ScoreHeader header;
    /**
     * Number shown in the row and used to choose the icon; it is not derived from children.
     */
    public final int childCount;
    /**
     * Null until setChildren is called; isLeaf reports true while it is null.
     */
    public List<ScoreAdapterItem> children;
    /**
     * Set through setExpanded; bindView reads it to rotate the arrow.
     */
    public boolean expanded;

    public ScoreExpandableItem(ScoreHeader header, int childCount) {
        this.header = header;
        this.childCount = childCount;
    }

    @Override
    public int getType() {
        return R.id.it_sce_title;
    }

    /**
     * Copies the argument into a new list, casting each entry to ScoreAdapterItem, so any other
     * item type throws ClassCastException. Later changes to the argument list do not reach this
     * item.
     */
    public void setChildren(List<IItem<?>> children) {
        this.children = new ArrayList<>();
        for (IItem<?> child : children) {
            this.children.add((ScoreAdapterItem) child);
        }
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public boolean isLeaf() {
        return children == null;
    }

    @NonNull
    @Override
    public List<IItem<?>> getSubItems() {
        // Returns a fresh copy so callers cannot change children. It needs setChildren to have run
        // first, since copying a null list throws NullPointerException.
        return new ArrayList<>(children);
    }

    public IFlexibleParent getParent() {
        return null;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_score_expandable;
    }

    /**
     * The key is the enum constant's name, such as "WEAK", so each step yields one stable key.
     */
    public String getKey() {
        return header.name();
    }

    @Override
    public void bindView(@NonNull ViewHolder holder, @NonNull List<?> list) {
        super.bindView(holder, list);

        Resources r = holder.resources;
        // The title joins two string resources with a space: the step name, then its description.
        String title = r.getString(header.getStepName()) + " " +
                r.getString(header.getStepDescription());

        holder.titleView.setText(title);

        String passwords = childCount + " " +
                r.getString(childCount == 1 ? header.getPasswordKind() : header.getPasswordsKind());
        holder.passwordsView.setText(passwords);

        // A step with nothing to fix shows a check mark at rotation 0; otherwise the arrow is
        // turned 180 degrees when expanded. Rotation is set in both branches because a recycled
        // holder may still carry the previous row's rotation.
        if (childCount == 0) {
            holder.iconView.setImageResource(R.drawable.ic_check_white);
            holder.iconView.setRotation(0);
        } else {
            holder.iconView.setImageResource(R.drawable.ic_expand_more_white);
            holder.iconView.setRotation(isExpanded() ? 180 : 0);
        }
    }

    /**
     * Each constant carries four string resource ids: step name, step headline, and the singular
     * and plural labels for its kind of password.
     */
    public enum ScoreHeader {
        DUPLICATES(R.string.FirstStep, R.string.SecurityScoreStep1Headline,
                R.string.DuplicatePassword, R.string.DuplicatePasswords),
        WEAK(R.string.SecondStep, R.string.SecurityScoreStep2Headline,
                R.string.WeakPassword, R.string.WeakPasswords),
        OLD(R.string.ThirdStep, R.string.SecurityScoreStep3Headline,
                R.string.OldPassword, R.string.OldPasswords);

        private final int stepName;
        private final int stepDescription;
        private final int passwordKind;
        private final int passwordsKind;

        ScoreHeader(int stepName, int stepDescription, int passwordKind, int passwordsKind) {
            this.stepName = stepName;
            this.stepDescription = stepDescription;
            this.passwordKind = passwordKind;
            this.passwordsKind = passwordsKind;
        }

        @StringRes
        public int getPasswordKind() {
            return passwordKind;
        }

        @StringRes
        public int getPasswordsKind() {
            return passwordsKind;
        }

        @StringRes
        public int getStepDescription() {
            return stepDescription;
        }

        @StringRes
        public int getStepName() {
            return stepName;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Read once from the row's context so bindView can look up strings without going back
         * through the view.
         */
        public final Resources resources;

        @BindView(R.id.it_sce_icon)
        public ImageView iconView;

        @BindView(R.id.it_sce_title)
        public TextView titleView;

        @BindView(R.id.it_sce_passwords)
        public TextView passwordsView;

        public ViewHolder(View view) {
            super(view);
            // Must run before bindView reads iconView, titleView or passwordsView, which
            // ButterKnife fills through the matching binding class.
            ButterKnife.bind(this, view);
            resources = view.getContext().getResources();
        }
    }

    /**
     * Click hook for this item type. It makes the whole row the click target when the holder is
     * this class's ViewHolder, and defers to ClickHook's own choice for any other holder.
     */
    public static abstract class ScoreItemBase extends ClickHook<ScoreExpandableItem> {

        @Override
        public View getClickView(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return viewHolder.itemView;
            }

            return super.getClickView(viewHolder);
        }

    }
}
