/*
 * A fragment with a text field and a list of tags that subclasses build on. In onViewCreated it
 * sets up the list, lets the subclass create the adapter, hides the keyboard and subscribes a
 * ResultObserver to a flow built on Functions.io, with results observed on
 * AndroidSchedulers.mainThread(). onAddTagClick checks the typed name and adds a new tag to the
 * adapter at once. It then starts a second flow that maps TagTask over the tag and delivers to
 * AddTagObserver. Both observers are handed to addDisposable.
 */
package com.dalmetix.android.ui.tag.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.toolbar.AppToolbar;

import java.util.UUID;

import unnamed.AddTagObserver;
import unnamed.DispatchFunction;
import unnamed.TagTask;
import unnamed.TagEditorActionListener;
import unnamed.ValueSource;
import unnamed.ManageTagsFragment;
import unnamed.FabHelper;
import io.reactivex.Flowable;
import unnamed.Result2;
import unnamed.Functions;
import unnamed.AndroidSchedulers;
import unnamed.StringUtils2;
import unnamed.DeferredPublisher;
import unnamed.ToolbarFragment;
import unnamed.AppComponentProvider;
import unnamed.ResultObserver;

public abstract class BaseTagsFragment extends ToolbarFragment {
  public InputMethodManager inputMethodManager;
  @BindView(R.id.fr_tags_et_tag)
  EditText etTag;
  /**
   * Never assigned in this class, so onAddTagClick depends on the subclass's setupAdapter having
   * set it.
   */
  public BaseTagsAdapter adapter;
  @BindView(R.id.fr_tags_recycler_view)
  protected RecyclerView recyclerView;

  public abstract int getTitleRes();

  public abstract void setupAdapter();

  @Override
  public final void setupToolbar(AppToolbar toolbar) {
    toolbar.reset();
    setTitleRes(getTitleRes());
    // ManageTagsFragment shows a close icon when modal and a back icon otherwise. Every other
    // subclass gets a done icon as its navigation icon.
    if (this instanceof ManageTagsFragment) {
      if (isModal()) {
        toolbar.showCloseIcon();
      } else {
        toolbar.showBackIcon();
      }
    } else {
      toolbar.showNavigationIcon(R.drawable.ic_done_white_24dp);
    }
  }

  @OnClick
  public void onAddTagClick() {
    final String tagName = etTag.getText().toString();

    // An empty name is refused with an error on the field, and nothing is added.
    if (StringUtils2.isEmpty(tagName)) {
      etTag.setError(getString(R.string.RequiredField));
      return;
    }

    for (final Tag tag : adapter.items) {
      // The check ignores case, so typing "work" when "Work" exists is refused. The list then
      // scrolls to the existing tag.
      if (tag.getName().equalsIgnoreCase(tagName)) {
        etTag.setError(getString(R.string.TagAlreadyExists));
        final BaseTagsAdapter tagsAdapter = adapter;
        final int index = tagsAdapter.items.indexOf(tag);
        tagsAdapter.recyclerView.smoothScrollToPosition(index);
        return;
      }
    }

    // The field is cleared only once the name has passed both checks, so a refused name stays in
    // the field for editing.
    etTag.getText().clear();

    final Tag tag = new Tag();
    // A random UUID gives the new tag an id of its own. The adapter's diff matches rows by id.
    tag.setId(UUID.randomUUID().toString());
    tag.setCreatedDateNow();
    tag.setLastModifiedDateNow();
    tag.setActive(true);
    tag.setName(tagName);

    // The tag appears in the list before the flow below is subscribed.
    adapter.add(tag);

    final ValueSource source = new ValueSource(12);
    int defaultBufferSize = Result2.defaultBufferSize;
    final Flowable flow = new DeferredPublisher(source, 0)
            .map(new TagTask(tag, 0))
            .subscribeOn(Functions.io)
            .observeOn(AndroidSchedulers.mainThread());
    final AddTagObserver observer = new AddTagObserver(this, getContext(), tag, 0);
    flow.subscribe(observer);
    // The observer gets the fragment, the context and the new tag.
    addDisposable(observer);
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    App app = App.instance;
    inputMethodManager = AppComponentProvider.component().inputMethodManager();
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_tags, container, false);
  }

  @Override
  public final void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getContext() != null) {
      final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      // The divider takes its orientation from this manager, while the RecyclerView is given a
      // separate LinearLayoutManager below. Both default to vertical.
      final DividerItemDecoration divider = new DividerItemDecoration(requireContext(), layoutManager.getOrientation());
      final Drawable dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_1dp);
      if (dividerDrawable != null) {
        divider.setDrawable(dividerDrawable);
      }

      FabHelper.attach(recyclerView);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      recyclerView.addItemDecoration(divider);

      // Runs after the layout manager and divider are set, so the adapter attaches to a list that
      // is already configured.
      setupAdapter();

      etTag.setOnEditorActionListener(new TagEditorActionListener(this, 0));
    }

    // Runs even when the context is null, which is why it sits outside the guard. It needs etTag
    // to be bound.
    inputMethodManager.hideSoftInputFromWindow(etTag.getWindowToken(), 0);

    final ValueSource source = new ValueSource(12);
    int defaultBufferSize = Result2.defaultBufferSize;
    final Flowable flow = new DeferredPublisher(source, 0)
        .flatMap(new DispatchFunction(7))
        .subscribeOn(Functions.io)
        .observeOn(AndroidSchedulers.mainThread());
    final ResultObserver observer = new ResultObserver(this, getContext(), 1);
    flow.subscribe(observer);
    addDisposable(observer);
  }
}
