/*
 * Horizontal row with an icon and a text line that show a SharedByStatus. NONE hides the row but
 * keeps its space. SHARED and EA make it visible and set their own text, icon and icon colour. The
 * child views are inflated into this layout and bound to the fields through ButterKnife.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.base.icon.IconView;
import com.dalmetix.android.ui.share.model.SharedByStatus;

public class AppSharedByView extends LinearLayout {
    @BindView(R.id.vw_sb_icon)
    IconView iconView;
    @BindView(R.id.vw_sb_text)
    TextView textView;

    public AppSharedByView(final Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.view_shared_by, this);
        // Binding comes after inflation, because the bound views are found inside this layout's
        // own children.
        ButterKnife.bind(this, this);
    }

    public AppSharedByView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.view_shared_by, this);
        ButterKnife.bind(this, this);
    }

    public AppSharedByView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.view_shared_by, this);
        ButterKnife.bind(this, this);
    }

    public void setSharedByStatus(SharedByStatus status) {
        // Null is read as NONE; a switch on a null enum would otherwise throw
        // NullPointerException.
        if (status == null) {
            status = SharedByStatus.NONE;
        }
        switch (status) {
            case NONE: {
                // INVISIBLE keeps the row's space in the layout. The old text and icon remain and
                // show again if the row is made visible.
                setVisibility(INVISIBLE);
                break;
            }
            case SHARED: {
                setVisibility(VISIBLE);
                textView.setText(R.string.State_shared);
                iconView.setIcon(IconFont.Icon.FPB_SHARE);
                iconView.setColorRes(R.color.shared);
                break;
            }
            case EA: {
                setVisibility(VISIBLE);
                iconView.setColorRes(R.color.sharedEmergency);
                iconView.setIcon(IconFont.Icon.FPB_EMERGENCY);
                textView.setText(R.string.NavEmergency);
                break;
            }
        }
    }
}
