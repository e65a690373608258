/*
 * Read-only custom field shown as a labeled input layout whose body is a row holding the value
 * text and a copy icon. setNameAndValue passes the name through the inherited setText and puts the
 * value in the row's text view.
 */
package com.dalmetix.android.widget.custom_field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.widget.TextViewCompat;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.icon.CopyActionIcon;
import com.dalmetix.android.widget.AppLabelInputLayout;

import unnamed.CustomFieldCopyListener;

@StabilityInferred(parameters = 0)
public final class TextCustomFieldView extends AppLabelInputLayout {

  public final TextView valueView;

  public TextCustomFieldView(Context context) {
    this(context, null);
  }

  public TextCustomFieldView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TextCustomFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Full width and content height, with a top margin of R.dimen.margin.
    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    linearLayoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.margin), 0, 0);
    setLayoutParams(linearLayoutParams);

    // An inner horizontal row keeps the value and icon side by side, however the parent lays out
    // its own children.
    LinearLayout layout = new LinearLayout(context);
    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    layout.setOrientation(LinearLayout.HORIZONTAL);

    valueView = new TextView(context);
    // Zero width with weight 1 lets the value fill whatever space the icon leaves.
    valueView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
    TextViewCompat.setTextAppearance(valueView, R.style.ViewItem_Field);
    int dimensionPixelSize = valueView.getResources().getDimensionPixelSize(R.dimen.padding_half);
    // Left, right and bottom get half padding and the top gets a quarter, matching
    // CheckBoxCustomFieldView's label.
    valueView.setPadding(
      dimensionPixelSize,
      valueView.getResources().getDimensionPixelSize(R.dimen.padding_quarter),
      dimensionPixelSize,
      dimensionPixelSize
    );

    View copyIcon = new CopyActionIcon(context);
    copyIcon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    // The copy handler receives the context and this view.
    copyIcon.setOnClickListener(new CustomFieldCopyListener(6, context, this));

    // The value goes in first, so the icon ends the row.
    layout.addView(valueView);
    layout.addView(copyIcon);

    addView(layout);
  }

  public void setNameAndValue(String name, String value) {
    setText(name);
    valueView.setText(value);
  }
}
