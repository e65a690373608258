/*
 * Custom field that shows a password read-only under a label, with a copy action. setNameAndValue
 * passes the name through the inherited setText and hands the value to the password view.
 */
package com.dalmetix.android.widget.custom_field;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.icon.CopyActionIcon;
import com.dalmetix.android.ui.secure_item.view.ReadOnlyPasswordView;
import com.dalmetix.android.widget.AppLabelInputLayout;

import unnamed.CustomFieldCopyListener;

@StabilityInferred(parameters = 0)
public final class ViewPasswordCustomFieldView extends AppLabelInputLayout {

  public final ReadOnlyPasswordView passwordView;

  public ViewPasswordCustomFieldView(Context context) {
    this(context, null);
  }

  public ViewPasswordCustomFieldView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ViewPasswordCustomFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Full width and content height, with a top margin of R.dimen.margin.
    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    linearLayoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.margin), 0, 0);
    setLayoutParams(linearLayoutParams);

    LinearLayout layout = new LinearLayout(context);
    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    layout.setOrientation(LinearLayout.HORIZONTAL);

    passwordView = new ReadOnlyPasswordView(context);
    // The password view fills the row's width; no weight is needed because it is the row's only
    // child.
    passwordView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    // The copy icon is not created here but looked up inside ReadOnlyPasswordView, which must
    // contain a CopyActionIcon with id vw_rops_copy, or this line throws.
    CopyActionIcon copyIcon = (CopyActionIcon) passwordView.findViewById(R.id.vw_rops_copy);
    copyIcon.setOnClickListener(new CustomFieldCopyListener(7, this, context));

    layout.addView(passwordView);
    addView(layout);
  }

  public void setNameAndValue(String name, String value) {
    setText(name);
    // Only the value is supplied; the first setPassword argument is passed as null.
    passwordView.setPassword(null, value);
  }
}
