/*
 * Autocomplete text field that, when the back key reaches it before the input method handles it,
 * asks its registered listener to focus the web view and then passes the event on through normal
 * key dispatch.
 */
package com.dalmetix.android.widget.autocompletetextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.dalmetix.android.ui.securebrowser.SecureBrowserActionListener;

import unnamed.OnFocusRequestListener;

public class KeyboardAutocompleteTextView extends AppCompatAutoCompleteTextView {

  /**
   * Optional; while it is null, back presses are only dispatched. Once set, it must be a
   * SecureBrowserActionListener, because onKeyPreIme casts it to that type.
   */
  public OnFocusRequestListener keyboardListener;

  public KeyboardAutocompleteTextView(Context context) {
    super(context);
  }

  public KeyboardAutocompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public KeyboardAutocompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
    if (keyboardListener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      ((SecureBrowserActionListener) keyboardListener).focusWebView();
    }
    return super.dispatchKeyEvent(event);
  }

  public void setKeyboardListener(OnFocusRequestListener keyboardListener) {
    this.keyboardListener = keyboardListener;
  }
}
