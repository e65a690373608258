/*
 * Builds one value per kind on each call: kind 0 a map from each CharDirectionality value to its
 * entry, kind 1 the shared IconFontRegistry, any other kind a new mutable state starting at
 * VERY_WEAK.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.dalmetix.android.helper.PasswordScanner.Strength
import com.dalmetix.android.ui.base.IconFont

class ValueSupplier(@JvmField val kind: Int) : ThrowingSupplier {
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> CharDirectionality.entries.associateBy { it.value }
            1 -> {
                IconFont.Icon.FPB_ACCOUNT
                var registry = IconFontRegistry.instance
                // The registry is created on first request and stored for later calls.
                if (registry == null) {
                    registry = IconFontRegistry()
                    IconFontRegistry.instance = registry
                }
                registry
            }
            else -> mutableStateOf(Strength.VERY_WEAK)
        }
    }
}
