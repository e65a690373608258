/*
 * Fills each view field of a PinFragment from the inflated source view by resource id. These are
 * the delete and master-password buttons, the locked, enter-PIN and error labels, the PIN
 * keyboard, four CheckedTextView symbols, the progress bar, the symbols container and the logo.
 * Only the two buttons get PinButtonClickListener instances; the description strings pair index 0
 * with onClickButtonDelete and index 1 with onClickButtonUseMasterPassword. PinVisibilityRunnable
 * and PinLoginTask read these fields afterwards, so binding must happen before they run.
 */
package com.dalmetix.android.ui.auth.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppPinKeyboardView;

import unnamed.PinButtonClickListener;
import unnamed.ViewFinder;

public class PinFragment_ViewBinding implements Unbinder {

    @UiThread
    public PinFragment_ViewBinding(PinFragment target, View source) {
        View view = ViewFinder.c(R.id.fr_unpn_button_delete, source, "field 'deleteButton' and method 'onClickButtonDelete'");
        target.deleteButton = ViewFinder.b(view, R.id.fr_unpn_button_delete, "field 'deleteButton'", Button.class);
        view.setOnClickListener(new PinButtonClickListener(target, 0));
        view = ViewFinder.c(R.id.fr_unpn_button_use_master_password, source, "field 'useMasterPasswordButton' and method 'onClickButtonUseMasterPassword'");
        target.useMasterPasswordButton = ViewFinder.b(view, R.id.fr_unpn_button_use_master_password, "field 'useMasterPasswordButton'", Button.class);
        view.setOnClickListener(new PinButtonClickListener(target, 1));
        target.tvLocked = ViewFinder.b(
                ViewFinder.c(R.id.fr_unpn_tv_locked, source, "field 'tvLocked'"),
                R.id.fr_unpn_tv_locked,
                "field 'tvLocked'",
                TextView.class);
        target.enterPinView = ViewFinder.b(
                ViewFinder.c(R.id.fr_unpn_label_enter_pin, source, "field 'enterPinView'"),
                R.id.fr_unpn_label_enter_pin,
                "field 'enterPinView'",
                TextView.class);
        target.errorView = ViewFinder.b(
                ViewFinder.c(R.id.fr_unpn_label_error, source, "field 'errorView'"),
                R.id.fr_unpn_label_error,
                "field 'errorView'",
                TextView.class);
        target.pinKeyboardView = ViewFinder.b(
                ViewFinder.c(R.id.fr_unpn_keyboard, source, "field 'pinKeyboardView'"),
                R.id.fr_unpn_keyboard,
                "field 'pinKeyboardView'",
                AppPinKeyboardView.class);
        // The four symbol views are bound one per id, from fr_unpn_symbol_01 to fr_unpn_symbol_04,
        // each as a CheckedTextView.
        target.symbol01View = ViewFinder.b(
                ViewFinder.c(R.id.fr_unpn_symbol_01, source, "field 'symbol01View'"),
                R.id.fr_unpn_symbol_01,
                "field 'symbol01View'",
                CheckedTextView.class);
        target.symbol02View = ViewFinder.b(
                ViewFinder.c(R.id.fr_unpn_symbol_02, source, "field 'symbol02View'"),
                R.id.fr_unpn_symbol_02,
                "field 'symbol02View'",
                CheckedTextView.class);
        target.symbol03View = ViewFinder.b(
                ViewFinder.c(R.id.fr_unpn_symbol_03, source, "field 'symbol03View'"),
                R.id.fr_unpn_symbol_03,
                "field 'symbol03View'",
                CheckedTextView.class);
        target.symbol04View = ViewFinder.b(
                ViewFinder.c(R.id.fr_unpn_symbol_04, source, "field 'symbol04View'"),
                R.id.fr_unpn_symbol_04,
                "field 'symbol04View'",
                CheckedTextView.class);
        target.progress = ViewFinder.b(
                ViewFinder.c(R.id.fr_unpn_progress, source, "field 'progress'"),
                R.id.fr_unpn_progress,
                "field 'progress'",
                ProgressBar.class);
        // symbolsView is bound as a LinearLayout, and PinVisibilityRunnable hides or shows it as a
        // whole.
        target.symbolsView = ViewFinder.b(
                ViewFinder.c(R.id.fr_unpn_symbols, source, "field 'symbolsView'"),
                R.id.fr_unpn_symbols,
                "field 'symbolsView'",
                LinearLayout.class);
        // The logo is the only field looked up with source.findViewById directly rather than
        // through ViewFinder.c. PinVisibilityRunnable null-checks ivLogo before using it.
        target.ivLogo = ViewFinder.b(source.findViewById(R.id.fr_unpn_iv_logo), R.id.fr_unpn_iv_logo, "field 'ivLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
