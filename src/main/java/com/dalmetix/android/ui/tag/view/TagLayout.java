/*
 * Shows a wrapping row of tag chips led by a tag icon and, when enabled in XML, followed by an add
 * button. Tags arrive through setTags or as a sticky TagsChooseEvent delivered while the view is
 * attached to a window. Each call rebuilds the chips between the icon and the add button in sorted
 * order, and in deletable mode each chip gets a delete handler.
 */
package com.dalmetix.android.ui.tag.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.google.android.flexbox.AlignContent;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.ui.base.icon.IconView;
import com.dalmetix.android.ui.base.icon.TagIconView;
import com.dalmetix.android.ui.tag.event.TagsChooseEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ClickDispatcher;
import unnamed.DeleteTagHandler;

public class TagLayout extends FlexboxLayout {

    public static final int DEFAULT_FLAG = 0;
    @BindDimen(R.dimen.tag_icon_size)
    int tagIconSize;
    public ArrayList<Tag> tags = new ArrayList<>();
    /**
     * Set to true only when tags come from a TagsChooseEvent; a direct setTags call leaves it
     * unchanged.
     */
    public boolean tagsChosen;
    public boolean addButtonEnabled;
    public final boolean deletable;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_FLAG);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attributes are read by index, so 0 and 1 must match the entry order of the TagLayout
        // styleable. Both default to false.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TagLayout);
        addButtonEnabled = typedArray.getBoolean(0, false);
        deletable = typedArray.getBoolean(1, false);
        typedArray.recycle();

        // Binding fills tagIconSize, so it must run before the icon's layout params below read
        // that size.
        ButterKnife.bind(this, this);
        setJustifyContent(JustifyContent.FLEX_START);
        setAlignItems(AlignItems.CENTER);
        setFlexWrap(FlexWrap.WRAP);
        setAlignContent(AlignContent.FLEX_START);

        IconView tagIcon = new TagIconView(getContext());
        tagIcon.setColorRes(R.color.textColorLight);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagIconSize));
        layoutParams.setOrder(1);
        layoutParams.setFlexGrow(0.0F);
        layoutParams.setFlexShrink(1.0F);
        layoutParams.setAlignSelf(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setFlexBasisPercent(-1F);
        layoutParams.setMinWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMinHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMaxWidth(0xFFFFFF);
        layoutParams.setMaxHeight(0xFFFFFF);
        addView(tagIcon, 0, layoutParams);

        if (addButtonEnabled) {
            TagView plusButton = new TagView(getContext());
            plusButton.setText(R.string.AddTag);
            // The button is added right after the icon, which sits at index 0. It ends up last
            // because setTags inserts chips at index 1, in front of it.
            addView(plusButton);
            plusButton.setOnClickListener(new ClickDispatcher(this, 26));
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws when a subscriber registers twice, so attaching checks first. Detaching
        // likewise unregisters only when registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TagsChooseEvent event) {
        // Removing the sticky event consumes it, so a TagLayout that attaches later does not
        // receive the same selection again.
        EventBus.getDefault().removeStickyEvent(event);
        setTags(event.tags);
        tagsChosen = true;
    }

    public void setTags(@Nullable List<Tag> tagsList) {
        // With no tags, the layout stays visible only when there is an add button to show. A null
        // list updates visibility and then leaves the stored tags and chips untouched.
        if (tagsList != null && !tagsList.isEmpty() || addButtonEnabled) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
        if (tagsList == null) {
            return;
        }
        // The sort runs in place before the copy, so the caller's list is reordered too.
        Collections.sort(tagsList, Tag.ORDERING);
        tags = new ArrayList<>(tagsList);
        // child 0 is the tag icon; the add button, if present, stays last
        int normalTagsCount = addButtonEnabled ? 2 : 1;
        // Removing index 1 over and over strips the old chips while the icon stays at 0 and the
        // add button stays at the end.
        while (getChildCount() > normalTagsCount) {
            removeViewAt(1);
        }
        // Walking backwards and inserting at index 1 gives sorted order. For [A, B, C], C goes in
        // first, then B before it, then A, giving icon, A, B, C, add button. Null entries get no
        // chip but stay in tags.
        for (int i = tags.size() - 1; i >= 0; i--) {
            Tag tag = tags.get(i);
            if (tag != null) {
                TagView tagView = new TagView(getContext());
                tagView.tag = tag;
                tagView.setText(tag.getName());
                tagView.setBackgroundDrawable(tagView.tagBg);
                addView(tagView, 1);
                // The listener is set after addView, so the chip's parent is this layout when its
                // popup content is inflated.
                if (deletable) {
                    tagView.setOnDeleteTagListener(new DeleteTagHandler(this, 4));
                }
            }
        }
    }
}
