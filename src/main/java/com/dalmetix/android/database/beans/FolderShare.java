/*
 * Maps a "folder_share" row that links one folder to a share batch. The folder is auto-refreshed
 * on read. The share batch is not, so only its share_group key is filled in until it is refreshed.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "folder_share")
public class FolderShare {
    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean   active;
    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String    created_date;
    @DatabaseField(columnName = "folder_id", index = true, foreign = true, foreignAutoRefresh = true,
            foreignColumnName = Folder.COLUMN_ID)
    private Folder    folder;
    @DatabaseField(columnName = "id", id = true, dataType = DataType.STRING)
    private String    id;
    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String    last_modified_date;
    @DatabaseField(columnName = "share_group", index = true, foreign = true,
            foreignColumnName = "share_group")
    private ShareBatch shareBatch;

}
