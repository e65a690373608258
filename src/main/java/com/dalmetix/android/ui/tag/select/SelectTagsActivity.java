/*
 * Hosts a tag picker as the activity's only content. The tags passed in through the launching
 * intent are handed unchanged to a TagsPickerFragment as its arguments, and in dialog mode the
 * window shrinks to fit that content.
 */
package com.dalmetix.android.ui.tag.select;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.database.beans.Tag;

import java.util.ArrayList;

import unnamed.TagsPickerFragment;

public class SelectTagsActivity extends ToolbarWrappedFragmentActivity {

    public static final int REQUEST_NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before super.onCreate sets up the content, so this
        // call must stay first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (isDialogMode()) {
            getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final Fragment createContentFragment() {
        ArrayList<Tag> tags = getIntent().getParcelableArrayListExtra("EXTRA_TAGS");

        Fragment fragment = new TagsPickerFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("BUNDLE_TAGS", tags);
        fragment.setArguments(arguments);

        return fragment;
    }
}
