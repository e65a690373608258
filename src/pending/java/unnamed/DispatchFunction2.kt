package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.arch.core.util.Function
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.work.impl.model.WorkSpec
import com.google.common.collect.ImmutableSet
import com.google.common.collect.TreeBasedTable
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.datatransport.TransportRegistrar
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.RawRowMapper
import com.j256.ormlite.stmt.QueryBuilder
import com.dalmetix.android.R
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.SecureItemData
import com.dalmetix.android.database.beans.Settings
import com.dalmetix.android.policy.policyfeature.TwoStepVerificationPolicy.SetupWizard
import com.dalmetix.android.widget.autocompletetextview.UsernameAutocompleteView
import java.security.GeneralSecurityException
import java.sql.SQLException
import java.util.ArrayList

/**
 * One instance serves several unrelated interfaces. The constructor's mode picks the behaviour for
 * apply and onApplyWindowInsets, and modes each of those does not list fall to its else branch.
 */
class DispatchFunction2(val mode: Int) : Mapper, ResultCallback2, ItemClickListener, RawRowMapper<Any?>,
    OnApplyWindowInsetsListener, VisualTransformation, Function<Any?, Any?>, PrimitiveFactory2 {

    /**
     * Mode 1 takes a Map, modes 2, 4 and 5 a SecureDatabaseHelper, mode 6 a SecureItemDataDao, and
     * any other mode a List. A wrong input type throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        return when (mode) {
            1 -> TreeBasedTable.a(input as Map<*, *>)
            2 -> {
                val databaseHelper = input as SecureDatabaseHelper
                try {
                    // When DaoUpdater reports enabled, the result is SKIP and the prompt settings
                    // are neither read nor written.
                    if (DaoUpdater(databaseHelper).isEnabled()) {
                        return Result2.success(SetupWizard.SKIP)
                    }
                    val repository = CountryRepository(databaseHelper)
                    val settings: Settings? = repository.getSetting("two_step_verification_prompt_show_count")
                    // A missing setting counts as 1. A stored value that is not numeric throws
                    // NumberFormatException, which neither catch below handles.
                    val parseInt: Int = if (settings != null) settings.value!!.toInt() else 1
                    val wizard: SetupWizard =
                        if (parseInt < 3) SetupWizard.START else SetupWizard.START_FORCE
                    if (wizard == SetupWizard.START_FORCE || repository.isPromptDue()) {
                        val settings1: Settings? = repository.getSetting("two_step_verification_prompt_show_count")
                        // The count is read again here. When it is absent it counts as 1, so the
                        // first write stores "2".
                        val parseInt1: Int = if (settings1 != null) settings1.value!!.toInt() else 1
                        // The count only grows when a wizard is actually returned, so SKIP results
                        // never move toward START_FORCE.
                        repository.putSetting("two_step_verification_prompt_show_count", (parseInt1 + 1).toString())
                        repository.putSetting(
                            "two_step_verification_prompt_last_shown",
                            Clock.now().toString()
                        )
                        return Result2.success(wizard)
                    }
                    Result2.success(SetupWizard.SKIP)
                } catch (e: DataException) {
                    // DataException and SQLException come back as failure results instead of being
                    // thrown.
                    Result2.failure(e)
                } catch (e: SQLException) {
                    Result2.failure(e)
                }
            }
            4 -> {
                val databaseHelper = input as SecureDatabaseHelper
                try {
                    // The constructed updater is the result. Construction can raise SQLException.
                    DaoUpdater(databaseHelper)
                } catch (e: SQLException) {
                    CompositeExceptions.propagate(e)
                }
            }
            5 -> {
                val databaseHelper = input as SecureDatabaseHelper
                try {
                    DaoUpdater2(databaseHelper)
                } catch (e: SQLException) {
                    CompositeExceptions.propagate(e)
                }
            }
            6 -> {
                val itemDao = input as SecureItemDataDao
                val defaultState = UsernameAutocompleteView.DEFAULT_STATE
                try {
                    val dao: Dao<SecureItemData, Any> = itemDao.dao
                    val builder: QueryBuilder<SecureItemData, Any> = dao.queryBuilder()
                    // Only active items whose identifier is "username" are queried.
                    builder.where().eq("active", true).and().eq("identifier", "username")
                    (dao.query(builder.prepare()) as List<SecureItemData?>?)?.let {
                        val arrayList = ArrayList<String>()
                        for (secureItemData in it) {
                            val value = secureItemData!!.value
                            value?.let {
                                arrayList.add(value)
                            }
                        }
                        // ImmutableSet drops duplicates and keeps first-seen order, e.g.
                        // ["a","b","a"] gives ["a","b"]. Null values were skipped above.
                        Result2.success(ImmutableSet.copyOf(arrayList).asList())
                    } ?: AbsentResult.EMPTY
                } catch (e2: Exception) {
                    // Any exception here becomes a failure result, including the one from a null
                    // row.
                    Result2.failure(e2)
                }
            }
            else -> WorkSpec.a(input as List<*>)
        }
    }

    override fun create(serialization: ProtoKeySerialization): AssetFileReader? {
        val access = MixedUtilities.keyAccess
        // The type URL is checked before parsing. A mismatch throws IllegalArgumentException, not
        // GeneralSecurityException.
        if ((serialization.typeUrl as String) != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
            throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
        }
        try {
            val keyProto: XChaCha20Poly1305KeyProto = XChaCha20Poly1305KeyProto.parseFrom(
                serialization.value as ByteString,
                ExtensionRegistry2.getEmptyRegistry()
            )
            // Only version 0 is accepted. Any other version is rejected before key bytes are read.
            if (keyProto.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            // The raw key bytes are wrapped together with the keyAccess token taken above.
            return XChaCha20Poly1305KeyCreator.create(
                OutputPrefixTypeConverter.toVariant(
                    serialization.outputPrefixType as OutputPrefixType
                ), ProxyHolder.create(keyProto.getKeyValue().toByteArray(), access),
                serialization.idRequirement as Int?
            )
        } catch (e: InvalidProtocolBufferException) {
            // The protobuf parse error becomes a GeneralSecurityException without the original
            // cause attached.
            throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
        }
    }

    override fun getComponents(container: CrashKeyStore): Any? = TransportRegistrar.a(container)

    override fun filter(string: AnnotatedString): TransformedText = VisualTransformation.a(string)

    /**
     * Only the first column is returned and columnNames is ignored. A row with no columns throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun mapRow(columnNames: Array<String>, resultColumns: Array<String>): Any? = resultColumns[0]

    /**
     * Every branch returns compat unchanged, so the insets are not consumed and child views still
     * receive them.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat) : WindowInsetsCompat = when (mode) {
        8 -> {
            // Horizontal and bottom padding follow the bars and cutout, while the view's own top
            // padding is kept.
            val insets: Insets = compat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            val bottom: Int = insets.bottom
            view.setPadding(insets.left, view.paddingTop, insets.right, bottom)
            compat
        }
        9 -> {
            // The IME is included, so the bottom margin grows while the keyboard is open. The top
            // margin is left alone.
            val insets3: Insets = compat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
            (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = insets3.bottom
            (view.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = insets3.right
            (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = insets3.left
            // The layout params were changed in place, so a layout pass is requested to apply
            // them.
            view.requestLayout()
            compat
        }
        10 -> {
            // Each side gets the inset plus R.dimen.margin. The top margin is untouched.
            val insets3: Insets = compat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = insets3.bottom + view.resources.getDimensionPixelSize(R.dimen.margin)
            (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = insets3.left + view.resources.getDimensionPixelSize(R.dimen.margin)
            (view.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = insets3.right + view.resources.getDimensionPixelSize(R.dimen.margin)
            compat
        }
        11 -> {
            // Only status bars and the cutout are used, so navigation bar insets are not added
            // here.
            val insets4: Insets = compat.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
            view.setPadding(insets4.left, insets4.top, insets4.right, insets4.bottom)
            compat
        }
        12 -> {
            val insets5: Insets = compat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            view.setPadding(insets5.left, insets5.top, insets5.right, insets5.bottom)
            compat
        }
        else -> {
            // Only the bottom padding follows the insets. The other sides keep the view's current
            // padding.
            val insets2: Insets = compat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            val bottom: Int = insets2.bottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            compat
        }
    }
}
