/*
 * Adapts one Message into a list row for a flexible RecyclerView adapter. The constructor fixes
 * the row's layout, type hash, swipe view id, item id and the key returned by s().
 * createViewHolder builds a MessageItemV5$ViewHolder and binds its views with ButterKnife.
 * bindViewHolder then fills that holder from the message: it picks an accent icon by message type,
 * sets the headline, and shows or hides the second and third text lines depending on their
 * content.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Message;
import com.dalmetix.android.database.beans.MessageType;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.v6.ui.message.MessageItemV5$ViewHolder;

import java.util.List;

public final class MessageItem extends AbstractFlexibleItem implements CountedValue {
    /**
     * Depends only on the class, so all instances report one view type through getType.
     */
    public final int typeHash;
    public final int layoutId;
    public final int swipeViewId;
    /**
     * Not final, because setItemId can replace the value the constructor derives from the message
     * id.
     */
    public long itemId;
    public final Message message;
    public final String key;

    public MessageItem(Message message) {
        super();

        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        // If ClassRefs gives no qualified name, the type hash falls back to 0.
        String className = ClassRefs.forClass(MessageItem.class).getQualifiedName();
        this.typeHash = className != null ? className.hashCode() : 0;
        this.layoutId = R.layout.item_message;
        this.swipeViewId = R.id.it_ms_swipe;
        // The message id's hashCode is widened to long, so items built from equal ids share an
        // item id; for example, a hash of -5 becomes -5L with its sign kept.
        this.itemId = ((long)message.getId().hashCode());

        // The creation date string is kept as the key and handed out unchanged by s().
        this.key = message.getCreatedDate();
    }

    @Override
    public final int getLayout() {
        return this.layoutId;
    }

    @Override
    public final long getItemId() {
        return this.itemId;
    }

    @Override
    public final int getType() {
        return this.typeHash;
    }

    /**
     * Under the CountedValue contract this returns the swipe view id, not a count.
     */
    @Override
    public final int getCount() {
        return this.swipeViewId;
    }

    @Override
    public final void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        com.mikepenz.iconics.IconicsDrawable imageDrawable;
        IconFont.Icon icon;
        MessageItemV5$ViewHolder holder1 = (MessageItemV5$ViewHolder)holder;
        Intrinsics.checkNotNullParameter(holder1, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindViewHolder(holder1, payloads);
        Message message = this.message;

        // Only STANDARD_SHARE and EMERGENCE_ACCESS get an icon; any other type, including a null
        // type, leaves icon null.
        if(message.getMessageType() == MessageType.STANDARD_SHARE) {
            icon = IconFont.Icon.FPB_SHARE;
        }
        else if(message.getMessageType() == MessageType.EMERGENCE_ACCESS) {
            icon = IconFont.Icon.FPB_EMERGENCY;
        }
        else {
            icon = null;
        }
        if(icon != null) {
            View contentView = holder1.contentView;
            // An unbound holder view stops binding. If Intrinsics.throwUninitializedPropertyAccessException returns, throw null raises
            // NullPointerException.
            if(contentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contentView");
                throw null;
            }
            Context context = contentView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The drawable uses the accent color at the 48dp size and is built from the content
            // view's context.
            imageDrawable = icon.create(context, R.color.accent, R.dimen.dp_48);
        }
        else {
            imageDrawable = null;
        }
        // iconView is set even when imageDrawable is null, which clears an icon left over from a
        // recycled row.
        ImageView iconView = holder1.iconView;
        if(iconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconView");
            throw null;
        }
        iconView.setImageDrawable(imageDrawable);

        TextView headlineView = holder1.headlineView;
        if(headlineView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headlineView");
            throw null;
        }
        headlineView.setText(message.getLocalizedHeadline());

        String line2 = message.getLocalizedLine2();
        // When StringUtils2.L accepts line2 the view is set GONE (8); otherwise it is set VISIBLE
        // (0) and given the text, so a recycled row never keeps a stale line.
        if(StringUtils2.L(line2)) {
            View line2View = holder1.line2View;
            if(line2View == null) {
                Intrinsics.throwUninitializedPropertyAccessException("line2View");
                throw null;
            }
            line2View.setVisibility(8);
        }
        else {
            View line2View = holder1.line2View;
            if(line2View == null) {
                Intrinsics.throwUninitializedPropertyAccessException("line2View");
                throw null;
            }
            line2View.setVisibility(0);
            TextView line2ViewC = holder1.line2View;
            if(line2ViewC == null) {
                Intrinsics.throwUninitializedPropertyAccessException("line2View");
                throw null;
            }
            line2ViewC.setText(line2);
        }

        String line3 = message.getLine3();
        if(StringUtils2.L(line3)) {
            View line3View = holder1.line3View;
            if(line3View == null) {
                Intrinsics.throwUninitializedPropertyAccessException("line3View");
                throw null;
            }
            line3View.setVisibility(8);
        }
        else {
            View line3View = holder1.line3View;
            if(line3View == null) {
                Intrinsics.throwUninitializedPropertyAccessException("line3View");
                throw null;
            }
            line3View.setVisibility(0);
            TextView line3ViewC = holder1.line3View;
            if(line3ViewC == null) {
                Intrinsics.throwUninitializedPropertyAccessException("line3View");
                throw null;
            }
            line3ViewC.setText(line3);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        // ButterKnife.bind fills the holder's view fields; until it runs they stay null and
        // bindViewHolder would throw.
        MessageItemV5$ViewHolder vh = new MessageItemV5$ViewHolder(view);
        ButterKnife.bind(vh, view);
        return vh;
    }

    public final String s() {
        return this.key;
    }
}
