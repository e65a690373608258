/*
 * Sends a click on a drawer item view to DrawerStickyFooter.onStickyFooterItemClick, passing the
 * slider, the ValueProvider2 kept in the view's material_drawer_item tag, the view and true.
 */
package unnamed

import android.view.View
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView

class DrawerItemClickListener(val sliderView: MaterialDrawerSliderView, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        var item: ValueProvider2? = null
        val slider = sliderView
        when (mode) {
            0 -> {
                // Modes 0 and 1 act the same way: a missing tag, or a tag of another type, makes
                // the click do nothing.
                val tag: Any? = view.getTag(DrawerResourceIds.material_drawer_item)
                if (tag is ValueProvider2) {
                    item = tag
                }
                item?.let {
                    DrawerStickyFooter.onStickyFooterItemClick(slider, it, view, true)
                }
            }
            1 -> {
                val tag2: Any? = view.getTag(DrawerResourceIds.material_drawer_item)
                if (tag2 is ValueProvider2) {
                    item = tag2
                }
                item?.let {
                    DrawerStickyFooter.onStickyFooterItemClick(slider, it, view, true)
                }
            }
            else -> {
                val sliderConstant = MaterialDrawerSliderView.v2
                // Other modes cast the tag without checking it, so a null tag or one that is not a
                // ValueProvider2 throws here.
                DrawerStickyFooter.onStickyFooterItemClick(slider, view.getTag(DrawerResourceIds.material_drawer_item) as ValueProvider2, view, true)
            }
        }
    }

}
