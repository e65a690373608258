/*
 * A RecyclerView list row for a container the signed-in user has shared. The item holds the
 * container, the user's own member entry, all recipients, and optional folder and item name
 * summaries. Equality and hashing cover those five values so the adapter can tell changed rows
 * apart. createViewHolder binds the holder's views with ButterKnife, and bindViewHolder fills them
 * in. It tints the row from the container colour, allows swiping only for account-keyed users,
 * lists the other recipients, shows the user's own permission and builds the folders/items text.
 * Any view field the holder left unbound makes binding throw an uninitialized-property exception.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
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
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.widget.RecipientsView;
import com.dalmetix.android.v6.model.PermissionV6;
import com.dalmetix.android.v6.ui.sharing.main.item.SharedByMeItemV6$ViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class SharedByMeItem2 extends AbstractFlexibleItem implements EmergencyRecipient {
    /**
     * Starts as the container id's hash and can be overwritten through setItemId; equals and
     * hashCode ignore it.
     */
    public long id;
    /**
     * Derived from the class reference alone, so every instance of this item reports the same view
     * type.
     */
    public final int type;
    public final String containerName;
    public final Container container;
    public final Member me;
    /**
     * Expected to contain the signed-in user's own entry as well; bindViewHolder separates it from
     * the others by e-mail.
     */
    public final ArrayList<Member> recipients;
    /**
     * Nullable; a null or empty value leaves the Folders line out of the summary.
     */
    public final String foldersNames;
    public final String itemsNames;

    /**
     * Only container is null-checked; a null me or recipients passes here but makes equals,
     * hashCode and bindViewHolder throw later.
     */
    public SharedByMeItem2(Container container, Member me, ArrayList<Member> recipients, String folderNames, String itemNames) {
        super();
        Intrinsics.checkNotNullParameter(container, "container");
        this.container = container;
        this.me = me;
        this.recipients = recipients;
        this.foldersNames = folderNames;
        this.itemsNames = itemNames;
        this.type = ClassRefs.forClass(SharedByMeItem2.class).hashCode();
        // The int hash widens to a long, so two containers whose ids share a hash code also share
        // an item id.
        this.id = container.id.hashCode();
        // Captured once, so getContainerName keeps returning this name even if the container's
        // name changes later.
        this.containerName = container.name;
    }

    @Override
    public int getLayout() {
        return R.layout.item_shared_by_me;
    }

    @Override
    public long getItemId() {
        return this.id;
    }

    /**
     * Compares container, me, recipients and both name strings; container and the names go through
     * a null-safe comparison, while me and recipients must be non-null on this side.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharedByMeItem2)) {
            return false;
        }
        SharedByMeItem2 sharedByMeItemV6 = (SharedByMeItem2)other;
        if (!Intrinsics.areEqual(this.container, sharedByMeItemV6.container)) {
            return false;
        }
        if (!this.me.equals(sharedByMeItemV6.me)) {
            return false;
        }
        if (!this.recipients.equals(sharedByMeItemV6.recipients)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.foldersNames, sharedByMeItemV6.foldersNames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemsNames, sharedByMeItemV6.itemsNames)) {
            return false;
        }
        return true;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order with a 31 multiplier: ((((container·31 + me)·31 +
        // recipients)·31 + folders)·31 + items), with null names counting as 0. It uses the same
        // fields as equals, so equal items hash alike.
        return (this.itemsNames == null ? 0 : this.itemsNames.hashCode()) + (((this.foldersNames == null ? 0 : this.foldersNames.hashCode()) + ((this.recipients.hashCode() + ((this.me.hashCode() + this.container.hashCode() * 31) * 31)) * 31)) * 31);
    }

    /**
     * Changes only the adapter id; equality and hash are unaffected.
     */
    @Override
    public void setItemId(long value) {
        this.id = value;
    }

    /**
     * Each view reference is checked before use, and every one missing ends in an
     * uninitialized-property exception named after that view, so a layout lacking any of them
     * cannot be bound.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, List list) {
        SharedByMeItemV6$ViewHolder holder = (SharedByMeItemV6$ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindViewHolder(holder, list);
        View contentView = holder.contentView;
        if (contentView != null) {
            Context context = contentView.getContext();
            // A null colour string skips parsing, and a string Color.parseColor rejects is logged
            // with its value; both cases fall back to the colorAccent resource.
            String colorValue = this.container.color;
            Integer colorInt = null;
            if (colorValue != null) {
                try {
                    colorInt = Integer.valueOf(Color.parseColor(colorValue));
                } catch (IllegalArgumentException e) {
                    Logger2.logException(e, StringTemplates.format("color: ", colorValue, ")"));
                }
            }
            // One resolved colour drives the padding strip, the line strip and the name text,
            // keeping the three in step.
            Integer colorInt2 = colorInt != null ? colorInt : Integer.valueOf(ContextCompat.getColor(context, R.color.colorAccent));
            View colorPaddingView = holder.colorPaddingView;
            if (colorPaddingView != null) {
                colorPaddingView.setBackgroundColor(colorInt2.intValue());
                View colorLineView = holder.colorLineView;
                if (colorLineView != null) {
                    colorLineView.setBackgroundColor(colorInt2.intValue());
                    TextView nameView = holder.nameView;
                    if (nameView != null) {
                        nameView.setTextColor(colorInt2.intValue());
                        TextView nameView2 = holder.nameView;
                        if (nameView2 != null) {
                            nameView2.setText(this.container.name);
                            SwipeLayout swipeLayout = holder.swipeLayout;
                            if (swipeLayout != null) {
                                // Swipe actions are offered only when the user's own key is an
                                // AccountKey; any other key type disables them.
                                swipeLayout.setSwipeEnabled(this.me.key instanceof AccountKey);
                                View inSyncLabelView = holder.inSyncLabelView;
                                if (inSyncLabelView != null) {
                                    // Both in-sync views are always set to GONE for this item
                                    // type.
                                    inSyncLabelView.setVisibility(8);
                                    View inSyncValueView = holder.inSyncValueView;
                                    if (inSyncValueView != null) {
                                        inSyncValueView.setVisibility(8);
                                        String concatStrings = PathUtils.concatStrings(context.getString(R.string.Recipients), ":");
                                        TextView sentToView = holder.sentToView;
                                        if (sentToView != null) {
                                            sentToView.setText(concatStrings);
                                            RecipientsView recipientsView = holder.recipientsView;
                                            if (recipientsView != null) {
                                                // Everyone except the current user is listed as a recipient
                                                ArrayList<Member> allRecipients = this.recipients;
                                                ArrayList otherRecipients = new ArrayList();
                                                for (Object element : allRecipients) {
                                                    Member it = (Member)element;
                                                    // The comparison is null-safe, so a member without
                                                    // an e-mail stays in the list whenever the stored
                                                    // e-mail is set.
                                                    if (!Intrinsics.areEqual(it.getEmail(), MemoryStore.INSTANCE.EMAIL)) {
                                                        otherRecipients.add(element);
                                                    }
                                                }
                                                ArrayList<Member> members = otherRecipients;
                                                Iterable source = members;
                                                // Pre-sizes the output to the filtered list's size,
                                                // because there is one ShareRecipient per remaining
                                                // member.
                                                Collection shareRecipients = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                                                for (Object item : source) {
                                                    Member member = (Member)item;
                                                    String email = member.getEmail();
                                                    // Members keyed by an AccountKey show as accounts,
                                                    // and every other key type shows as a group.
                                                    ShareRecipient.Type type = member.key instanceof AccountKey ? ShareRecipient.Type.ACCOUNT : ShareRecipient.Type.GROUP;
                                                    PermissionV6 permissionV6 = member.permission;
                                                    Intrinsics.checkNotNullParameter(permissionV6, "permission");
                                                    Permission permission;
                                                    // Translates the sharing model's permission into the
                                                    // database Permission enum, with UNKNOWN becoming
                                                    // NONE; any constant outside these five throws
                                                    // NoWhenBranchMatchedException.
                                                    switch (permissionV6) {
                                                        case READONLY_HIDDEN:
                                                            permission = Permission.READONLY_HIDDEN;
                                                            break;
                                                        case OWNER:
                                                            permission = Permission.OWNER;
                                                            break;
                                                        case READONLY_VISIBLE:
                                                            permission = Permission.READONLY_VISIBLE;
                                                            break;
                                                        case EDITOR:
                                                            permission = Permission.EDITOR;
                                                            break;
                                                        case UNKNOWN:
                                                            permission = Permission.NONE;
                                                            break;
                                                        default:
                                                            throw new NoWhenBranchMatchedException();
                                                    }
                                                    // Only the e-mail, type and permission vary per
                                                    // recipient; every other constructor argument is the
                                                    // same constant for all of them.
                                                    shareRecipients.add(new ShareRecipient(email, type, permission, false, 0, null, null, false, 248));
                                                }
                                                recipientsView.setRecipients((List)shareRecipients);
                                                View permissionView = holder.permissionView;
                                                if (permissionView != null) {
                                                    // Hidden first and made visible only when the loop
                                                    // below finds the signed-in user among the
                                                    // recipients, so a list without them leaves no stale
                                                    // permission text.
                                                    permissionView.setVisibility(8);
                                                    // The current user's own entry shows their permission
                                                    ArrayList recipientList = this.recipients;
                                                    Iterator iterator = recipientList.iterator();
                                                    // The break after setting the text leaves this loop,
                                                    // so only the first entry whose e-mail matches the
                                                    // stored one is shown.
                                                    while (iterator.hasNext()) {
                                                        Object next = iterator.next();
                                                        Member recipient = (Member)next;
                                                        if (Intrinsics.areEqual(recipient.getEmail(), MemoryStore.INSTANCE.EMAIL)) {
                                                            PermissionV6 permissionV6 = recipient.permission;
                                                            Intrinsics.checkNotNullParameter(permissionV6, "permission");
                                                            Permission myPermission;
                                                            switch (permissionV6) {
                                                                case READONLY_HIDDEN:
                                                                    myPermission = Permission.READONLY_HIDDEN;
                                                                    break;
                                                                case OWNER:
                                                                    myPermission = Permission.OWNER;
                                                                    break;
                                                                case READONLY_VISIBLE:
                                                                    myPermission = Permission.READONLY_VISIBLE;
                                                                    break;
                                                                case EDITOR:
                                                                    myPermission = Permission.EDITOR;
                                                                    break;
                                                                case UNKNOWN:
                                                                    myPermission = Permission.NONE;
                                                                    break;
                                                                default:
                                                                    throw new NoWhenBranchMatchedException();
                                                            }
                                                            View myPermissionView = holder.permissionView;
                                                            if (myPermissionView != null) {
                                                                myPermissionView.setVisibility(0);
                                                                TextView permissionTextView = holder.permissionView;
                                                                if (permissionTextView != null) {
                                                                    String concatStrings2 = PathUtils.concatStrings(context.getString(R.string.YourPermission), ": ");
                                                                    // The permission text comes from the mapped
                                                                    // Permission, so the same five-way mapping as above
                                                                    // applies here.
                                                                    String localizedStringShort = myPermission.toLocalizedStringShort(context);
                                                                    SpannableStringBuilder builder = new SpannableStringBuilder(concatStrings2);
                                                                    // The textColor span covers only the "Your
                                                                    // permission: " label, so the permission value
                                                                    // appended after it is not coloured by the span.
                                                                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)), 0, concatStrings2.length(), 33);
                                                                    builder.append(localizedStringShort);
                                                                    permissionTextView.setText(builder);
                                                                    break;
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("permissionView");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("permissionView");
                                                                throw null;
                                                            }
                                                        }
                                                    }
                                                    // Builds an optional two-line summary, with the
                                                    // folders line first and the items line second. For
                                                    // example, folders "A, B" with null items gives only
                                                    // "Folders: A, B", while both present gives
                                                    // "Folders: A, B\nItems: X".
                                                    SpannableStringBuilder builder2 = new SpannableStringBuilder();
                                                    String folders = this.foldersNames;
                                                    if (folders != null && folders.length() != 0) {
                                                        String foldersStr = PathUtils.concatStrings(context.getString(R.string.SettingsFolders), ": ");
                                                        String folderNames = this.foldersNames;
                                                        SpannableStringBuilder builder3 = new SpannableStringBuilder(foldersStr);
                                                        builder3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)), 0, foldersStr.length(), 33);
                                                        builder3.append(folderNames);
                                                        builder2.append(builder3);
                                                    }
                                                    String items = this.itemsNames;
                                                    if (items != null && items.length() != 0) {
                                                        // The newline goes in only when a folders line
                                                        // already exists, so an items-only summary has no
                                                        // leading blank line.
                                                        if (builder2.length() > 0) {
                                                            builder2.append("\n");
                                                        }
                                                        String itemsStr = PathUtils.concatStrings(context.getString(R.string.Items), ": ");
                                                        String itemNames = this.itemsNames;
                                                        SpannableStringBuilder builder4 = new SpannableStringBuilder(itemsStr);
                                                        builder4.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)), 0, itemsStr.length(), 33);
                                                        builder4.append(itemNames);
                                                        builder2.append(builder4);
                                                    }
                                                    // With neither names string set, the items view is
                                                    // hidden instead of showing empty text.
                                                    if (builder2.length() == 0) {
                                                        View itemsView = holder.itemsView;
                                                        if (itemsView != null) {
                                                            itemsView.setVisibility(8);
                                                            return;
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("itemsView");
                                                            throw null;
                                                        }
                                                    } else {
                                                        View itemsView = holder.itemsView;
                                                        if (itemsView != null) {
                                                            itemsView.setVisibility(0);
                                                            TextView itemsTextView = holder.itemsView;
                                                            if (itemsTextView != null) {
                                                                itemsTextView.setText(builder2);
                                                                return;
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("itemsView");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("itemsView");
                                                            throw null;
                                                        }
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("permissionView");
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
                                    Intrinsics.throwUninitializedPropertyAccessException("inSyncLabelView");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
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
                    Intrinsics.throwUninitializedPropertyAccessException("colorLineView");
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
    public RecyclerView.ViewHolder createViewHolder(View view) {
        // ButterKnife.bind fills the holder's view fields; bindViewHolder depends on this having
        // run for the same view.
        SharedByMeItemV6$ViewHolder safeViewHolder = new SharedByMeItemV6$ViewHolder(view);
        ButterKnife.bind(safeViewHolder, view);
        return safeViewHolder;
    }

    @Override
    public Member getMember() {
        return this.me;
    }

    @Override
    public String getContainerName() {
        return this.containerName;
    }

    @Override
    public String toString() {
        return "SharedByMeItemV6(container=" + this.container + ", me=" + this.me + ", recipients=" + this.recipients + ", foldersNames=" + this.foldersNames + ", itemsNames=" + this.itemsNames + ")";
    }
}
