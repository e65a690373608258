/*
 * Shows a picker of stored items by name together with a password field that can be typed into or
 * filled by a generator. initView inflates the layout, binds the views and wires the listeners.
 * The create button reveals the generator, the layout listener then sets length 20, and the seek
 * bar listener fills the field; the refresh listener regenerates at the current length. The update
 * button checks the field and starts a background save whose result UpdatePasswordCallback posts
 * as an event.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.base.icon.UpdateIconView;
import com.dalmetix.android.widget.AppPasswordStrengthView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.BackgroundSchedulers;
import unnamed.BaseEvent;
import unnamed.MainThreadSchedulers;
import unnamed.MultiCaseCallback;
import unnamed.MultiModeArrayAdapter;
import unnamed.SecureItemDataDao;
import unnamed.StringUtils;

public class UpdatePasswordView extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;

    /**
     * The text view inside passwordGeneratorBox. It is not bound by ButterKnife, is set in
     * initView, and is what all listeners read and write.
     */
    public EditText passwordEditText;

    @BindView(R.id.vw_up_sb_password_length)
    AppCompatSeekBar passwordLengthSeekBar;

    @BindView(R.id.vw_up_tv_password_length)
    TextView tvSeekbarMarker;

    @BindView(R.id.vw_up_rl_password_generator)
    ViewGroup rlPasswordGenerator;

    @BindView(R.id.vw_up_sp_name)
    Spinner spName;

    @BindView(R.id.vw_up_et_password)
    AppPasswordGeneratorEditText passwordGeneratorBox;

    @BindView(R.id.vw_up_bt_create_password)
    Button btGeneratePassword;

    @BindView(R.id.vw_up_strength_view)
    AppPasswordStrengthView passwordStrengthView;

    @BindString(R.string.RequiredField)
    String requireFieldString;

    /**
     * Maps names to items. If two items share a name, the later one replaces the earlier, so the
     * spinner shows that name once. Final, so each constructor must create it before calling
     * initView, which fills it.
     */
    public final HashMap<String, SecureItem> itemsByName;

    /**
     * Read by initView to fill itemsByName. The list constructor assigns it before initView runs.
     */
    public List<SecureItem> items;

    public UpdatePasswordView(Context context) {
        super(context);
        this.itemsByName = new HashMap();
        this.initView();
    }

    public UpdatePasswordView(Context context, List<SecureItem> items) {
        super(context);
        this.itemsByName = new HashMap();
        this.items = items;
        this.initView();
    }

    public UpdatePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.itemsByName = new HashMap();
        this.initView();
    }

    public UpdatePasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.itemsByName = new HashMap();
        this.initView();
    }

    /**
     * Binding must come first, since every later step uses bound fields. The spinner is filled
     * last, after the name map is built.
     */
    public final void initView() {
        // Wrapping the context in AppTheme gives the inflated layout that theme whatever the host
        // context's theme is.
        inflate(new ContextThemeWrapper(this.getContext(), R.style.AppTheme), R.layout.view_update_password, this);
        ButterKnife.bind(this, this);
        // Needs passwordGeneratorBox from the bind call above.
        this.passwordEditText = (EditText) this.passwordGeneratorBox.binding.textView;
        // A null transformation method shows the password as plain text.
        this.passwordEditText.setTransformationMethod(null);

        this.passwordStrengthView.watchPasswordField(this.passwordEditText);
        this.passwordLengthSeekBar.setOnSeekBarChangeListener(new PasswordLengthSeekBarListener(this));
        this.passwordGeneratorBox.setRefreshPasswordListener(new PasswordRefreshListener(this));
        // requireNonNull throws at once if the drawable cannot be loaded, rather than failing
        // later at tinting.
        Drawable drawable = Objects.requireNonNull(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_pg_password_length));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this.getContext(), R.color.accent));
        this.tvSeekbarMarker.setBackgroundDrawable(drawable);

        for (SecureItem item : items) {
            itemsByName.put(item.getName(), item);
        }

        // Spinner order follows HashMap key order, not the order of items.
        ArrayList<String> names = new ArrayList<>(itemsByName.keySet());
        ArrayAdapter adapter = new MultiModeArrayAdapter(this.getContext(), R.layout.simple_spinner_item, names, 6);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spName.setAdapter(adapter);
        // A single item leaves nothing to choose
        if (itemsByName.size() == 1) {
            this.spName.setEnabled(false);
        }

    }

    /**
     * An empty password sets the error and focus and saves nothing.
     */
    @OnClick
    public void onUpdatePasswordClick() {
        if (StringUtils.isEmpty(this.passwordEditText.getText().toString())) {
            this.passwordEditText.setError(this.requireFieldString);
            this.passwordEditText.requestFocus();
        } else {
            // With no selection this is null, get(null) finds no item, and the click is ignored.
            String name = (String) this.spName.getSelectedItem();
            SecureItem item = itemsByName.get(name);
            String password = this.passwordEditText.getText().toString();
            if (item == null) {
                return;
            }

            // The save chain subscribes on the io scheduler and delivers on the main-thread
            // scheduler, so UpdatePasswordCallback posts its event from the main thread.
            SecureItemDataDao.createFactory()
                    .flatMap(new MultiCaseCallback(item, password, 22))
                    .subscribeOn(BackgroundSchedulers.io)
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new UpdatePasswordCallback(this.getContext(), 0));
        }
    }

    @OnClick
    public void onCreatePasswordClick() {
        // 8 is View.GONE and 0 is View.VISIBLE: the button hides and the generator panel shows.
        this.btGeneratePassword.setVisibility(8);
        this.rlPasswordGenerator.setVisibility(0);
        ((UpdateIconView) this.passwordGeneratorBox.binding.indicator).setVisibility(0);
        // Setting the length is deferred to layout because the marker position uses the seek bar's
        // width, which is 0 until the panel has been laid out.
        this.passwordLengthSeekBar.addOnLayoutChangeListener(new PasswordLengthLayoutListener(this));
    }

    /**
     * Event with the item and its username (null without one), posted by UpdatePasswordCallback.
     */
    public static class UpdatePasswordEvent extends BaseEvent {
        public final SecureItem item;
        public final String username;

        public UpdatePasswordEvent(SecureItem item, String username) {
            // The event carries no source object.
            super((Object) null);
            this.item = item;
            this.username = username;
        }
    }
}
