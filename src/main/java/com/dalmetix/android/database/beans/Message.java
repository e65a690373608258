/*
 * Maps a "messages" row shown to the user as an in-app notice. createNew fills in the identity and
 * timestamps. The headline and line2 columns hold message keys that are turned into localized text
 * when read, while line3 is returned as stored. Separate seen and notificationSeen flags record
 * whether the user has viewed the message and its notification.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

import unnamed.Clock;

@DatabaseTable(tableName = "messages")
public class Message {
    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean     active;
    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String      createdDate;
    @DatabaseField(columnName = "headline", dataType = DataType.STRING)
    private String      headline;
    @DatabaseField(columnName = "id", id = true, dataType = DataType.STRING)
    private String      id;
    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String      lastModifiedDate;
    @DatabaseField(columnName = "line2", dataType = DataType.STRING)
    private String      line2;
    @DatabaseField(columnName = "line3", dataType = DataType.STRING)
    private String      line3;
    @DatabaseField(columnName = "message_type", dataType = DataType.ENUM_TO_STRING)
    private MessageType messageType;
    @DatabaseField(columnName = "notification_seen", dataType = DataType.BOOLEAN)
    private boolean notificationSeen;
    @DatabaseField(columnName = "seen", dataType = DataType.BOOLEAN)
    private boolean seen;
    @DatabaseField(columnName = "ui_destination", dataType = DataType.ENUM_TO_STRING)
    private UiDestination uiDestination;

    /**
     * Uses two separate Clock.now() calls, so the last-modified and created dates may differ
     * slightly; the last-modified date is taken first.
     */
    public static Message createNew() {
        Message message = new Message();
        message.active = true;
        message.id = UUID.randomUUID().toString();
        message.updateLastModifiedDate();
        message.createdDate = Clock.now().toString();
        return message;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    /**
     * A stored key such as "ShareAccessDenied" becomes the localized resource string. Text that
     * matches no MessageKey is returned unchanged.
     */
    public final String getLocalizedHeadline() {
        return MessageKey.valueFromKey(this.headline);
    }

    public final String getId() {
        return this.id;
    }

    public final String getLocalizedLine2() {
        return MessageKey.valueFromKey(this.line2);
    }

    public final String getLine3() {
        return this.line3;
    }

    public final MessageType getMessageType() {
        return this.messageType;
    }

    public final UiDestination getUiDestination() {
        return this.uiDestination;
    }

    public final void deactivate() {
        this.active = false;
    }

    public final void setHeadline(String str) {
        this.headline = str;
    }

    public final void updateLastModifiedDate() {
        this.lastModifiedDate = Clock.now().toString();
    }

    public final void setLine2(String str) {
        this.line2 = str;
    }

    public final void setLine3(String str) {
        this.line3 = str;
    }

    public final void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    /**
     * Both mark methods only ever set their flag to true; nothing shown here clears them.
     */
    public final void markNotificationSeen() {
        this.notificationSeen = true;
    }

    public final void markSeen() {
        this.seen = true;
    }

    public final void setUiDestination(UiDestination uiDestination) {
        this.uiDestination = uiDestination;
    }

}
