package unnamed

import androidx.annotation.StringRes

/** One password rule of the requirements box: its text and whether the password meets it. */
class RequirementItem(@StringRes val textRes: Int, val isSatisfied: Boolean)

/** The password rules shown in the requirements box, in display order. */
class RequirementList {
    @JvmField
    var items: List<RequirementItem> = emptyList()
}
