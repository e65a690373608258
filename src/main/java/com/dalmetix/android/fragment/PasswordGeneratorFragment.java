/*
 * Builds a password from a length taken from a seek bar and the states of four switches, and shows
 * it in an EditText that takes no key input. onCreate reads the TYPE argument, falling back to
 * NO_RESULT. onViewCreated binds views through BoundViews, seeds the length from the seek bar,
 * generates a first password and sets up the action button. It then attaches listeners to the seek
 * bar, text field, button, switches and layout. The type, length, password and views fields are
 * shared state for these steps and for positionThumbLabel.
 */
package com.dalmetix.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindDimen;

import com.mikepenz.iconics.IconicsDrawable;
import com.dalmetix.android.R;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.widget.SeekBarWithThumb;

import unnamed.BoundViews;
import unnamed.CheckedChangeListener;
import unnamed.ClickDispatcher;
import unnamed.PasswordGeneration;
import unnamed.GlobalLayoutListener;
import unnamed.SeekBarListener;
import unnamed.ToolbarFragment;

public class PasswordGeneratorFragment extends ToolbarFragment {

    /**
     * Pixel size of the seek-bar thumb, set in onViewCreated and used to place the length label.
     */
    public int thumbHeight;

    @BindDimen(R.dimen.padding)
    int refreshButtonPadding;

    /**
     * Current password length; it must hold the seek-bar progress before generatePassword is
     * called.
     */
    public int length;
    public String password;
    public TYPE type;
    public BoundViews views;

    /**
     * Places the length label with WRAP_CONTENT size (-2) and ALIGN_BOTTOM (8) to the seek bar.
     * The left margin is the thumb's current centre x, so the label follows the last laid-out
     * thumb position. The bottom margin is 46.6% of thumbHeight, truncated; for example 60 px
     * gives 27.96 and then 27.
     */
    public static void positionThumbLabel(PasswordGeneratorFragment fragment) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(8, ((SeekBarWithThumb) fragment.views.seekBar).getId());
        params.setMargins(((SeekBarWithThumb) fragment.views.seekBar).thumbDrawable.getBounds().centerX(), 0, 0, (int) (fragment.thumbHeight * 0.466));
        ((TextView) fragment.views.label).setLayoutParams(params);
        ((TextView) fragment.views.label).setVisibility(View.VISIBLE);
        ((TextView) fragment.views.label).setText(Integer.toString(fragment.length));
    }

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        toolbar.reset();
        // In REQUEST_RESULT mode no back or close icon is shown, only the title.
        if (type != TYPE.REQUEST_RESULT) {
            if (!isModal()) {
                toolbar.showBackIcon();
            } else {
                toolbar.showCloseIcon();
            }
        }
        setTitleRes(R.string.PasswordGenerator);
    }

    /**
     * Switch states are passed in the order second, first, third, fourth; keep this mapping if
     * switches or generator parameters change. The result is stored in password and also written
     * to the text field.
     */
    public final void generatePassword() {
        password = PasswordGeneration.generatePasswordString(length,
                ((SwitchCompat) views.secondSwitch).isChecked(),
                ((SwitchCompat) views.firstSwitch).isChecked(),
                ((SwitchCompat) views.thirdSwitch).isChecked(),
                ((SwitchCompat) views.fourthSwitch).isChecked());
        ((EditText) views.editText).setText(password);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializable returns null when the key is absent, so a missing argument becomes
        // NO_RESULT.
        type = (TYPE) getSafeArguments().getSerializable("EXTRA_TYPE");
        if (type == null) {
            type = TYPE.NO_RESULT;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_password_generator, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every cast view access below goes through this field, so it must be set first.
        views = new BoundViews(5, view);

        thumbHeight = getResources().getDimensionPixelOffset(R.dimen.fr_pg_seekbar_thumb_height);

        // Seeds length from the seek bar's initial progress so the first password matches the
        // shown value.
        length = ((SeekBarWithThumb) views.seekBar).getProgress();

        ((EditText) views.editText).setKeyListener(null);

        // The icon goes in the right-hand compound drawable slot of the text field.
        IconicsDrawable icon = IconFont.Icon.FPB_UPDATE.create(requireContext(), R.color.accent, R.dimen.dp_20);
        ((EditText) views.editText).setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        // Runs only after views and length are set, since both are read inside.
        generatePassword();

        // REQUEST_RESULT shows the save-password text with no icon; otherwise the button shows the
        // copy text and copy icon.
        if (type == TYPE.REQUEST_RESULT) {
            ((Button) views.button).setText(getResources().getText(R.string.SavePassword));
            ((Button) views.button).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            ((Button) views.button).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_btn_copy, 0, 0, 0);
            ((Button) views.button).setText(getResources().getText(R.string.Copy));
        }

        ((SeekBarWithThumb) views.seekBar).setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        ((EditText) views.editText).setOnTouchListener(new TouchListener(this, 0));
        ((Button) views.button).setOnClickListener(new ClickDispatcher(this, 17));
        ((SwitchCompat) views.firstSwitch).setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        ((SwitchCompat) views.secondSwitch).setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        ((SwitchCompat) views.thirdSwitch).setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        ((SwitchCompat) views.fourthSwitch).setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
        ((SeekBarWithThumb) views.seekBar).getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 1));
    }

    /**
     * Chosen through the "EXTRA_TYPE" argument; REQUEST_RESULT changes the toolbar icons and the
     * button's text and icon.
     */
    public enum TYPE {
        NO_RESULT, REQUEST_RESULT
    }
}
