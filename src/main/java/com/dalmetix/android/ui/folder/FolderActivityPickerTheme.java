/*
 * A FolderActivity without a toolbar, titled Edit when a folder extra is given and AddNewFolder
 * otherwise.
 */
package com.dalmetix.android.ui.folder;

import android.os.Bundle;
import android.view.View;

import com.dalmetix.android.R;

public class FolderActivityPickerTheme extends FolderActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setVisibility(View.GONE);
        setTitle(getIntent().hasExtra("keyFolder") ? R.string.Edit : R.string.AddNewFolder);
    }
}
