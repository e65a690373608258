/*
 * A developer dialog that bulk-creates test folders and website items for the profile chosen for
 * creation. showDialog inflates a ViewHolder with prefix, folder count and items-per-folder fields
 * and pre-fills them. On Start it parses the inputs and runs createFoldersAndItems inside a result
 * chain composed with scheduler and progress transformers. createFoldersAndItems builds every
 * Folder and SecureItem in memory first, then saves them all in one transaction block. The str
 * field carries the profile name from the Start handler to the builders, so it must be set before
 * they run.
 */
package com.dalmetix.android.ui.settings.developeroptions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.profile.Profiles;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.BaseFragment;
import unnamed.ColorGenerator;
import unnamed.ContextCompletableObserver;
import unnamed.DialogBuilder;
import unnamed.FolderRepository;
import unnamed.FragmentRef;
import unnamed.ProgressTransformer;
import unnamed.RandomTextGenerator;
import unnamed.ResultFactory;
import unnamed.SchedulerTransformer;
import unnamed.SecureDatabaseHelper;
import unnamed.SecureItemRepository;
import unnamed.TextHelper;
import unnamed.TransactionBlock;

public class CreateItems {

	/**
	 * Profile name, set on each Start click and used as the owner of every new folder and item in
	 * createFoldersAndItems and addItems.
	 */
	public String str;

	public void showDialog(BaseFragment fragment) {
		Context context = fragment.getContext();
		// Without a context, as when the fragment is not attached, no dialog is shown.
		if (context == null) {
			return;
		}

		final ViewHolder viewHolder = new ViewHolder(context);

		new DialogBuilder(context)
				.setTitle("Create Items")
				.setView(viewHolder.rootView)
				.setPositiveButton("Start", (dialog, which) -> {
					str = Profiles.INSTANCE.getProfileForCreation().name;

					String prefix = viewHolder.prefixView.getText().toString();
					// A non-empty prefix gets a colon separator, so "abc" becomes "abc:" and
					// folders read "abc:folder01"; an empty prefix adds nothing to the names.
					if (TextHelper.isEmpty(prefix)) {
						prefix = "";
					} else {
						prefix += ":";
					}
					// Copied into a final local because the lambda below can only capture
					// effectively final variables, and prefix is reassigned above.
					final String prefix2 = prefix;
					// Integer.parseInt throws NumberFormatException for empty or non-numeric text.
					// In that case nothing is created and the database session is never opened.
					final int folderCount;
					final int itemsCount;
					try {
						folderCount = parseCount(viewHolder.foldersCount);
						itemsCount = parseCount(viewHolder.itemsPerFolder);
					} catch (NumberFormatException e) {
						return;
					}

					// Any exception from createFoldersAndItems is returned as an error result
					// rather than thrown out of flatMap, so it travels down the chain to the
					// observer.
					ResultFactory.defer(() -> ResultFactory.just(SecureDatabaseHelper.getInstance())).flatMap(session -> {
						try {
							createFoldersAndItems(session, prefix2, folderCount, itemsCount);
						} catch (Exception e) {
							return ResultFactory.error(e);
						}
						return ResultFactory.just(Boolean.TRUE);
					}).compose(new SchedulerTransformer<>())
							.compose(new ProgressTransformer<>(new FragmentRef(fragment), "Creating items ..."))
							.ignoreElement().subscribe(new ContextCompletableObserver(context) {
								@Override
								public void onComplete() {
								}
							});
				})
				.setNegativeButton(R.string.Cancel, null)
				.show();

		// Defaults are set after show(), on the same views the dialog holds; pressing Start
		// without edits creates one folder of ten items under a random prefix.
		viewHolder.prefixView.setText(new RandomTextGenerator().generate());
		viewHolder.foldersCount.setText("1");
		viewHolder.itemsPerFolder.setText("10");
	}

	public final int parseCount(EditText view) {
		// Throws NumberFormatException on empty or non-numeric text; a negative value parses and
		// then makes the creation loops run zero times.
		return Integer.parseInt(view.getText().toString());
	}

	public final void createFoldersAndItems(SecureDatabaseHelper session, String prefix, int folderCount, int itemsCount) throws Exception {
		final List<Folder> folders = new ArrayList<Folder>();
		final List<SecureItem> items = new ArrayList<SecureItem>();

		if (folderCount == 0) {
			// no folders: the items are created without a folder
			createLooseItems(items, prefix, itemsCount);
		} else {
			// Each folder gets itemsCount items of its own, so 3 folders with 10 items each yields
			// 30 items.
			for (int i = 0; i < folderCount; i++) {
				Folder folder = new Folder();
				folder.setPermission(Permission.OWNER);
				folder.setProfileId(str);
				// One random UUID serves as both the id and the uuid of the folder.
				String uuid = UUID.randomUUID().toString();
				folder.setId(uuid);
				folder.setUuid(uuid);
				folder.setActive(true);
				folder.setCreatedDateNow();
				// The folder number is 1-based and padded to two digits: prefix "abc:" with i = 0
				// gives "abc:folder01"; past 99 the number just grows wider.
				folder.setName(String.format("%sfolder%02d", prefix, i + 1));
				folders.add(folder);

				addItems(items, prefix, itemsCount, folder);
			}
		}

		final FolderRepository folderRepo = new FolderRepository(session);
		final SecureItemRepository itemRepo = new SecureItemRepository(session);

		// All saves run in one transaction block on the folder repository, and folders are saved
		// before the items that reference them.
		folderRepo.callInTransaction(new TransactionBlock() {
			@Override
			public void run() throws Exception {
				for (Folder folder : folders) {
					folderRepo.save(folder);
				}
				for (SecureItem item : items) {
					itemRepo.saveItem(item, new SecureItemProperties());
				}
			}
		});
	}

	public final void createLooseItems(final List<SecureItem> items, String prefix, int count) {
		addItems(items, prefix, count, null);
	}

	public final void addItems(List<SecureItem> items, String prefix, int count, Folder folder) {
		for (int j = 0; j < count; j++) {
			SecureItem item = new SecureItem(str, Permission.OWNER);
			ItemType website = ItemType.Website;
			// Item names embed the folder name: prefix "abc:" in folder "abc:folder01" with j = 0
			// gives "abc:item:abc:folder01:01"; with no folder the middle part is empty, giving
			// "abc:item::01".
			item.setName(String.format("%sitem:%s:%02d", prefix, folder == null ? "" : folder.getName(), j + 1));
			item.setFolder(folder);
			item.setItemType(website);
			item.setColor(new ColorGenerator().generate());
			items.add(item);
		}
	}

	/**
	 * Holds the dialog's root view and its three inputs; ButterKnife.bind fills the inputs through
	 * CreateItems$ViewHolder_ViewBinding.
	 */
	public static class ViewHolder {

		@BindView(R.id.dg_do_prefix)
		public EditText prefixView;
		@BindView(R.id.dg_do_folders_count)
		public EditText foldersCount;
		@BindView(R.id.dg_do_items_per_folder)
		public EditText itemsPerFolder;
		public final View rootView;

		@SuppressLint("InflateParams")
		public ViewHolder(Context context) {
			// Inflated with a null parent because the view is handed to the dialog rather than
			// attached to an existing hierarchy, which is why the inflate lint warning is
			// suppressed.
			rootView = LayoutInflater.from(context).inflate(R.layout.dialog_do_create_items, null);
			ButterKnife.bind(this, rootView);
		}
	}
}
