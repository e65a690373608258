/*
 * Lists tags for management and handles rename and delete requests, which arrive as EventBus
 * events on the main thread. Each request updates the adapter's list at once. It then runs the
 * matching TagFunction operation on a background scheduler and delivers the result on the main
 * thread to a subscriber registered through addDisposable. The options event acts on selectedTag,
 * so that field must be set before an option is chosen.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.ui.dialog.ChooseOptionsDialogFragment;
import com.dalmetix.android.ui.tag.base.BaseTagsFragment;
import com.dalmetix.android.ui.tag.event.RenameTagEvent;
import com.dalmetix.android.ui.tag.manage.RenameTagDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ManageTagsFragment extends BaseTagsFragment {

    /**
     * The tag the options dialog acts on: option 0 passes it to the rename dialog and option 1
     * deletes it.
     */
    public Tag selectedTag;

    @Override
    public final int getTitleRes() {
        return R.string.ManageTags;
    }

    @Override
    public final void setupAdapter() {
        // Without a context, no adapter is created.
        if (getContext() == null) {
            return;
        }
        adapter = new ManageTagsAdapter(getContext(), recyclerView, this);
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenameTagEvent event) {
        final Tag tag = event.tag;
        // A new name that matches any other listed tag, ignoring case, is refused. The list scrolls
        // to the clashing tag and nothing is saved.
        for (Tag t : (List<Tag>) adapter.items) {
            if (!t.equals(tag) && t.getName().equalsIgnoreCase(tag.getName())) {
                Toast.makeText(getContext(), getString(R.string.TagAlreadyExists), Toast.LENGTH_SHORT).show();
                int index = adapter.items.indexOf(t);
                adapter.recyclerView.smoothScrollToPosition(index);
                return;
            }
        }

        // A copy is edited and passed to setItems instead of changing adapter.items in place.
        // indexOf finds the slot to overwrite, so Tag.equals must match the renamed tag to its
        // listed entry.
        ArrayList list = new ArrayList<>(adapter.items);
        list.set(list.indexOf(tag), tag);
        adapter.setItems(list);

        // TagFunction code 1 does the rename off the main thread. DialogEventHandler receives the
        // outcome on the main thread.
        final io.reactivex.Flowable flowable = new CallableFlowable(new IndexedCallable(12), 0)
            .flatMap(new TagFunction(tag, 1))
            .subscribeOn(BackgroundSchedulers.DEFAULT)
            .observeOn(MainThreadSchedulers.mainThread());
        final DialogEventHandler handler = new DialogEventHandler(getContext(), 0);
        flowable.subscribe(handler);

        addDisposable(handler);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseOptionsDialogFragment.OnChooseOptionEvent event) {
        // Options other than 0 and 1 are ignored.
        switch (event.option) {
            case 0:
                FragmentManager fm = getParentFragmentManager();
                final Tag tag = selectedTag;
                RenameTagDialogFragment fragment = new RenameTagDialogFragment();
                Bundle bundle = new Bundle();
                // The rename dialog reads the tag from the ARG_TAG argument.
                bundle.putParcelable("ARG_TAG", tag);
                fragment.setArguments(bundle);
                fragment.show(fm, RenameTagDialogFragment.class.getName());
                break;
            case 1:
                final Tag selectedTag = this.selectedTag;
                // Only the delete option checks for a null selection.
                if (selectedTag != null) {
                    // The tag is removed from the list before the background delete starts. If the
                    // tag is not listed, the list is left unchanged but the delete still runs.
                    if (adapter.items.contains(selectedTag)) {
                        ArrayList list = new ArrayList<>(adapter.items);
                        list.remove(selectedTag);
                        adapter.setItems(list);
                    }
                    // TagFunction code 2 does the delete. TagOperationSubscriber is given the
                    // fragment and the tag so it can handle the result.
                    final io.reactivex.Flowable flowable = new CallableFlowable(new IndexedCallable(12), 0)
                        .flatMap(new TagFunction(selectedTag, 2))
                        .subscribeOn(BackgroundSchedulers.DEFAULT)
                        .observeOn(MainThreadSchedulers.mainThread());
                    final TagOperationSubscriber subscriber =
                        new TagOperationSubscriber(this, getContext(), selectedTag, 1);
                    flowable.subscribe(subscriber);

                    addDisposable(subscriber);
                }
                break;
        }
    }
}
