package unnamed;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.tag.base.BaseTagsFragment;
import com.dalmetix.android.ui.tag.event.TagsChooseEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TagsPickerFragment extends BaseTagsFragment implements BackPressListener {
    public TagSelectionAdapter adapter2;
    public ArrayList originalTags;

    /**
     * Posts a TagsChooseEvent only when the selection's membership differs from the original.
     * Order and repeat counts are ignored. The method returns false in both cases, so the back
     * press still closes the picker.
     */
    @Override
    public final boolean handleBackPress() {
        ArrayList selectedTags = adapter2.selectedTags;
        if (selectedTags.containsAll(this.originalTags) &&
                this.originalTags.containsAll(selectedTags)) {
            return false;
        }
        EventBus.getDefault().postSticky(new TagsChooseEvent(selectedTags));
        return false;
    }

    @Override
    public final int getTitleRes() {
        return R.string.SelectTags;
    }

    @Override
    public final void setupAdapter() {
        TagSelectionAdapter tagSelectionAdapter = new TagSelectionAdapter(requireContext(), this.recyclerView);
        // Starts empty, then becomes a copy of the argument list. Toggling tags therefore never
        // changes originalTags, which handleBackPress compares against.
        tagSelectionAdapter.selectedTags = new ArrayList();
        this.adapter2 = tagSelectionAdapter;
        this.recyclerView.setAdapter(this.adapter2);
        ArrayList parcelableArrayList = getSafeArguments().getParcelableArrayList("BUNDLE_TAGS");
        this.originalTags = parcelableArrayList != null ? parcelableArrayList : new ArrayList();
        TagSelectionAdapter tagSelectionAdapter2 = this.adapter2;
        if (parcelableArrayList != null) {
            tagSelectionAdapter2.selectedTags = new ArrayList(parcelableArrayList);
        }
        // Also exposed through the base class's adapter field.
        this.adapter = this.adapter2;
    }
}
