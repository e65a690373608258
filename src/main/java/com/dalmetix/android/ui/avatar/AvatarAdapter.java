/*
 * Shows avatar images in a RecyclerView, optionally led by one gravatar bitmap, and turns taps
 * into events on the shared event bus. getAvatar, getItemCount and getItemViewType all depend on
 * whether gravatarBitmap is non-null, and onCreateViewHolder picks the holder class from that view
 * type. Plain avatar items carry their Avatar as the item view's tag, which onAvatarClicked reads
 * back to build its event.
 */
package com.dalmetix.android.ui.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.avatar.event.AvatarChosenEvent;
import com.dalmetix.android.ui.avatar.event.GravatarChosenEvent;

import java.util.List;

import unnamed.EventBusWrapper;

public class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so outside changes to the list show only after the adapter is
     * notified.
     */
    public final List<Avatar> avatars;
    public final Context context;
    @Nullable
    public final Bitmap gravatarBitmap;

    public static class AvatarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.it_av_image)
        public ImageView imageView;

        public AvatarViewHolder(View view, View.OnClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(listener);
        }
    }

    public static class GravatarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.it_av_image)
        public ImageView imageView;

        public GravatarViewHolder(View view, View.OnClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(listener);
        }
    }

    public AvatarAdapter(Context context, @Nullable Bitmap gravatarBitmap, List<Avatar> avatars) {
        this.context = context;
        this.gravatarBitmap = gravatarBitmap;
        this.avatars = avatars;
    }

    // When a gravatar is shown it takes the first position
    public Avatar getAvatar(int position) {
        // With a gravatar, position 3 maps to avatars index 2; without one, to index 3. Position 0
        // with a gravatar would give index -1, but only avatar holders call this.
        return this.avatars.get(this.gravatarBitmap != null ? position - 1 : position);
    }

    @Override
    public int getItemCount() {
        // For 5 avatars this is 6 with a gravatar and 5 without.
        return ((this.gravatarBitmap == null ? 0 : 1) + this.avatars.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 means gravatar and is given only to position 0 when a bitmap exists; every other
        // position is type 1.
        return (position != 0 || this.gravatarBitmap == null) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AvatarViewHolder) {
            AvatarViewHolder avatarViewHolder = (AvatarViewHolder) viewHolder;
            Avatar item = getAvatar(position);
            avatarViewHolder.imageView.setImageResource(item.drawableRes);
            // onAvatarClicked reads this tag, so it is set on each bind as holders get recycled.
            avatarViewHolder.itemView.setTag(item);
        } else if (viewHolder instanceof GravatarViewHolder) {
            GravatarViewHolder gravatarViewHolder = (GravatarViewHolder) viewHolder;
            gravatarViewHolder.imageView.setImageBitmap(this.gravatarBitmap);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new GravatarViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_avatar, viewGroup, false), view -> onGravatarClicked(view));
        }
        return new AvatarViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_avatar, viewGroup, false), view -> onAvatarClicked(view));
    }

    public static void onGravatarClicked(View view) {
        GravatarChosenEvent event = new GravatarChosenEvent();
        EventBusWrapper.getInstance().post(event);
    }

    public static void onAvatarClicked(View view) {
        AvatarChosenEvent event = new AvatarChosenEvent((Avatar) view.getTag());
        EventBusWrapper.getInstance().post(event);
    }
}
