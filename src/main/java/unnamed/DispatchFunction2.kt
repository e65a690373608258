/*
 * Runs one of three database jobs chosen by mode and hands back the outcome, mostly wrapped as a
 * Result2 success or failure. Mode 2 consults DaoUpdater and then a show counter and last-shown
 * time kept through CountryRepository, writing both back when the wizard is shown. Mode 4 only
 * builds a DaoUpdater. Every other mode queries SecureItemData rows through ORMLite and collects
 * their distinct values.
 */
package unnamed

import com.google.common.collect.ImmutableSet
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.QueryBuilder
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.SecureItemData
import com.dalmetix.android.database.beans.Settings
import com.dalmetix.android.policy.policyfeature.TwoStepVerificationPolicy.SetupWizard
import io.reactivex.Flowable
import java.sql.SQLException
import java.util.ArrayList

/**
 * The steps the vault's streams run through (Result2.b): mode 2 decides whether the two-step
 * verification wizard shows, mode 4 gives the user-row updater, any other mode (6) lists the
 * distinct usernames saved in the vault.
 */
class DispatchFunction2(val mode: Int) : ItemClickListener {

    /**
     * Modes 2 and 4 take a SecureDatabaseHelper, the others a SecureItemDataDao. A wrong input type
     * throws ClassCastException.
     */
    override fun apply(input: Any): Any? {
        return when (mode) {
            2 -> {
                val databaseHelper = input as SecureDatabaseHelper
                try {
                    if (DaoUpdater(databaseHelper).isEnabled()) {
                        return Result2.success(SetupWizard.SKIP)
                    }
                    val repository = CountryRepository(databaseHelper)
                    val settings: Settings? = repository.getSetting("two_step_verification_prompt_show_count")
                    // A missing setting counts as 1. A non-numeric stored value throws
                    // NumberFormatException, which neither catch clause handles.
                    val parseInt: Int = if (settings != null) settings.value!!.toInt() else 1
                    val wizard: SetupWizard =
                        if (parseInt < 3) SetupWizard.START else SetupWizard.START_FORCE
                    if (wizard == SetupWizard.START_FORCE || repository.isPromptDue()) {
                        // The count is read again and then stored as count + 1, so a stored "2"
                        // becomes "3" and every later call resolves to START_FORCE.
                        val settings1: Settings? = repository.getSetting("two_step_verification_prompt_show_count")
                        val parseInt1: Int = if (settings1 != null) settings1.value!!.toInt() else 1
                        repository.putSetting("two_step_verification_prompt_show_count", (parseInt1 + 1).toString())
                        repository.putSetting(
                            "two_step_verification_prompt_last_shown",
                            Clock.now().toString()
                        )
                        return Result2.success(wizard)
                    }
                    Result2.success(SetupWizard.SKIP)
                } catch (e: DataException) {
                    Result2.failure(e)
                } catch (e: SQLException) {
                    Result2.failure(e)
                }
            }
            4 -> {
                val databaseHelper = input as SecureDatabaseHelper
                try {
                    // The DaoUpdater itself is the result. A SQLException from its constructor is
                    // rethrown unchecked instead of becoming a Result2 failure.
                    DaoUpdater(databaseHelper)
                } catch (e: SQLException) {
                    throw RuntimeException(e)
                }
            }
            else -> {
                val itemDao = input as SecureItemDataDao
                try {
                    @Suppress("UNCHECKED_CAST")
                    val dao = itemDao.dao as Dao<SecureItemData, Any>
                    val builder: QueryBuilder<SecureItemData, Any> = dao.queryBuilder()
                    // Matches only rows with active true and identifier equal to "username".
                    builder.where().eq("active", true).and().eq("identifier", "username")
                    (dao.query(builder.prepare()) as List<SecureItemData?>?)?.let {
                        val arrayList = ArrayList<String>()
                        for (secureItemData in it) {
                            // Rows with a null value are skipped, while a null row throws here and
                            // is turned into a failure by the catch below.
                            val value = secureItemData!!.value
                            value?.let {
                                arrayList.add(value)
                            }
                        }
                        // Copying through ImmutableSet drops duplicates and keeps first-seen
                        // order, so ["a", "b", "a"] becomes ["a", "b"].
                        Result2.success(ImmutableSet.copyOf(arrayList).asList())
                    } ?: Flowable.empty<Any>()
                } catch (e2: Exception) {
                    Result2.failure(e2)
                }
            }
        }
    }
}
