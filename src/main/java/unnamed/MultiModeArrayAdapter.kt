/*
 * An ArrayAdapter whose fixed mode decides how each row is drawn: sort labels, Permission names,
 * WaitingPeriod names, installed apps with a recycled view holder, emergency sources, or default
 * rows with the left padding cleared. getView and getDropDownView branch on mode independently, so
 * a mode without its own dropdown branch falls back to ArrayAdapter's default dropdown row, which
 * shows the item's toString. Items are cast to the type the mode expects, so the list contents
 * must match the mode.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.dalmetix.android.R
import com.dalmetix.android.database.Permission
import com.dalmetix.android.ui.base.IconFont
import com.dalmetix.android.ui.dialog.AppChooserDialog.AppAdapter.ViewHolder as InstalledAppHolder
import com.dalmetix.android.ui.dialog.AppChooserDialog.AppInfo as AppChooserItem
import com.dalmetix.android.ui.emergency.model.EmergencySource
import com.dalmetix.android.ui.emergency.model.WaitingPeriod
import java.util.Objects

/**
 * Modes 3 and 7 expect Permission and WaitingPeriod items, mode 0 app chooser items, mode 1
 * EmergencySource values. Mode 2 never reads its items.
 */
class MultiModeArrayAdapter(context: Context, resource: Int, objects: List<Any?>, val mode: Int) :
    ArrayAdapter<Any?>(context, resource, objects) {

    /**
     * The array is wrapped with asList, a fixed-size view, so adding or removing items through the
     * adapter throws UnsupportedOperationException.
     */
    constructor(context: Context, resource: Int, objects: Array<Any?>, mode: Int) : this(context, resource, objects.asList(), mode)

    /**
     * A ready-made WaitingPeriod spinner in mode 7 that lists every entry in declaration order and
     * uses the platform spinner dropdown layout.
     */
    constructor(context: Context) : this(context, R.layout.simple_spinner_item, WaitingPeriod.entries, 7) {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (mode) {
            2 -> {
                val dropDownView =
                    super.getDropDownView(position, convertView, parent) as TextView
                // Labels come from the position, not the item. Example: position 1 shows SortZA,
                // and position 4 or higher keeps the text super already set.
                when (position) {
                    0 -> dropDownView.setText(R.string.SortAZ)
                    1 -> dropDownView.setText(R.string.SortZA)
                    2 -> dropDownView.setText(R.string.SortModified)
                    3 -> dropDownView.setText(R.string.SortCreated)
                }
                dropDownView
            }
            3 -> {
                val itemAtPosition = getItem(position) as Permission?
                val dropDownView =
                    super.getDropDownView(position, convertView, parent)
                val findViewById =
                    dropDownView.findViewById<TextView>(android.R.id.text1)
                // If text1 or the item is missing, the row keeps the toString text that super
                // wrote.
                if (findViewById != null && itemAtPosition != null) {
                    findViewById.setText(itemAtPosition.toLocalizedString(findViewById.context))
                }
                dropDownView
            }
            7 -> {
                val dropDownView2 =
                    super.getDropDownView(position, convertView, parent)
                val itemAtPosition2 = getItem(position) as WaitingPeriod?
                val findViewById2 =
                    dropDownView2.findViewById<TextView>(android.R.id.text1)
                if (itemAtPosition2 != null) {
                    // Unlike mode 3, text1 is required here: the !! throws when the layout lacks
                    // it and the item is not null.
                    findViewById2!!.setText(
                        itemAtPosition2.toLocalizedString(dropDownView2.context)
                    )
                }
                dropDownView2
            }
            else -> super.getDropDownView(position, convertView, parent)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (mode) {
            0 -> {
                // Mode 0 reuses convertView and keeps its holder in the view tag, so any recycled
                // view must have been built by this branch.
                var view = convertView
                val viewHolder: InstalledAppHolder
                if (view == null) {
                    // "layout_inflater" is the Context.LAYOUT_INFLATER_SERVICE name.
                    // requireNonNull throws if the service is missing.
                    val systemService = context.getSystemService("layout_inflater") as LayoutInflater?
                    Objects.requireNonNull(systemService)
                    // Inflating with a null root means layout parameters on the XML root are not
                    // applied.
                    view = systemService!!.inflate(R.layout.item_installed_app, null as ViewGroup?)
                    viewHolder = InstalledAppHolder()
                    viewHolder.icon = view.findViewById<ImageView>(R.id.it_ia_icon)
                    viewHolder.title = view.findViewById<TextView>(R.id.it_ia_title)
                    view.tag = viewHolder
                } else {
                    viewHolder = view.tag as InstalledAppHolder
                }
                val item = getItem(position) as AppChooserItem?
                if (item == null) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so a null item hides the row instead
                    // of showing stale holder contents.
                    view.visibility = 8
                } else {
                    view.visibility = 0
                    viewHolder.title.text = item.label
                    viewHolder.icon.setImageDrawable(item.icon)
                }
                view!!
            }
            1 -> {
                // Mode 1 inflates a new row on every call and ignores convertView. A null item
                // throws at requireNonNull.
                val item = getItem(position) as EmergencySource?
                val inflate = LayoutInflater.from(context).inflate(
                    R.layout.item_share_source, parent, false
                )
                val findViewById3 = inflate.findViewById<ImageView>(R.id.it_ss_icon)
                Objects.requireNonNull(item)
                findViewById3!!.setImageDrawable(
                    when (item!!) {
                        EmergencySource.INDIVIDUAL -> IconFont.Icon.FPB_ADD
                        EmergencySource.FULL -> IconFont.Icon.FPB_USER
                    }.create(context, R.color.accent, R.dimen.dp_48)
                )
                val findViewById4 = inflate.findViewById<TextView>(R.id.it_ss_title)
                findViewById4!!.text = when (item) {
                    EmergencySource.INDIVIDUAL -> context.getString(R.string.ShareNewSharedItem1Button1)
                    EmergencySource.FULL -> context.getString(R.string.EntireAccount)
                }
                inflate
            }
            3 -> {
                val itemAtPosition2 = getItem(position) as Permission?
                val view2 = super.getView(position, convertView, parent)
                val findViewById5 = view2.findViewById<TextView>(android.R.id.text1)
                if (findViewById5 != null && itemAtPosition2 != null) {
                    findViewById5.setText(itemAtPosition2.toLocalizedString(findViewById5.context))
                }
                view2
            }
            4 -> {
                // The label goes into it_sc_text, which must be findable in the view that super
                // built; if the item is not null and the view is absent, the !! throws.
                val view3 = super.getView(position, convertView, parent)
                val itemAtPosition3 = getItem(position) as Permission?
                val findViewById6 = view3.findViewById<TextView>(R.id.it_sc_text)
                if (itemAtPosition3 != null) {
                    findViewById6!!.setText(itemAtPosition3.toLocalizedString(findViewById6.context))
                }
                view3
            }
            5 -> {
                val view3 = super.getView(position, convertView, parent)
                // Modes 5 and 6 clear only the left padding and keep the top, right and bottom
                // padding super gave the row.
                view3.setPadding(0, view3.paddingTop, view3.paddingRight, view3.paddingBottom)
                view3
            }
            6 -> {
                val view3 = super.getView(position, convertView, parent)
                view3.setPadding(0, view3.paddingTop, view3.paddingRight, view3.paddingBottom)
                view3
            }
            7 -> {
                val view3 = super.getView(position, convertView, parent)
                val itemAtPosition4 = getItem(position) as WaitingPeriod?
                val findViewById7 = view3.findViewById<TextView>(android.R.id.text1)
                if (itemAtPosition4 != null) {
                    // Same labelling as the mode 7 dropdown: text1 must exist whenever the item is
                    // not null.
                    findViewById7!!.setText(itemAtPosition4.toLocalizedString(view3.context))
                }
                view3
            }
            else -> super.getView(position, convertView, parent)
        }
    }
}
