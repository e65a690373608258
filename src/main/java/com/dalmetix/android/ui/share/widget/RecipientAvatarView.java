/*
 * Draws one share recipient as a round avatar inside a FrameLayout. The constructor reads the
 * colors and sizes, inflates the layout and binds imageView, and setRecipient depends on that
 * binding. An ACCOUNT recipient gets an avatar drawable built from the part of its name before
 * "@", over its own color or dark grey. Glide then loads an image from a URL derived from that
 * name, with the drawable shown as placeholder and error image. Any other recipient gets
 * accent-colored text on white with a primary-colored border.
 */
package com.dalmetix.android.ui.share.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.model.ShareRecipient;

import java.util.Collection;

import unnamed.AvatarBuilder;
import unnamed.AvatarDrawable;
import unnamed.AvatarUrls;
import unnamed.StringUtils2;

@SuppressLint("NonConstantResourceId")
@StabilityInferred(parameters = 0)
public final class RecipientAvatarView extends FrameLayout {

    public final int accentColor;
    public final int primaryColor;
    public final int avatarSize;
    public final float borderWidth;
    @BindView(R.id.vw_rtav_image)
    public ImageView imageView;
    public ShareRecipient recipient;

    public RecipientAvatarView(Context context) {
        // Mask 6 has the bit with value 2 set, so attrs becomes null, and defStyleAttrs is always
        // 0 on this path.
        this(context, null, 6, 0);
    }

    public RecipientAvatarView(Context context, AttributeSet attrs) {
        // Mask 4 leaves the bit with value 2 clear, so the given attrs pass through.
        this(context, attrs, 4, 0);
    }

    public RecipientAvatarView(Context context, AttributeSet attrs, @AttrRes int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        this.accentColor = ContextCompat.getColor(context, R.color.accent);
        this.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        this.avatarSize = getResources().getDimensionPixelSize(R.dimen.recipient_avatar_size);
        this.borderWidth = getResources().getDimension(R.dimen.dp_1_5);
        View.inflate(context, R.layout.view_recipient_avatar, this);
        // Binding has to follow inflation because the image view is found among the children it
        // adds.
        ButterKnife.bind(this, this);
    }

    // Default-arguments constructor: bit 2 of the mask drops the attribute set
    public RecipientAvatarView(Context context, AttributeSet attrs, int defaultsMask, int marker) {
        // The marker argument is ignored, and defStyleAttrs is always passed as 0.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    public final void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public final void setRecipient(ShareRecipient recipient) {
        // The recipient is stored before the null check, so passing null also clears the stored
        // recipient.
        this.recipient = recipient;

        if (recipient == null) {
            // A later call with a non-null recipient makes the image visible again.
            imageView.setVisibility(GONE);
            return;
        }

        imageView.setVisibility(VISIBLE);

        int textColor;
        int backgroundColor;

        String avatarUrl = null;
        String identifier = this.recipient.name;
        float borderWidth = 0.0f;
        if (this.recipient.type == ShareRecipient.Type.ACCOUNT) {
            avatarUrl = AvatarUrls.forEmail(identifier);
            // Keeps the first piece of the name split on "@", so "user@host" gives "user".
            identifier = ((String[]) ((Collection) StringUtils2.split(identifier, new String[]{"@"})).toArray(new String[0]))[0];
            textColor = ContextCompat.getColor(getContext(), R.color.white);
            Integer color = this.recipient.color;
            backgroundColor = color != null ? color.intValue() : ContextCompat.getColor(getContext(), R.color.dark_grey);
        } else {
            backgroundColor = ContextCompat.getColor(getContext(), R.color.white);
            // Only non-account recipients get a border; accounts keep the width at 0.
            borderWidth = this.borderWidth;
            textColor = this.accentColor;
        }

        AvatarBuilder builder = AvatarDrawable.builder();
        builder.textColor = textColor;
        builder.rounded = true;
        // The drawable is square at the recipient_avatar_size dimension.
        builder.height = builder.width = this.avatarSize;
        builder.borderThickness = borderWidth;
        builder.borderColor = this.primaryColor;
        AvatarDrawable avatar = builder.build(backgroundColor, identifier);
        // The drawable is set right away, so something shows before any remote image arrives.
        imageView.setImageDrawable(avatar);

        if (avatarUrl != null) {
            // On success Glide replaces the drawable with the loaded image cropped to a circle; on
            // failure the same drawable stays as the error image.
            Glide.with(getContext())
                    .load(avatarUrl)
                    .apply(new RequestOptions()
                            .placeholder(avatar)
                            .transform(new CircleCrop())
                            .error(avatar))
                    .into(imageView);
        }

        // Requests a new layout pass after the content changes.
        requestLayout();
    }
}
