/*
 * Adapts single-argument callbacks whose behaviour is picked by kind, fixed at construction.
 * invoke casts target and the argument to the types that kind expects, so a mismatched pairing
 * fails with a ClassCastException only when called. Kinds 0 and 1 render collection elements and
 * map entries, 2 edits the shown history, 4 and 9 run database work wrapped in a Result, and the
 * rest forward to Compose state or another function.
 */
package unnamed

import android.text.TextUtils
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.database.beans.Base
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.event.SecureItemDeleteEvent
import com.dalmetix.android.v6.ui.history.items.History

// One class for several callbacks; kind selects the work done on target.
class DispatchLambda : SingleArgFunction {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?

    constructor(f: ThrowingSupplier) {
        // Kind 10 has no branch of its own and lands in the else arm, which calls the supplier and
        // ignores the argument.
        this.kind = 10
        this.target = f
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(any: Any?): Any? {
        when (this.kind) {
            // A self-reference prints as a marker instead of the collection's own text.
            0 -> return if (any === this.target) "(this Collection)" else any.toString()
            1 -> {
                val entry = any as Map.Entry<*, *>
                val map = this.target
                val builder = StringBuilder()
                val key = entry.key
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            2 -> {
                val text = any as String
                val stateHolder = (this.target as ComposableListRenderer).viewModel.state
                val current = stateHolder.value.history
                var updated: History? = null
                if (current != null) {
                    // Copies every field of the current history but puts text in the fourth
                    // constructor slot; with no current history the new state holds null.
                    updated = History(current.id, current.created, current.name, text, current.type)
                }
                stateHolder.value = HistoryPopupUiState(updated)
                return Unit
            }
            3 -> return ((this.target as List<*>)[any as Int] as History).id
            4 -> {
                val event = this.target as SecureItemDeleteEvent
                val bll = any as SecureItemBll
                return try {
                    // Only DataException becomes a failure Result; any other exception propagates
                    // to the caller.
                    bll.deactivate(event.secureItem, false)
                    Result.success(Unit)
                } catch (e: DataException) {
                    Result.failure<Unit>(e)
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                return (this.target as (Int) -> Any?).invoke(any as Int)
            }
            6 -> {
                (this.target as FocusManager).clearFocus()
                return Unit
            }
            7 -> {
                val input = any as String
                val last = input.takeLast(1)
                // Keeps the last character only when it is a digit, so "ab3" passes "3" and "12a"
                // passes ""; empty input also passes "".
                val digits = if (TextUtils.isDigitsOnly(last)) last else null
                (this.target as SingleArgFunction).invoke(digits ?: "")
                return Unit
            }
            8 -> {
                val coordinates = any as LayoutCoordinates
                // Window top edge truncated toward zero, so 12.7 becomes 12.
                val top = coordinates.boundsInWindow().top.toInt()
                (this.target as MutableIntState).intValue = top
                return Unit
            }
            9 -> {
                val bll = any as SecureItemBll
                val item: Base = this.target as SecureItem
                item.setLastModifiedDateNow()
                // Unlike kind 4, failures from update are not caught here, so they escape instead
                // of becoming a failure Result.
                bll.update(item)
                return Result.success(Unit)
            }
            else -> return (this.target as ThrowingSupplier).invoke()
        }
    }
}
