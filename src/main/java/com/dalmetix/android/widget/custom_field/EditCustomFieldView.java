/*
 * Editor card for one custom field: it inflates a themed layout, checks and binds its child views,
 * and exposes setters that push name, value, password and switch state into them and attach
 * listeners. Clicks on the type label and spinner selections go to helpers that hold this view,
 * while typeChangeListener keeps a default handler until setOnTypeChangeListener replaces it. If
 * the layout lacks any required child, construction throws, so a built instance always has a
 * complete binding.
 */
package com.dalmetix.android.widget.custom_field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppLabelInputLayout;
import com.dalmetix.android.widget.PasswordGeneratorView;

import unnamed.ClickDispatcher;
import unnamed.MappingFunction;
import unnamed.SingleArgFunction;
import unnamed.SpinnerItemSelectedListener;
import unnamed.TextChangedWatcher;
import unnamed.ThrowingSupplier;
import unnamed.ViewCustomFieldBinding;

@StabilityInferred(parameters = 0)
public final class EditCustomFieldView extends FrameLayout {

  /**
   * Holds every bound child; it is assigned only when all lookups succeed.
   */
  public final ViewCustomFieldBinding binding;
  /**
   * Starts as MappingFunction(9) and is replaced by setOnTypeChangeListener.
   */
  public SingleArgFunction typeChangeListener;

  public EditCustomFieldView(Context context) {
    this(context, null);
  }

  public EditCustomFieldView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EditCustomFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflating through an AppTheme wrapper styles the card with the app theme whatever theme the
    // caller's context has; attachToRoot is false, so the root is added explicitly on the next
    // line.
    View root = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.view_custom_field, this, false);
    addView(root);

    // Bind the child views, reporting the first missing one
    int missingId = R.id.vw_cf_close;
    // missingId always names the view about to be looked up, so when a lookup returns null the
    // nesting falls through to the throw with that id. For example, if close and name exist but
    // value does not, the message names vw_cf_et_value.
    ImageView close = (ImageView) ViewBindings.findChildViewById(root, R.id.vw_cf_close);
    if (close != null) {
      missingId = R.id.vw_cf_et_name;
      AppCompatEditText name = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.vw_cf_et_name);
      if (name != null) {
        missingId = R.id.vw_cf_et_value;
        AppCompatEditText value = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.vw_cf_et_value);
        if (value != null) {
          missingId = R.id.vw_cf_password;
          PasswordGeneratorView password = (PasswordGeneratorView) ViewBindings.findChildViewById(root, R.id.vw_cf_password);
          if (password != null) {
            missingId = R.id.vw_cf_spinner;
            AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(root, R.id.vw_cf_spinner);
            if (spinner != null) {
              missingId = R.id.vw_cf_sw_value;
              SwitchCompat switchValue = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.vw_cf_sw_value);
              if (switchValue != null) {
                missingId = R.id.vw_cf_switch;
                LinearLayout switchLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.vw_cf_switch);
                if (switchLayout != null) {
                  missingId = R.id.vw_cf_text;
                  AppLabelInputLayout text = (AppLabelInputLayout) ViewBindings.findChildViewById(root, R.id.vw_cf_text);
                  if (text != null) {
                    missingId = R.id.vw_cf_tv_name;
                    // The name label is only checked for presence; it is not stored in the
                    // binding.
                    if ((AppLabelInputLayout) ViewBindings.findChildViewById(root, R.id.vw_cf_tv_name) != null) {
                      missingId = R.id.vw_cf_tv_type;
                      AppLabelInputLayout type = (AppLabelInputLayout) ViewBindings.findChildViewById(root, R.id.vw_cf_tv_type);
                      if (type != null) {
                        // The root is cast to MaterialCardView, so the layout's top element must
                        // be one.
                        binding = new ViewCustomFieldBinding((MaterialCardView) root, close, name, value, password, spinner,
                          switchValue, switchLayout, text, type);

                        typeChangeListener = new MappingFunction(9);

                        // The password view's hint comes from the SaveMultipleItemsListHeaderValue
                        // string.
                        String hint = context.getString(R.string.SaveMultipleItemsListHeaderValue);
                        password.setHint(hint);
                        type.setOnClickListener(new ClickDispatcher(this, 8));
                        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 1));
                        // Returning here skips the throw below; reaching that throw means some
                        // lookup failed.
                        return;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Resolves the id to its resource name for the exception message.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public void setName(String t) {
    binding.name.setText(t);
  }

  public void setChecked(boolean t) {
    binding.switchValue.setChecked(t);
  }

  public void setText(String t) {
    binding.value.setText(t);
  }

  public void setPassword(String t) {
    binding.password.setPassword(t);
  }

  public void setTextChangedListener(SingleArgFunction listener) {
    // addTextChangedListener adds rather than replaces, so each call stacks another watcher on the
    // value field.
    binding.value.addTextChangedListener(new TextChangedWatcher(listener, 1));
  }

  public void setNameChangedListener(SingleArgFunction listener) {
    // Same stacking as setTextChangedListener, applied to the name field.
    binding.name.addTextChangedListener(new TextChangedWatcher(listener, 0));
  }

  public void setOnPasswordChangedListener(SingleArgFunction listener) {
    binding.password.setOnPasswordChangedListener(listener);
  }

  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    // Replaces any earlier listener on the switch, unlike the text-change setters.
    binding.switchValue.setOnCheckedChangeListener(listener);
  }

  public void setOnTypeChangeListener(SingleArgFunction listener) {
    this.typeChangeListener = listener;
  }

  public void setOnCloseClickListener(ThrowingSupplier listener) {
    // Close clicks are routed through a ClickDispatcher that wraps the given supplier.
    binding.close.setOnClickListener(new ClickDispatcher(listener, 9));
  }
}
