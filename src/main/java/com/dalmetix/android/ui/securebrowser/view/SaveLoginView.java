/*
 * Collects a display name and an optional folder before saving a login; url, username and password
 * are assigned directly through public fields. initViews inflates and binds the layout, registers
 * this view on the event bus, fills the name from initialName and listens for folder removal.
 * Detaching from the window unregisters it. Tapping the folder posts a FolderChooseEvent for the
 * current profile, and a sticky FolderChooseResultEvent delivered on the main thread sets
 * selectedFolder. Save posts a SaveLoginEvent unless vg1.L flags the name.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.event.FolderChooseEvent;
import com.dalmetix.android.event.FolderChooseResultEvent;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.widget.FolderView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.OnRemoveFolderListener;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.BaseEvent;
import unnamed.vg1;

public class SaveLoginView extends FrameLayout implements OnRemoveFolderListener {

    /**
     * An immutable payload for the save. folder may be null when none was chosen or the chosen one
     * was removed.
     */
    public static class SaveLoginEvent extends BaseEvent {
        public final String url;
        public final String name;
        public final String password;
        public final String username;
        public final Folder folder;

        public SaveLoginEvent(String url, String name, String password, String username, Folder folder) {
            super((Object) null);
            this.url = url;
            this.name = name;
            this.password = password;
            this.username = username;
            this.folder = folder;
        }
    }

	@BindView(R.id.vw_sl_et_name)
	EditText etName;
	@BindView(R.id.vw_sl_folder)
	FolderView folderView;
	@BindString(R.string.RequiredField)
	String requireFieldString;
	/**
	 * Read once, in initViews, which runs inside the constructors; a value assigned after
	 * construction does not reach etName.
	 */
	public String initialName;
	public String url;
	public String username;
	/**
	 * Tracks the folder shown in folderView. Both onRemoveFolder and onEvent set the two together,
	 * so they stay in sync.
	 */
	public Folder selectedFolder;
	public String password;

	public SaveLoginView(Context context) {
		super(context);
		this.initViews();
	}

    public SaveLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public SaveLoginView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.initViews();
    }

    public SaveLoginView(Context context, int i) {
        super(context);
    }

	public final void initViews() {
		View.inflate(new ContextThemeWrapper(getContext(), R.style.AppTheme), R.layout.view_save_login, this);
		ButterKnife.bind(this, this);
		// This registration pairs with the unregistration in onDetachedFromWindow.
		EventBus.getDefault().register(this);
		etName.setText(initialName);
		folderView.setOnRemoveFolderListener(this);
	}

	@Override
	public final void onRemoveFolder() {
		// Clearing both the field and the label keeps the next SaveLoginEvent from carrying a
		// folder the user removed.
		this.selectedFolder = null;
		folderView.setText(null);
	}

	@OnClick({R.id.vw_sl_folder})
	public void onClickFolder() {
		// The profile is read when the tap happens, not when the view is built.
		EventBus.getDefault().post(new FolderChooseEvent(Profiles.INSTANCE.getCurrentProfile(),null, false, false));
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The isRegistered check keeps a detach on an unregistered view from calling unregister.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(FolderChooseResultEvent folderChooseResultEvent) {
		// The sticky copy is removed before the event is handled.
		EventBus.getDefault().removeStickyEvent(folderChooseResultEvent);

		this.selectedFolder = folderChooseResultEvent.folder;
		// A null folder in the result clears the label, the same as onRemoveFolder.
		if (selectedFolder != null) {
			this.folderView.setText(selectedFolder.getName());
		} else {
			this.folderView.setText(null);
		}
	}

	@OnClick({R.id.vw_sl_btn_yes})
	public void onSaveClick() {
		if (vg1.L(etName.getText().toString())) {
			etName.setError(this.requireFieldString);
			etName.requestFocus();
			return;
		}

		// url, password and username are whatever callers assigned to the public fields, and may
		// be null if nothing was assigned.
		EventBus.getDefault().post(new SaveLoginEvent(url, etName.getText().toString(), password, username, selectedFolder));
	}
}
