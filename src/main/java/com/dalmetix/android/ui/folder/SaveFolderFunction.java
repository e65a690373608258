/*
 * Saves the fragment's folder through the given FolderRepository and wraps the matching event in a
 * Result2. The kind of event is chosen from whether the folder is new. The name always comes from
 * the fragment's name field.
 */
package com.dalmetix.android.ui.folder;

import com.dalmetix.android.event.FolderCreatedEvent;
import com.dalmetix.android.event.FolderSavedEvent;

import java.util.UUID;

import unnamed.FolderRepository;
import unnamed.ItemClickListener;
import unnamed.OrmRepository;
import unnamed.Result2;

public final class SaveFolderFunction implements ItemClickListener {
    public final FolderFragment fragment;

    public SaveFolderFunction(FolderFragment folderFragment) {
        this.fragment = folderFragment;
    }

    @Override
    public final Object apply(Object obj) {
        FolderRepository repository = (FolderRepository) obj;
        FolderFragment folderFragment = this.fragment;
        FolderSavedEvent event;
        // New folders get a FolderCreatedEvent and a fresh random UUID that serves as both id and
        // uuid. Existing folders keep their id and get a plain FolderSavedEvent.
        if (folderFragment.folder.isNew()) {
            event = new FolderCreatedEvent(folderFragment.folder);
            String id = UUID.randomUUID().toString();
            folderFragment.folder.setId(id);
            folderFragment.folder.setUuid(id);
            folderFragment.folder.setActive(true);
            folderFragment.folder.setCreatedDateNow();
        } else {
            event = new FolderSavedEvent(folderFragment.folder);
        }
        // The name and the modified date are set before save, so the stored record carries both.
        folderFragment.folder.setName(folderFragment.nameView.getText().toString());
        folderFragment.folder.setLastModifiedDateNow();
        repository.save(folderFragment.folder);
        return Result2.of(event);
    }
}
