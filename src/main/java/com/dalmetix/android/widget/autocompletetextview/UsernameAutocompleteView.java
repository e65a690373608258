/*
 * Username field that suggests entries after one typed character. Once attached to a window, it
 * builds its adapter, starts a SecureItemDataDao chain using the IO and main-thread schedulers,
 * and installs the adapter and an item-click handler.
 */
package com.dalmetix.android.widget.autocompletetextview;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AndroidSchedulers;
import unnamed.DispatchFunction2;
import unnamed.ResultObserver;
import unnamed.SecureItemDataDao;
import unnamed.UsernameAdapter;
import unnamed.UsernameItemClickListener;
import io.reactivex.schedulers.Schedulers;

public class UsernameAutocompleteView extends KeyboardAutocompleteTextView {

  public UsernameAdapter adapter;

  public UsernameAutocompleteView(Context context) {
    super(context);
    // A threshold of 1 makes suggestions appear after the first typed character.
    setThreshold(1);
  }

  public UsernameAutocompleteView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setThreshold(1);
  }

  public UsernameAutocompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setThreshold(1);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The layout editor preview skips adapter creation and the data chain, so adapter stays null
    // there.
    if (!isInEditMode()) {
      adapter = new UsernameAdapter(getContext());
      SecureItemDataDao.createFactory()
        .b(new DispatchFunction2(6))
        .h(Schedulers.io())
        .d(AndroidSchedulers.mainThread())
        .f(new ResultObserver(this, getContext(), 14));
      setAdapter(adapter);
      setOnItemClickListener(new UsernameItemClickListener(this));
    }
  }
}
