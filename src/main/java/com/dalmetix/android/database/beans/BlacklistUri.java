/*
 * Maps an ORMLite table named blacklist_uri that has no column fields.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "blacklist_uri")
public class BlacklistUri {

}
