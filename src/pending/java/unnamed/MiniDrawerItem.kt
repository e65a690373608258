package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class MiniDrawerItem : yp() {

    @JvmField
    var v: Boolean = false

    @JvmField
    var s: tt? = null

    /**
     * Utility to style texts while binding the View
     */
    @JvmField
    var u: ep? = null

    override val type: Int
        get() = va3.material_drawer_item_mini

    override fun a(): Int = db3.material_drawer_item_mini

    override fun m(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast throws ClassCastException for any holder not built by r.
        holder as wm2
        super.m(holder, payloads)
        val ctx = holder.itemView.context
        //set the identifier from the drawerItem here
        holder.itemView.id = hashCode()
        //set if the item is enabled or not
        holder.itemView.isEnabled = c
        val icon = holder.c
        icon.isEnabled = c
        //set the selected state
        holder.itemView.isSelected = d
        icon.isSelected = d
        //set the tag
        holder.itemView.tag = this

        val selectedColor = com.mikepenz.materialdrawer.util.a.a(ctx, cc3.MaterialDrawerSliderView_materialDrawerPrimaryIcon)!!
        val iconColor = i1.i(ctx)

        //set the background for the item
        if (v) {
            //resolve the color resource once and cache it in the holder
            val colorHolder = g
            val color = if (colorHolder != null) {
                // A b of 0 counts as unresolved and a c of -1 as no resource, so the color is
                // looked up once and cached in b.
                if (colorHolder.b == 0 && colorHolder.c != -1) {
                    colorHolder.b = ContextCompat.getColor(ctx, colorHolder.c)
                }
                colorHolder.b
            } else {
                com.mikepenz.materialdrawer.util.a.e(ctx)
            }
            gx0.f(ctx, holder.a, color, f, iconColor, d)
        }

        //set the description
        val description = s
        val textView = holder.d
        run descriptionBlock@{
            if (description != null) {
                if (textView != null) {
                    val text = description.b
                    if (text != null) {
                        textView.text = text
                        textView.visibility = View.VISIBLE
                    } else if (description.a != -1) {
                        textView.setText(description.a)
                        textView.visibility = View.VISIBLE
                    } else {
                        textView.visibility = View.GONE
                        // Leaving the block here skips the styling by u when there is no text to
                        // show.
                        return@descriptionBlock
                    }
                    u?.m(textView, null)
                }
            } else if (textView != null) {
                textView.visibility = View.GONE
            }
        }

        //get the icon drawables tinted with the icon color
        val d = k?.b(ctx, selectedColor)
        val selected = p?.b(ctx, selectedColor)

        kk2.c(d, selected, selectedColor, icon)

        val padding = ctx.resources.getDimensionPixelSize(ja3.material_drawer_padding)
        val miniPadding = ctx.resources.getDimensionPixelSize(ja3.material_mini_drawer_item_padding)
        // Padding is reapplied on every bind: material_drawer_padding horizontally and the mini
        // item padding vertically.
        holder.itemView.setPadding(padding, miniPadding, padding, miniPadding)
    }

    override fun g(holder: RecyclerView.ViewHolder) {
        holder as wm2
        super.g(holder)
        //create the shared image loader if it does not exist yet
        if (DrawerImageLoader.b == null) {
            val loader = DrawerImageLoader()
            loader.a = g80.y0(arrayOf("http", "https"))
            DrawerImageLoader.b = loader
        }
        // Clearing the bitmap leaves the reused holder with no previous image.
        holder.c.setImageBitmap(null)
    }

    override fun r(v: View): RecyclerView.ViewHolder {
        return wm2(v)
    }
}
