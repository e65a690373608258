/*
 * Writes Room entity objects as rows into thirteen tables through one Room insertion adapter whose
 * kind field, fixed at construction, selects both the INSERT statement and the binding code. Room
 * takes the SQL from createQuery when it prepares the statement and then calls bind for each
 * entity, so the two methods must agree on kind and on every placeholder position. bind casts the
 * entity and the owner to the classes for that kind and writes each field into its 1-based
 * placeholder. Dates, enums, lists and nested objects become longs or strings through static
 * CodedWriter helpers and the owner converter's serializer. No state is kept between calls beyond
 * kind and owner.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmetix.android.v6.database.model.DomainRule;
import com.dalmetix.android.v6.database.model.SecureItemV6;
import com.dalmetix.android.v6.model.AppearanceTheme;
import com.dalmetix.android.v6.model.ContainerStatus;
import com.dalmetix.android.v6.model.ContainerType;
import com.dalmetix.android.v6.model.ContainerWaitingPeriod;
import com.dalmetix.android.v6.model.DecryptedContent;
import com.dalmetix.android.v6.model.DomainRuleSource;
import com.dalmetix.android.v6.model.GroupPermission;
import com.dalmetix.android.v6.model.GroupType;
import com.dalmetix.android.v6.model.InactivityTimeLogOut;
import com.dalmetix.android.v6.model.ItemTypeV6;
import com.dalmetix.android.v6.model.NotificationType;
import com.dalmetix.android.v6.model.OrganizationBackup;
import com.dalmetix.android.v6.model.PermissionV6;
import com.dalmetix.android.v6.model.SharedStatusV6;
import com.dalmetix.android.v6.model.UnprotectedContent;
import com.dalmetix.android.v6.model.changes.DomainRuleChanges;
import com.dalmetix.android.v6.model.changes.SecureItemChanges;
import com.dalmetix.android.v6.model.changes.SecureItemTagChanges;
import com.dalmetix.android.v6.model.changes.SettingAccountChanges;

import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * An instance serves exactly one table, because kind never changes after construction; a DAO
 * writing several tables needs one adapter per kind.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {

    // Selects which table/entity this adapter inserts.
    public final int kind;
    // The DAO that owns this adapter and holds the type converter.
    public final Object owner;

    /**
     * classId and owner must match. Kind 0 needs AccountDaoImpl, 1 ContainerAccountDao2, 2
     * ContainerDaoImpl, 3 ContainerGroupDao, 4 DomainRuleDao, 5 RoomDaoImpl, 6 GroupDao, 7
     * NotificationDaoImpl, 8 OrganizationDaoImpl, 9 SecureItemDao, 10 SecureItemTagDao2, 11 SecurityScoreDao2,
     * and any other value SettingAccountDatabaseImpl. A mismatch is not checked here; it shows up as a
     * ClassCastException on the first bind.
     */
    public EntityInsertAdapter(RoomDatabase __db, Object owner, int classId) {
        // The superclass keeps the database so Room can compile and reuse the statement built from
        // createQuery.
        super(__db);
        // kind is never range-checked: any value outside 0 to 11, such as -1 or 12, falls through
        // to the setting_account branch in both createQuery and bind.
        this.kind = classId;
        // Only bind reads owner; createQuery works without it.
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // Every string uses INSERT OR REPLACE, so an entity whose insert would break a uniqueness
        // constraint of the table replaces the conflicting row instead of failing. The number of ?
        // in each string equals its column count, and that count is the highest index the matching
        // bind branch uses, e.g. 10 for account and 19 for setting_account.
        switch (kind) {
            case 0:
                // Ten columns, filled 1 to 10 by case 0 of bind in the same order as listed.
                return "INSERT OR REPLACE INTO `account` (`id`,`email`,`organization`,`created`,`modified`,`deleted`,`synced`,`public_key`,`recovery_key`,`recovery_phrase`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // Thirteen columns; case 1 of bind fills them, but not in the order its entity
                // fields are read.
                return "INSERT OR REPLACE INTO `container_account` (`id`,`account`,`container`,`permission`,`status`,`waiting_period`,`created`,`modified`,`last_accessed`,`requested`,`deleted`,`synced`,`private_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `container` (`id`,`name`,`type`,`status`,`parent`,`batch_id`,`organization`,`items`,`created`,`modified`,`deleted`,`synced`,`expiration`,`color`,`public_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `container_group` (`id`,`group`,`container`,`permission`,`status`,`created`,`modified`,`deleted`,`synced`,`private_key`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `domain_rule` (`id`,`urls`,`source`,`created`,`modified`,`synced`,`changes`) VALUES (?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `group_account` (`id`,`group`,`account`,`permission`,`created`,`modified`,`deleted`,`synced`,`private_key`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 6:
                // group is back-quoted because GROUP is an SQL keyword and could not otherwise be
                // used as a table name.
                return "INSERT OR REPLACE INTO `group` (`id`,`name`,`type`,`organization`,`accounts`,`containers`,`created`,`modified`,`deleted`,`synced`,`public_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `notification` (`id`,`title`,`type`,`summary`,`sender_email`,`seen`,`created`,`modified`,`sync_date`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `organization` (`id`,`name`,`public_key`,`created`,`modified`,`deleted`,`synced`,`icon_url`) VALUES (?,?,?,?,?,?,?,?)";
            case 9:
                // Eighteen placeholders; case 9 of bind fills columns 8 and 13 to 17 from fields
                // whose names differ from these column names.
                return "INSERT OR REPLACE INTO `secure_item` (`id`,`container`,`folder`,`type`,`shared_status`,`permission`,`organization`,`protected_content`,`decrypted_content`,`unprotected_content`,`created`,`modified`,`recycled`,`synced`,`favorite`,`password_history`,`note_history`,`changes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `secure_item_tag` (`id`,`item`,`tag`,`created`,`modified`,`deleted`,`synced`,`changes`) VALUES (?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `security_score` (`id`,`strength`,`score`,`algorithm`,`count`,`weak`,`compromised`,`duplicate`,`ignored`,`period`,`created`,`modified`,`synced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // This statement is the fallback for every kind not matched above, so it must stay
                // in step with the default branch of bind.
                return "INSERT OR REPLACE INTO `setting_account` (`id`,`account`,`appearance`,`inactivity_logout_after`,`remember_email`,`dark_web_scan`,`notify_security_breach`,`fill_passwords`,`fill_personal_info`,`automatic_login_to_sites`,`clear_sites`,`log_in_remote_servers`,`support_connect_wise_control`,`organization_backup`,`recycle_bin_settings`,`created`,`modified`,`synced`,`changes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Each branch casts obj first, so an entity of the wrong class throws ClassCastException
        // before anything is bound. A null obj passes the cast and is rejected by the null check
        // that follows.
        switch (kind) {
            case 0: {
                AccountEntity entity = (AccountEntity) obj;
                // checkNotNullParameter throws when its value is null, naming the parameter in the
                // message; each branch repeats this pair before binding.
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                // id and email are bound with no null check, so these fields are treated as always
                // present. Nullable strings such as organization use the bindNull or bindString
                // pair instead.
                statement.bindString(1, entity.id);
                statement.bindString(2, entity.email);
                String str = entity.organization;
                if (str == null) statement.bindNull(3);
                else statement.bindString(3, str);

                // The owner is cast only after placeholders 1 to 3 are bound, so a wrong owner
                // type fails with part of the statement already set.
                AccountDaoImpl accountDao = (AccountDaoImpl) owner;
                // The result of getClass() is unused; the call throws NullPointerException when
                // converter is null, so a missing converter fails before any date is converted.
                accountDao.converter.getClass();
                // dateToLong is called statically and receives no converter instance. A null
                // result is bound as SQL NULL; otherwise the long goes into column 4.
                Long c = CodedWriter.dateToLong(entity.created);
                if (c == null) statement.bindNull(4);
                else statement.bindLong(4, c);

                accountDao.converter.getClass();
                Long l = CodedWriter.dateToLong(entity.modified);
                if (l == null) statement.bindNull(5);
                else statement.bindLong(5, l);

                // No converter check precedes these two dates, which is harmless because
                // dateToLong is static and never touches the converter.
                Long d = CodedWriter.dateToLong(entity.deleted);
                if (d == null) statement.bindNull(6);
                else statement.bindLong(6, d);

                Long s = CodedWriter.dateToLong(entity.synced);
                if (s == null) statement.bindNull(7);
                else statement.bindLong(7, s);

                // publicKey, recoveryKey and recoveryPhrase are optional, and each is bound as
                // NULL when absent.
                String publicKey = entity.publicKey;
                if (publicKey == null) statement.bindNull(8);
                else statement.bindString(8, publicKey);

                String recoveryKey = entity.recoveryKey;
                if (recoveryKey == null) statement.bindNull(9);
                else statement.bindString(9, recoveryKey);

                String recoveryPhrase = entity.recoveryPhrase;
                if (recoveryPhrase == null) statement.bindNull(10);
                else statement.bindString(10, recoveryPhrase);
                return;
            }
            case 1: {
                ContainerAccount containerAccount = (ContainerAccount) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(containerAccount, "entity");
                // Placeholders 1 to 3 receive itemId, accountName and containerName, which the
                // query lists as id, account and container.
                statement.bindString(1, containerAccount.itemId);
                statement.bindString(2, containerAccount.accountName);
                statement.bindString(3, containerAccount.containerName);

                ContainerAccountDao2 dao2 = (ContainerAccountDao2) owner;
                dao2.converter.getClass();
                // permission must be non-null, and its integer getValue() is what gets stored; for
                // example a permission whose value is 2 puts 2 into column 4.
                PermissionV6 permission = containerAccount.permission;
                Intrinsics.checkNotNullParameter(permission, "permission");
                statement.bindLong(4, permission.getValue());

                dao2.converter.getClass();
                ContainerStatus containerStatus = containerAccount.status;
                Intrinsics.checkNotNullParameter(containerStatus, "containerStatus");
                statement.bindLong(5, containerStatus.getValue());

                ContainerWaitingPeriod period = containerAccount.waitingPeriod;
                // A missing waiting period stays null here and is bound as NULL; otherwise the
                // Integer is unboxed and widened to long for column 6.
                Integer num = period == null ? null : period.getValue();
                if (num == null) statement.bindNull(6);
                else statement.bindLong(6, num);

                // From here on the indices do not follow field order: created goes to 7, updatedAt
                // to 8, then 11, 10, 9 and 12. Only the index decides the column, so moving a line
                // changes nothing, while changing an index moves a value into another column.
                Long c5 = CodedWriter.dateToLong(containerAccount.createdAt);
                if (c5 == null) statement.bindNull(7);
                else statement.bindLong(7, c5);

                Long l3 = CodedWriter.dateToLong(containerAccount.updatedAt);
                if (l3 == null) statement.bindNull(8);
                else statement.bindLong(8, l3);

                Long d3 = CodedWriter.dateToLong(containerAccount.deletedAt);
                if (d3 == null) statement.bindNull(11);
                else statement.bindLong(11, d3);

                Long e3 = CodedWriter.dateToLong(containerAccount.expiresAt);
                if (e3 == null) statement.bindNull(10);
                else statement.bindLong(10, e3);

                Long l4 = CodedWriter.dateToLong(containerAccount.lastAccessedAt);
                if (l4 == null) statement.bindNull(9);
                else statement.bindLong(9, l4);

                Long r4 = CodedWriter.dateToLong(containerAccount.requestedAt);
                if (r4 == null) statement.bindNull(12);
                else statement.bindLong(12, r4);

                // The note field fills placeholder 13, the column the query names private_key.
                String privateKey = containerAccount.note;
                if (privateKey == null) statement.bindNull(13);
                else statement.bindString(13, privateKey);
                return;
            }
            case 2: {
                Container container = (Container) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(container, "entity");
                // The container id is bound directly, while name may be null and then becomes NULL
                // in column 2.
                statement.bindString(1, container.id);
                String s2 = container.name;
                if (s2 == null) statement.bindNull(2);
                else statement.bindString(2, s2);

                ContainerDaoImpl containerDaoImpl = (ContainerDaoImpl) owner;
                // type and status must be non-null; columns 3 and 4 hold their integer values.
                containerDaoImpl.converter.getClass();
                ContainerType containerType = container.type;
                Intrinsics.checkNotNullParameter(containerType, "containerType");

                statement.bindLong(3, containerType.getValue());

                containerDaoImpl.converter.getClass();
                ContainerStatus containerStatus = container.status;
                Intrinsics.checkNotNullParameter(containerStatus, "containerStatus");
                statement.bindLong(4, containerStatus.getValue());

                String parent = container.parent;
                if (parent == null) statement.bindNull(5);
                else statement.bindString(5, parent);

                String s3 = container.batchId;
                if (s3 == null) statement.bindNull(6);
                else statement.bindString(6, s3);

                String s4 = container.organization;
                if (s4 == null) statement.bindNull(7);
                else statement.bindString(7, s4);

                // A null items list leaves s5 null, so column 8 gets NULL. Any non-null list, even
                // an empty one, is passed to the serializer and stored as the returned string.
                List items = container.items;

                String s5 = null;
                if (items != null) {
                    // The serializer is cast to JsonConverter on each call, so a serializer of
                    // another class throws ClassCastException here, but only when items is
                    // non-null.
                    s5 = ((JsonConverter) containerDaoImpl.converter.serializer).serialize(items);
                }
                if (s5 == null) statement.bindNull(8);
                else statement.bindString(8, s5);

                Long c6 = CodedWriter.dateToLong(container.created);
                if (c6 == null) statement.bindNull(9);
                else statement.bindLong(9, c6);

                Long l6 = CodedWriter.dateToLong(container.modified);
                if (l6 == null) statement.bindNull(10);
                else statement.bindLong(10, l6);

                Long d6 = CodedWriter.dateToLong(container.deleted);
                if (d6 == null) statement.bindNull(11);
                else statement.bindLong(11, d6);

                Long l8 = CodedWriter.dateToLong(container.synced);
                if (l8 == null) statement.bindNull(12);
                else statement.bindLong(12, l8);

                Long e6 = CodedWriter.dateToLong(container.expiration);
                if (e6 == null) statement.bindNull(13);
                else statement.bindLong(13, e6);

                // color has no NULL branch, unlike the other optional string columns around it.
                statement.bindString(14, container.color);

                String value = container.publicKey;
                // A missing publicKey throws IllegalStateException with this message, after
                // placeholders 1 to 14 are already bound, so the insert of this container does not
                // complete.
                if (value == null) {
                    throw new IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'Base64String' to a NOT NULL column.");
                }
                statement.bindString(15, value);
                return;
            }
            case 3: {
                ContainerGroup containerGroup = (ContainerGroup) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(containerGroup, "entity");
                // id, group and container are bound without null checks.
                statement.bindString(1, containerGroup.id);
                statement.bindString(2, containerGroup.group);
                statement.bindString(3, containerGroup.container);

                ContainerGroupDao containerGroupDao = (ContainerGroupDao) owner;
                containerGroupDao.converter.getClass();
                PermissionV6 permission = containerGroup.permission;
                Intrinsics.checkNotNullParameter(permission, "permission");
                statement.bindLong(4, permission.getValue());

                containerGroupDao.converter.getClass();
                ContainerStatus containerStatus = containerGroup.status;
                Intrinsics.checkNotNullParameter(containerStatus, "containerStatus");
                statement.bindLong(5, containerStatus.getValue());

                // Placeholders 6 to 9 take created, modified, lastAccessed and expiry in that
                // order; each index alone decides which named column receives the value.
                Long c7 = CodedWriter.dateToLong(containerGroup.created);
                if (c7 == null) statement.bindNull(6);
                else statement.bindLong(6, c7);

                Long l9 = CodedWriter.dateToLong(containerGroup.modified);
                if (l9 == null) statement.bindNull(7);
                else statement.bindLong(7, l9);

                Long l10 = CodedWriter.dateToLong(containerGroup.lastAccessed);
                if (l10 == null) statement.bindNull(8);
                else statement.bindLong(8, l10);

                Long f6 = CodedWriter.dateToLong(containerGroup.expiry);
                if (f6 == null) statement.bindNull(9);
                else statement.bindLong(9, f6);

                // The description field fills placeholder 10, the private_key column.
                String privateKey = containerGroup.description;
                if (privateKey == null) statement.bindNull(10);
                else statement.bindString(10, privateKey);
                return;
            }
            case 4: {
                DomainRule domainRule = (DomainRule) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(domainRule, "entity");
                // ruleId fills the id column.
                statement.bindString(1, domainRule.ruleId);

                DomainRuleDao domainRuleDao = (DomainRuleDao) owner;
                domainRuleDao.converter.getClass();
                // listToString turns urlList into one string. Column 2 has no NULL branch, so the
                // converted text is bound as it is.
                statement.bindString(2, CodedWriter.listToString(domainRule.urlList));

                domainRuleDao.converter.getClass();
                DomainRuleSource source = domainRule.source;
                Intrinsics.checkNotNullParameter(source, "source");
                // source must be non-null, and its integer value is stored in column 3.
                statement.bindLong(3, source.getValue());

                Long r5 = CodedWriter.dateToLong(domainRule.created);
                if (r5 == null) statement.bindNull(4);
                else statement.bindLong(4, r5);

                Long s8 = CodedWriter.dateToLong(domainRule.modified);
                if (s8 == null) statement.bindNull(5);
                else statement.bindLong(5, s8);

                // deletedAt fills placeholder 6, the column the query names synced.
                Long d8 = CodedWriter.dateToLong(domainRule.deletedAt);
                if (d8 == null) statement.bindNull(6);
                else statement.bindLong(6, d8);

                // changes is serialized only when present; a null changes object leaves s10 null
                // and binds NULL into column 7.
                DomainRuleChanges changes = domainRule.changes;

                String s10 = null;
                if (changes != null) {
                    s10 = ((JsonConverter) domainRuleDao.converter.serializer).serialize(changes);
                }
                if (s10 == null) statement.bindNull(7);
                else statement.bindString(7, s10);
                return;
            }
            case 5: {
                GroupAccountEntity groupAccountEntity = (GroupAccountEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(groupAccountEntity, "entity");
                // Placeholders 1 to 3 take id, group and account without null checks.
                statement.bindString(1, groupAccountEntity.id);
                statement.bindString(2, groupAccountEntity.group);
                statement.bindString(3, groupAccountEntity.account);

                RoomDaoImpl roomDaoImpl = (RoomDaoImpl) owner;
                roomDaoImpl.converter.getClass();
                // GroupPermission is a separate enum from PermissionV6, but it is stored the same
                // way, as its integer value.
                GroupPermission permission = groupAccountEntity.permission;
                Intrinsics.checkNotNullParameter(permission, "permission");
                statement.bindLong(4, permission.getValue());

                roomDaoImpl.converter.getClass();
                // Four dates fill columns 5 to 8; each null conversion result becomes NULL.
                Long c2 = CodedWriter.dateToLong(groupAccountEntity.created);
                if (c2 == null) statement.bindNull(5);
                else statement.bindLong(5, c2);

                Long d2 = CodedWriter.dateToLong(groupAccountEntity.modified);
                if (d2 == null) statement.bindNull(6);
                else statement.bindLong(6, d2);

                Long c3 = CodedWriter.dateToLong(groupAccountEntity.deleted);
                if (c3 == null) statement.bindNull(7);
                else statement.bindLong(7, c3);

                Long s5 = CodedWriter.dateToLong(groupAccountEntity.synced);
                if (s5 == null) statement.bindNull(8);
                else statement.bindLong(8, s5);

                // privateKey is optional and fills column 9.
                String privateKey = groupAccountEntity.privateKey;
                if (privateKey == null) statement.bindNull(9);
                else statement.bindString(9, privateKey);
                return;
            }
            case 6: {
                GroupEntity groupEntity = (GroupEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(groupEntity, "entity");
                statement.bindString(1, groupEntity.id);
                String str2 = groupEntity.name;
                if (str2 == null) statement.bindNull(2);
                else statement.bindString(2, str2);

                GroupDao groupDao = (GroupDao) owner;
                groupDao.converter.getClass();
                // groupType must be non-null; column 3 holds its integer value.
                GroupType groupType = groupEntity.type;
                Intrinsics.checkNotNullParameter(groupType, "groupType");
                statement.bindLong(3, groupType.getValue());

                String organization = groupEntity.organization;
                if (organization == null) statement.bindNull(4);
                else statement.bindString(4, organization);

                // accounts and containers are each flattened into one string by the static
                // listToString, and columns 5 and 6 have no NULL branch.
                List accounts = groupEntity.accounts;
                groupDao.converter.getClass();
                statement.bindString(5, CodedWriter.listToString(accounts));

                // This listToString call has no converter check before it; that makes no
                // difference, because the helper is static.
                statement.bindString(6, CodedWriter.listToString(groupEntity.containers));

                Long c4 = CodedWriter.dateToLong(groupEntity.created);
                if (c4 == null) statement.bindNull(7);
                else statement.bindLong(7, c4);

                Long d4 = CodedWriter.dateToLong(groupEntity.modified);
                if (d4 == null) statement.bindNull(8);
                else statement.bindLong(8, d4);

                Long c5 = CodedWriter.dateToLong(groupEntity.deleted);
                if (c5 == null) statement.bindNull(9);
                else statement.bindLong(9, c5);

                Long l3 = CodedWriter.dateToLong(groupEntity.synced);
                if (l3 == null) statement.bindNull(10);
                else statement.bindLong(10, l3);

                String publicKey = groupEntity.publicKey;
                if (publicKey == null) statement.bindNull(11);
                else statement.bindString(11, publicKey);
                return;
            }
            case 7: {
                Notification2 notification = (Notification2) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(notification, "entity");
                // id and title are bound without null checks, as is summary in column 4.
                statement.bindString(1, notification.id);
                statement.bindString(2, notification.title);

                NotificationDaoImpl notificationDao2 = (NotificationDaoImpl) owner;
                notificationDao2.converter.getClass();
                // notificationType must be non-null and is stored as its integer value.
                NotificationType notificationType = notification.type;
                Intrinsics.checkNotNullParameter(notificationType, "notificationType");
                statement.bindLong(3, notificationType.getValue());

                statement.bindString(4, notification.summary);

                String senderEmail = notification.senderEmail;
                if (senderEmail == null) statement.bindNull(5);
                else statement.bindString(5, senderEmail);

                // SQLite has no boolean type, so seen is stored as 1 when true and 0 when false.
                statement.bindLong(6, notification.seen ? 1L : 0L);

                notificationDao2.converter.getClass();
                Long c7 = CodedWriter.dateToLong(notification.created);
                if (c7 == null) statement.bindNull(7);
                else statement.bindLong(7, c7);

                Long l4 = CodedWriter.dateToLong(notification.modified);
                if (l4 == null) statement.bindNull(8);
                else statement.bindLong(8, l4);

                // notification.synced fills column 9, which the query names sync_date.
                Long s8 = CodedWriter.dateToLong(notification.synced);
                if (s8 == null) statement.bindNull(9);
                else statement.bindLong(9, s8);
                return;
            }
            case 8: {
                // This branch fills the organization table from an OrganizationEntity. Here public_key is
                // column 3, ahead of the timestamps, matching that table's column order.
                OrganizationEntity itemEntity = (OrganizationEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(itemEntity, "entity");
                statement.bindString(1, itemEntity.id);
                String str3 = itemEntity.name;
                if (str3 == null) statement.bindNull(2);
                else statement.bindString(2, str3);

                String publicKey = itemEntity.publicKey;
                if (publicKey == null) statement.bindNull(3);
                else statement.bindString(3, publicKey);

                // The owner cast comes after placeholders 1 to 3, so a wrong owner type throws
                // with those already bound.
                OrganizationDaoImpl itemDao = (OrganizationDaoImpl) owner;
                itemDao.converter.getClass();
                Long c8 = CodedWriter.dateToLong(itemEntity.created);
                if (c8 == null) statement.bindNull(4);
                else statement.bindLong(4, c8);

                itemDao.converter.getClass();
                Long s9 = CodedWriter.dateToLong(itemEntity.modified);
                if (s9 == null) statement.bindNull(5);
                else statement.bindLong(5, s9);

                Long s10 = CodedWriter.dateToLong(itemEntity.deleted);
                if (s10 == null) statement.bindNull(6);
                else statement.bindLong(6, s10);

                // synced fills column 7 and iconUrl the last column, 8, each bound as NULL when
                // absent.
                Long r6 = CodedWriter.dateToLong(itemEntity.synced);
                if (r6 == null) statement.bindNull(7);
                else statement.bindLong(7, r6);

                String iconUrl = itemEntity.iconUrl;
                if (iconUrl == null) statement.bindNull(8);
                else statement.bindString(8, iconUrl);
                return;
            }
            case 9: {
                SecureItemV6 secureItemV6 = (SecureItemV6) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(secureItemV6, "entity");
                // itemId fills the id column; container and folder are optional and become NULL
                // when missing.
                statement.bindString(1, secureItemV6.itemId);
                String str6 = secureItemV6.container;
                if (str6 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str6);
                }
                String str7 = secureItemV6.folder;
                if (str7 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str7);
                }

                SecureItemDao secureItemDao = (SecureItemDao) owner;
                // This owner's converter field is named converters. The same instance is fetched
                // again below as codedWriter.
                secureItemDao.converters.getClass();
                ItemTypeV6 itemType = secureItemV6.type;
                Intrinsics.checkNotNullParameter(itemType, "itemTypeV6");
                // The item type must be non-null, and its integer value goes into column 4.
                statement.bindLong(4, itemType.getValue());

                CodedWriter codedWriter = secureItemDao.converters;
                SharedStatusV6 sharedStatusV6 = secureItemV6.sharedStatus;
                codedWriter.getClass();
                // sharedStatus and permission must both be non-null, and columns 5 and 6 hold
                // their integer values.
                Intrinsics.checkNotNullParameter(sharedStatusV6, "sharedStatusV6");
                statement.bindLong(5, sharedStatusV6.getValue());

                PermissionV6 permission = secureItemV6.permission;
                Intrinsics.checkNotNullParameter(permission, "permission");
                statement.bindLong(6, permission.getValue());

                String str8 = secureItemV6.organization;
                if (str8 == null) statement.bindNull(7);
                else statement.bindString(7, str8);

                // itemName fills placeholder 8, which the query names protected_content.
                String str9 = secureItemV6.itemName;
                if (str9 == null) statement.bindNull(8);
                else statement.bindString(8, str9);

                DecryptedContent decryptedContent = secureItemV6.decryptedContent;

                // str10 stays null unless changes is present further down; it is then bound into
                // column 18.
                String str10 = null;
                // The serializer is cast once and reused for columns 9, 10 and 18. The cast runs
                // even when all three objects are null, so a serializer of another class throws
                // here on every item.
                JsonConverter jsonConverter = (JsonConverter) codedWriter.serializer;
                String s11 = decryptedContent != null ? jsonConverter.serialize(decryptedContent) : null;

                if (s11 == null) statement.bindNull(9);
                else statement.bindString(9, s11);

                // unprotectedContent follows the same rule as decryptedContent: a null object
                // becomes NULL, and any other object becomes its serialized string.
                UnprotectedContent unprotectedContent = secureItemV6.unprotectedContent;
                String s12 = unprotectedContent != null ? jsonConverter.serialize(unprotectedContent) : null;
                if (s12 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, s12);
                }

                Long c9 = CodedWriter.dateToLong(secureItemV6.created);
                if (c9 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, c9);
                }

                Long c10 = CodedWriter.dateToLong(secureItemV6.modified);
                if (c10 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, c10);
                }

                // lastAccessed and deletedAt fill placeholders 13 and 14, which the query names
                // recycled and synced.
                Long l7 = CodedWriter.dateToLong(secureItemV6.lastAccessed);
                if (l7 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, l7);
                }

                Long l8 = CodedWriter.dateToLong(secureItemV6.deletedAt);
                if (l8 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, l8);
                }

                // Three booleans fill columns 15 to 17, named favorite, password_history and
                // note_history, as 1 or 0. For example, isFavorite true with isLocked and isShared
                // false binds 1, 0, 0.
                statement.bindLong(15, secureItemV6.isFavorite ? 1L : 0L);
                statement.bindLong(16, secureItemV6.isLocked ? 1L : 0L);
                statement.bindLong(17, secureItemV6.isShared ? 1L : 0L);

                SecureItemChanges secureItemChanges = secureItemV6.changes;
                if (secureItemChanges != null) {
                    str10 = jsonConverter.serialize(secureItemChanges);
                }
                if (str10 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, str10);
                }
                return;
            }
            case 10: {
                SecureItemTagEntity secureItemTagEntity = (SecureItemTagEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(secureItemTagEntity, "entity");
                // id, item and tag are bound without null checks.
                statement.bindString(1, secureItemTagEntity.id);
                statement.bindString(2, secureItemTagEntity.item);
                statement.bindString(3, secureItemTagEntity.tag);

                SecureItemTagDao2 secureItemTagDao2 = (SecureItemTagDao2) owner;
                secureItemTagDao2.converter.getClass();

                // Four dates fill columns 4 to 7, each becoming NULL when the conversion result is
                // null.
                Long c11 = CodedWriter.dateToLong(secureItemTagEntity.created);
                if (c11 == null) statement.bindNull(4);
                else statement.bindLong(4, c11);

                Date date = secureItemTagEntity.modified;
                secureItemTagDao2.converter.getClass();
                Long l10 = CodedWriter.dateToLong(date);
                if (l10 == null) statement.bindNull(5);
                else statement.bindLong(5, l10);

                Long c12 = CodedWriter.dateToLong(secureItemTagEntity.deleted);
                if (c12 == null) statement.bindNull(6);
                else statement.bindLong(6, c12);

                Long s12 = CodedWriter.dateToLong(secureItemTagEntity.synced);
                if (s12 == null) statement.bindNull(7);
                else statement.bindLong(7, s12);

                // changes is serialized only when non-null; otherwise column 8 gets NULL.
                SecureItemTagChanges secureItemTagChanges = secureItemTagEntity.changes;
                String s13 = null;
                if (secureItemTagChanges != null) {
                    s13 = ((JsonConverter) secureItemTagDao2.converter.serializer).serialize(secureItemTagChanges);
                }
                if (s13 == null) statement.bindNull(8);
                else statement.bindString(8, s13);
                return;
            }
            case 11: {
                SecurityScoreEntity securityScoreEntity = (SecurityScoreEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(securityScoreEntity, "entity");
                // id fills column 1. The owner's getClass() below throws NullPointerException if
                // owner is null, even though the cast itself lets null through.
                statement.bindString(1, securityScoreEntity.id);

                SecurityScoreDao2 securityScoreDao2 = (SecurityScoreDao2) owner;
                securityScoreDao2.getClass();

                String str11;
                // strength is stored as the text of its constant name, e.g. VERY_GUESSABLE becomes
                // "VERY_GUESSABLE". A null strength makes the switch throw NullPointerException,
                // and any constant outside these six reaches default and throws
                // NoWhenBranchMatchedException.
                switch (securityScoreEntity.strength) {
                    case UNKNOWN:
                        str11 = "UNKNOWN";
                        break;
                    case TOO_GUESSABLE:
                        str11 = "TOO_GUESSABLE";
                        break;
                    case VERY_GUESSABLE:
                        str11 = "VERY_GUESSABLE";
                        break;
                    case SOMEWHAT_GUESSABLE:
                        str11 = "SOMEWHAT_GUESSABLE";
                        break;
                    case SAFELY_UNGUESSABLE:
                        str11 = "SAFELY_UNGUESSABLE";
                        break;
                    case VERY_UNGUESSABLE:
                        str11 = "VERY_UNGUESSABLE";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                statement.bindString(2, str11);
                statement.bindLong(3, securityScoreEntity.score);

                // str12 starts as "UNKNOWN", so the UNKNOWN case only needs to break. For example,
                // SHA256 stores "SHA256"; a null algorithm throws NullPointerException from the
                // switch.
                String str12 = "UNKNOWN";
                switch (securityScoreEntity.algorithm) {
                    case UNKNOWN:
                        break;
                    case SHA1:
                        str12 = "SHA1";
                        break;
                    case SHA256:
                        str12 = "SHA256";
                        break;
                    case SHA384:
                        str12 = "SHA384";
                        break;
                    case SHA512:
                        str12 = "SHA512";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                statement.bindString(4, str12);
                // The five counts and period are bound directly as longs into columns 5 to 10,
                // with no NULL branch.
                statement.bindLong(5, securityScoreEntity.count);
                statement.bindLong(6, securityScoreEntity.weak);
                statement.bindLong(7, securityScoreEntity.compromised);
                statement.bindLong(8, securityScoreEntity.duplicate);
                statement.bindLong(9, securityScoreEntity.ignored);
                statement.bindLong(10, securityScoreEntity.period);

                // The converter check happens only here, just before the three dates for columns
                // 11 to 13.
                securityScoreDao2.converter.getClass();
                Long c13 = CodedWriter.dateToLong(securityScoreEntity.created);
                if (c13 == null) statement.bindNull(11);
                else statement.bindLong(11, c13);

                Long s14 = CodedWriter.dateToLong(securityScoreEntity.modified);
                if (s14 == null) statement.bindNull(12);
                else statement.bindLong(12, s14);

                Long s15 = CodedWriter.dateToLong(securityScoreEntity.synced);
                if (s15 == null) statement.bindNull(13);
                else statement.bindLong(13, s15);
                return;
            }
            default: {
                SettingAccount settingAccount = (SettingAccount) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(settingAccount, "entity");
                // id and account are bound without null checks.
                statement.bindString(1, settingAccount.id);
                statement.bindString(2, settingAccount.account);

                SettingAccountDatabaseImpl settingAccountHolder = (SettingAccountDatabaseImpl) owner;
                settingAccountHolder.converter.getClass();
                AppearanceTheme theme = settingAccount.appearance;
                Intrinsics.checkNotNullParameter(theme, "theme");
                // theme must be non-null, and its integer value goes into column 3.
                statement.bindLong(3, theme.getValue());
                // This explicit null test throws NullPointerException, like the getClass() checks
                // elsewhere. It cannot fire at this point, because getClass() on the same field
                // has already run.
                if (settingAccountHolder.converter == null) {
                    throw null;
                }
                InactivityTimeLogOut time = settingAccount.inactivityLogoutAfter;
                Intrinsics.checkNotNullParameter(time, "time");
                // The inactivity logout time must be non-null, and column 4 holds its integer
                // value.
                statement.bindLong(4, time.getValue());

                // Nine booleans fill columns 5 to 13 in order, each as 1 for true and 0 for false.
                statement.bindLong(5, settingAccount.rememberEmail ? 1L : 0L);
                statement.bindLong(6, settingAccount.darkWebScan ? 1L : 0L);
                statement.bindLong(7, settingAccount.notifySecurityBreach ? 1L : 0L);
                statement.bindLong(8, settingAccount.fillPasswords ? 1L : 0L);
                statement.bindLong(9, settingAccount.fillPersonalInfo ? 1L : 0L);
                statement.bindLong(10, settingAccount.automaticLoginToSites ? 1L : 0L);
                statement.bindLong(11, settingAccount.clearSites ? 1L : 0L);
                statement.bindLong(12, settingAccount.logInRemoteServers ? 1L : 0L);
                statement.bindLong(13, settingAccount.supportConnectWiseControl ? 1L : 0L);

                OrganizationBackup organizationBackup = settingAccount.organizationBackup;
                // organizationBackup is serialized when present; when it is absent, s16 stays null
                // and column 14 gets NULL.
                String s16 = organizationBackup != null ? ((JsonConverter) settingAccountHolder.converter.serializer).serialize(organizationBackup) : null;
                if (s16 == null) statement.bindNull(14);
                else {
                    statement.bindString(14, s16);
                }
                // recycleBinSettings is bound directly as a long, with no NULL branch.
                statement.bindLong(15, settingAccount.recycleBinSettings);

                Long c14 = CodedWriter.dateToLong(settingAccount.created);
                if (c14 == null) statement.bindNull(16);
                else statement.bindLong(16, c14);

                Long l15 = CodedWriter.dateToLong(settingAccount.modified);
                if (l15 == null) statement.bindNull(17);
                else statement.bindLong(17, l15);

                // lastSynced fills column 18, the synced column.
                Long l11 = CodedWriter.dateToLong(settingAccount.lastSynced);
                if (l11 == null) statement.bindNull(18);
                else statement.bindLong(18, l11);

                // changes is the last placeholder, 19. It is serialized only when non-null, and
                // otherwise stored as NULL.
                SettingAccountChanges settingAccountChanges = settingAccount.changes;
                String s17 = null;
                if (settingAccountChanges != null) {
                    s17 = ((JsonConverter) settingAccountHolder.converter.serializer).serialize(settingAccountChanges);
                }
                if (s17 == null) statement.bindNull(19);
                else statement.bindString(19, s17);
                return;
            }
        }
    }
}
