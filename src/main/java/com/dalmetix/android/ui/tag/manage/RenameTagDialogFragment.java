/*
 * A dialog that renames a tag. onCreateDialog inflates the form, binds it and reads the tag from
 * the "ARG_TAG" argument, then fills in the current name. onRenameClick validates the field and
 * builds a changed copy of the tag. It posts the copy in a RenameTagEvent on the default EventBus
 * and then dismisses the dialog. The passed tag itself is not modified.
 */
package com.dalmetix.android.ui.tag.manage;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.ui.tag.event.RenameTagEvent;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;

import java.util.Objects;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;
import unnamed.EventBus;
import unnamed.StringUtils2;
import unnamed.BaseDialogFragment;
import unnamed.DialogBuilder;

public class RenameTagDialogFragment extends BaseDialogFragment {
  public Tag tag;
  /**
   * FormValidator checks this field and shows the RequiredField message when it is empty.
   */
  @NotEmpty(messageId = R.string.RequiredField)
  @BindView(R.id.fr_rt_et_tag)
  AppCompatEditText etName;

  @Override
  public final Dialog onCreateDialog(final Bundle savedInstanceState) {
    final DialogBuilder builder = new DialogBuilder(requireContext());
    final View view = requireActivity().getLayoutInflater().inflate(R.layout.fragment_rename_tag, null);
    builder.setView(view);

    // Binding must happen before etName is used below.
    ButterKnife.bind(this, view);

    tag = getSafeArguments().getParcelable("ARG_TAG");
    if (tag == null) {
      // A missing or null argument fails fast here rather than later, when the name is read.
      throw new RuntimeException("Tag cannot be empty here");
    }
    etName.setText(tag.getName());

    return builder.create();
  }

  @OnClick
  public void onRenameClick() {
    if (FormValidator.validate(this, new SimpleErrorPopupCallback(getContext(), false))) {
      final Tag original = this.tag;
      final Editable text = etName.getText();
      // A null Editable throws a NullPointerException here instead of saving an empty name.
      Objects.requireNonNull(text);
      final String name = text.toString();
      // copy the tag through a parcel so the original instance stays unchanged
      final Parcel parcel = Parcel.obtain();
      original.writeToParcel(parcel, 0);
      // Rewinding to 0 is needed so createFromParcel reads from the start of what was just
      // written.
      parcel.setDataPosition(0);
      final Tag renamedTag = Tag.CREATOR.createFromParcel(parcel);
      parcel.recycle();
      renamedTag.setLastModifiedDateNow();
      renamedTag.setName(name);
      // Only the renamed copy is sent, so whoever receives the event must apply it.
      EventBus.getDefault().post(new RenameTagEvent(renamedTag));
      dismiss();
    }
  }

  @OnClick
  public void onCancelClick() {
    dismiss();
  }
}
