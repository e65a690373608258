package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.R;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.share.widget.RecipientsView;
import com.dalmetix.android.v6.ui.sharing.main.item.SharedByMeItemV5$ViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class SharedByMeItem extends AbstractFlexibleItem implements CountedValue {

    public long itemId;

    public final ShareBatch shareBatch;

    public final ArrayList recipients;

    public final Permission permission;

    public final String foldersNames;

    public final String itemsNames;

    public final boolean disableDelete;

    public final String title;

    public SharedByMeItem(ShareBatch shareBatch, ArrayList recipients, Permission permission, String foldersNames, String itemsNames, boolean disableDelete) {
        this.shareBatch = shareBatch;
        this.recipients = recipients;
        this.permission = permission;
        this.foldersNames = foldersNames;
        this.itemsNames = itemsNames;
        this.disableDelete = disableDelete;
        this.itemId = (long) shareBatch.hashCode();
        this.title = shareBatch.getNickname();
    }

    @Override
    public final int getLayout() {
        return R.layout.item_shared_by_me;
    }

    @Override
    public final long getItemId() {
        return this.itemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedByMeItem)) {
            return false;
        }
        SharedByMeItem sharedByMeItem = (SharedByMeItem) obj;
        if (!this.shareBatch.equals(sharedByMeItem.shareBatch)) {
            return false;
        }
        if (!this.recipients.equals(sharedByMeItem.recipients)) {
            return false;
        }
        if (this.permission != sharedByMeItem.permission) {
            return false;
        }
        if (!Intrinsics.areEqual(this.foldersNames, sharedByMeItem.foldersNames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemsNames, sharedByMeItem.itemsNames)) {
            return false;
        }
        if (this.disableDelete != sharedByMeItem.disableDelete) {
            return false;
        }
        return true;
    }

    @Override
    public final int getType() {
        return R.id.it_shbm_content;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.recipients.hashCode() + (this.shareBatch.hashCode() * 31)) * 31;
        Permission currentPermission = this.permission;
        int i = 0;
        int hashCode2 = (hashCode + (currentPermission == null ? 0 : currentPermission.hashCode())) * 31;
        String folders = this.foldersNames;
        int hashCode3 = (hashCode2 + (folders == null ? 0 : folders.hashCode())) * 31;
        String items = this.itemsNames;
        if (items != null) {
            i = items.hashCode();
        }
        return (this.disableDelete ? 1231 : 1237) + ((hashCode3 + i) * 31);
    }

    @Override
    public final int getCount() {
        return R.id.it_shbm_swipe;
    }

    @Override
    public final void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, List list) {
        SharedByMeItemV5$ViewHolder holder = (SharedByMeItemV5$ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindViewHolder(holder, list);
        View contentView = holder.contentView;
        String colorLineViewName = "colorLineView";
        if (contentView != null) {
            Context context = contentView.getContext();
            ShareBatch shareBatch2 = this.shareBatch;
            Integer colorInt = shareBatch2.getColorInt();
            Integer color = colorInt != null ? Integer.valueOf(colorInt.intValue()) : Integer.valueOf(ContextCompat.getColor(context, R.color.colorAccent));
            View colorPaddingView = holder.colorPaddingView;
            if (colorPaddingView != null) {
                colorPaddingView.setBackgroundColor(color.intValue());
                View colorLineView = holder.colorLineView;
                if (colorLineView != null) {
                    colorLineView.setBackgroundColor(color.intValue());
                    TextView nameView = holder.nameView;
                    if (nameView != null) {
                        nameView.setTextColor(color.intValue());
                        TextView nameView2 = holder.nameView;
                        if (nameView2 != null) {
                            nameView2.setText(shareBatch2.getNickname());
                            String syncText = null;
                            com.mikepenz.iconics.IconicsDrawable syncIcon = null;
                            if (shareBatch2.isSynchronized()) {
                                TextView inSyncValueView = holder.inSyncValueView;
                                if (inSyncValueView != null) {
                                    inSyncValueView.setText(null);
                                    IconFont.Icon icon = IconFont.Icon.FPB_CHECK_MARK;
                                    Intrinsics.checkNotNull(context);
                                    syncText = null;
                                    syncIcon = icon.create(context, R.color.accent, R.dimen.dp_16);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("inSyncValueView");
                                    throw null;
                                }
                            } else {
                                StringBuilder sb = new StringBuilder();
                                sb.append(shareBatch2.getSynchronizedPercentage());
                                sb.append('%');
                                syncText = sb.toString();
                            }
                            // Set both ways, so a recycled holder of a delete-disabled row swipes again.
                            SwipeLayout swipeLayout = holder.swipeLayout;
                            if (swipeLayout != null) {
                                swipeLayout.setSwipeEnabled(!this.disableDelete);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                                throw null;
                            }
                            TextView inSyncValueView2 = holder.inSyncValueView;
                            if (inSyncValueView2 != null) {
                                inSyncValueView2.setText(syncText);
                                TextView inSyncValueView3 = holder.inSyncValueView;
                                if (inSyncValueView3 != null) {
                                    inSyncValueView3.setCompoundDrawables(syncIcon, null, null, null);
                                    TextView sentToView = holder.sentToView;
                                    if (sentToView != null) {
                                        sentToView.setText(StringUtils.concatStrings(context.getString(R.string.Recipients), ":"));
                                        RecipientsView recipientsView = holder.recipientsView;
                                        if (recipientsView != null) {
                                            recipientsView.setRecipients(this.recipients);
                                            TextView itemsView = holder.itemsView;
                                            if (itemsView != null) {
                                                String itemsText = this.itemsNames;
                                                itemsView.setText(itemsText);
                                                StringBuilder details = new StringBuilder();
                                                String foldersText = this.foldersNames;
                                                String separator = ": ";
                                                if (!(foldersText == null || foldersText.length() == 0)) {
                                                    String foldersLabel = StringUtils.concatStrings(context.getString(R.string.SettingsFolders), separator);
                                                    SpannableStringBuilder foldersSpan = new SpannableStringBuilder(foldersLabel);
                                                    foldersSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)), 0, foldersLabel.length(), 33);
                                                    foldersSpan.append((CharSequence) foldersText);
                                                    details.append(foldersSpan);
                                                }
                                                if (!(itemsText == null || itemsText.length() == 0)) {
                                                    if (details.length() > 0) {
                                                        details.append("\n");
                                                    }
                                                    String itemsLabel = StringUtils.concatStrings(context.getString(R.string.Items), separator);
                                                    SpannableStringBuilder itemsSpan = new SpannableStringBuilder(itemsLabel);
                                                    itemsSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)), 0, itemsLabel.length(), 33);
                                                    itemsSpan.append((CharSequence) itemsText);
                                                    details.append(itemsSpan);
                                                }
                                                if (details.length() == 0) {
                                                    View itemsView2 = holder.itemsView;
                                                    if (itemsView2 != null) {
                                                        itemsView2.setVisibility(8);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("itemsView");
                                                        throw null;
                                                    }
                                                } else {
                                                    View itemsView3 = holder.itemsView;
                                                    if (itemsView3 != null) {
                                                        itemsView3.setVisibility(0);
                                                        TextView itemsView4 = holder.itemsView;
                                                        if (itemsView4 != null) {
                                                            itemsView4.setText(details);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("itemsView");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("itemsView");
                                                        throw null;
                                                    }
                                                }
                                                Permission currentPermission = this.permission;
                                                if (currentPermission != null) {
                                                    View permissionView = holder.permissionView;
                                                    if (permissionView != null) {
                                                        permissionView.setVisibility(0);
                                                        TextView permissionView2 = holder.permissionView;
                                                        if (permissionView2 != null) {
                                                            String permissionLabel = StringUtils.concatStrings(context.getString(R.string.YourPermission), separator);
                                                            String localizedStringShort = currentPermission.toLocalizedStringShort(context);
                                                            SpannableStringBuilder permissionSpan = new SpannableStringBuilder(permissionLabel);
                                                            permissionSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)), 0, permissionLabel.length(), 33);
                                                            permissionSpan.append((CharSequence) localizedStringShort);
                                                            permissionView2.setText(permissionSpan);
                                                            return;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("permissionView");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("permissionView");
                                                    throw null;
                                                } else if (holder.permissionView != null) {
                                                    holder.permissionView.setVisibility(8);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("permissionView");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("itemsView");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("recipientsView");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("sentToView");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("inSyncValueView");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("inSyncValueView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("nameView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("nameView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(colorLineViewName);
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("colorPaddingView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            throw null;
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        SharedByMeItemV5$ViewHolder viewHolder = new SharedByMeItemV5$ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SharedByMeItemV5(shareBatch=");
        sb.append(this.shareBatch);
        sb.append(", recipients=");
        sb.append(this.recipients);
        sb.append(", permission=");
        sb.append(this.permission);
        sb.append(", foldersNames=");
        sb.append(this.foldersNames);
        sb.append(", itemsNames=");
        sb.append(this.itemsNames);
        sb.append(", disableDelete=");
        return MessageFormatter2.appendAndBuild(sb, this.disableDelete, ")");
    }
}
