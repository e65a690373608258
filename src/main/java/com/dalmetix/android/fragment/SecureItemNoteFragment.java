/*
 * Edits a note secure item made of a required name and free text. loadItem puts the item's own
 * name and the notes property into the two views, saveItem writes them back, and disableFields
 * locks both.
 */
package com.dalmetix.android.fragment;

import android.widget.EditText;

import butterknife.BindView;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;

import unnamed.AbstractKeyPair;

public class SecureItemNoteFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_si_name)
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    EditText nameView;

    @BindView(R.id.fr_sint_note)
    EditText noteView;

    @Override
    public final void disableFields() {
        nameView.setEnabled(false);
        noteView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.Note;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_note;
    }

    /**
     * The property key is "notes", plural, and saveItem must use the same key for the text to
     * round-trip.
     */
    @Override
    public final void loadItem(SecureItem secureItem, SecureItemProperties properties) {
        super.loadItem(secureItem, properties);
        nameView.setText(secureItem.getName());
        noteView.setText(properties.getString("notes"));
    }

    /**
     * The name is stored on the item through AbstractKeyPair.setItemName; only the note text goes
     * into properties.
     */
    @Override
    public final void saveItem(SecureItem secureItem, SecureItemProperties properties) {
        super.saveItem(secureItem, properties);
        AbstractKeyPair.setItemName(nameView, secureItem);
        properties.setString("notes", noteView);
    }
}
