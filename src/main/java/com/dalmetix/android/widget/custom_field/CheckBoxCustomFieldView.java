/*
 * Horizontal row that pairs a text label with a switch to show a boolean custom field;
 * setNameAndValue fills both, and setOnCheckedChangeListener forwards to the switch.
 */
package com.dalmetix.android.widget.custom_field;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import com.dalmetix.android.R;

@StabilityInferred(parameters = 0)
public final class CheckBoxCustomFieldView extends LinearLayout {

  public final TextView label;
  public final SwitchCompat switchView;

  public CheckBoxCustomFieldView(Context context) {
    this(context, null);
  }

  public CheckBoxCustomFieldView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CheckBoxCustomFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(LinearLayout.HORIZONTAL);

    LayoutParams linearLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    // Full width and content height, with a top margin of R.dimen.margin that separates it from
    // whatever sits above.
    linearLayoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.margin), 0, 0);
    setLayoutParams(linearLayoutParams);

    label = new TextView(context);
    // Zero width with weight 1 lets the label take all the width the switch leaves free, which
    // keeps the switch at the end of the row.
    label.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
    label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    label.setTextColor(ContextCompat.getColor(context, R.color.textColorLabelInput));
    // Left, right and bottom get half padding; the top gets only a quarter.
    int dimensionPixelSize = label.getResources().getDimensionPixelSize(R.dimen.padding_half);
    label.setPadding(
      dimensionPixelSize,
      label.getResources().getDimensionPixelSize(R.dimen.padding_quarter),
      dimensionPixelSize,
      dimensionPixelSize
    );

    switchView = new SwitchCompat(context);
    switchView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    // The label is added first, so it comes before the switch in the row.
    addView(label);
    addView(switchView);
  }

  public void setNameAndValue(String name, boolean value) {
    label.setText(name);
    // setChecked fires any checked-change listener already set, so call this before
    // setOnCheckedChangeListener if the initial value must not be reported.
    switchView.setChecked(value);
  }

  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    switchView.setOnCheckedChangeListener(listener);
  }
}
