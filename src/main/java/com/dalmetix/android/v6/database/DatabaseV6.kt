/*
 * Declares the v6 Room database at schema version 7 with thirteen entity tables and thirteen
 * abstract DAO getters. Callers get a DatabaseV6 instance and reach the tables only through these
 * getters, so adding a table means adding its entity to the list, adding a getter here, and giving
 * the written-out implementation and its schema the matching support. A change to an entity's
 * columns has to go together with a higher version and a migration, so that a vault file already
 * stored on the phone can still be opened.
 */
package com.dalmetix.android.v6.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dalmetix.android.v6.database.model.DomainRule
import com.dalmetix.android.v6.database.model.SecureItemV6
import unnamed.AccountDao
import unnamed.AccountEntity
import unnamed.ContainerAccount
import unnamed.ContainerAccountDao
import unnamed.ContainerDao
import unnamed.Container
import unnamed.ContainerGroup
import unnamed.ContainerGroupDao
import unnamed.DomainRuleDao
import unnamed.GroupAccountDao
import unnamed.GroupAccountEntity
import unnamed.GroupDao
import unnamed.GroupEntity
import unnamed.NotificationDao
import unnamed.Notification2
import unnamed.OrganizationDao
import unnamed.OrganizationEntity
import unnamed.SecureItemDao
import unnamed.SecureItemTagDao
import unnamed.SecureItemTagEntity
import unnamed.SecurityScoreDao
import unnamed.SecurityScoreEntity
import unnamed.SettingAccountDao
import unnamed.SettingAccount

/**
 * The v6 vault on the phone (Room). Its implementation, DatabaseV6_Impl, is written out in the
 * sources with its schema (DatabaseV6SchemaDelegate, version 7) and migrations, so this class is
 * Kotlin and no annotation processor generates a second one.
 */
@Database(
    entities = [
        AccountEntity::class, Container::class, ContainerAccount::class, ContainerGroup::class,
        DomainRule::class, GroupEntity::class, GroupAccountEntity::class, Notification2::class,
        OrganizationEntity::class, SecureItemV6::class, SecureItemTagEntity::class,
        SecurityScoreEntity::class, SettingAccount::class,
    ],
    version = 7,
)
abstract class DatabaseV6 : RoomDatabase() {
    abstract fun getAccountDao(): AccountDao
    abstract fun getContainerDao(): ContainerDao
    abstract fun getContainerAccountDao(): ContainerAccountDao
    abstract fun getContainerGroupDao(): ContainerGroupDao
    abstract fun getDomainRuleDao(): DomainRuleDao
    abstract fun getGroupDao(): GroupDao
    abstract fun getGroupAccountDao(): GroupAccountDao
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getOrganizationDao(): OrganizationDao
    /**
     * The getter's name does not match its return type; callers reach SecureItemDao by this name.
     */
    abstract fun getSecureItemIndexDao(): SecureItemDao
    abstract fun getSecureItemTagDao(): SecureItemTagDao
    abstract fun getSecurityScoreDao(): SecurityScoreDao
    abstract fun getSettingAccountDao(): SettingAccountDao
}
