/*
 * Looks up the name and note EditText views by resource id in source and stores them in a
 * SecureItemNoteFragment. unbind leaves them set.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemNoteFragment_ViewBinding implements Unbinder {

    @UiThread
    public SecureItemNoteFragment_ViewBinding(SecureItemNoteFragment target, View source) {
        target.nameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_si_name, "field 'nameView'", EditText.class);
        // The note view is found first and then cast, with its id and field description passed to
        // both calls.
        target.noteView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sint_note, source, "field 'noteView'"), R.id.fr_sint_note, "field 'noteView'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
