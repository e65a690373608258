/*
 * Builds a sticky footer for a MaterialDrawerSliderView and pins it to the bottom of the drawer.
 * The footer is a vertical LinearLayout holding an optional divider and one inflated view per
 * entry of the drawer's p2 collection. The drawer's d() view is laid out above the footer, and an
 * optional shadow strip is drawn along the footer's top edge. The object also handles clicks on
 * footer views by updating selection state, storing the child index and running the q2 callback.
 * It computes a capped drawer width and builds selected and ripple backgrounds for item views.
 * setupStickyFooter reads p2, v1, k1 and y1 when it is called, so those must already be set.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.R
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.R as MaterialR
import com.mikepenz.materialdrawer.util.a
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import java.util.ArrayList

object DrawerStickyFooter {
    @JvmStatic
    fun setupStickyFooter(
        materialDrawer: MaterialDrawerSliderView,
        onClickListener: View.OnClickListener
    ) {
        val ctx = materialDrawer.context

        //should we add a footer view?
        if (materialDrawer.p2.isNotEmpty()) {
            //build the view for the sticky footer if some items were added
            val container = LinearLayout(materialDrawer.context)
            // The footer matches the parent's width and wraps its height, so it is only as tall as
            // its divider and item views.
            container.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            container.orientation = LinearLayout.VERTICAL

            //should we display the footer divider
            if (materialDrawer.v1) {
                // The divider is added before the items, so it sits on top in the vertical
                // container.
                addStickyFooterDivider(materialDrawer.context, container)
            }

            //add the items to the footer
            addStickyFooterItems(materialDrawer, container, onClickListener)

            // The container goes to the drawer through this setter. The attach block below tests
            // k1 rather than the local container.
            materialDrawer.`set_stickyFooterView$materialdrawer`(container)
        }

        //set the footer view
        if (materialDrawer.k1 != null) {
            // k1 gets this id so that the ABOVE rules for the d() view and the shadow can refer to
            // it.
            val stickyFooter = MaterialR.id.material_drawer_sticky_footer
            val footerViewLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // For this boolean rule any non-zero subject counts as true, so 1 pins the footer to
            // the parent's bottom edge.
            footerViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1)
            materialDrawer.k1!!.id = stickyFooter
            materialDrawer.addView(materialDrawer.k1, footerViewLayoutParams)
            // The cast only works if the d() view already carries RelativeLayout.LayoutParams.
            // Otherwise it throws ClassCastException.
            val listViewLayoutParams = materialDrawer.d().layoutParams as RelativeLayout.LayoutParams
            listViewLayoutParams.addRule(RelativeLayout.ABOVE, stickyFooter)
            // Assigning the params back makes the view request a new layout, so the ABOVE rule
            // takes effect.
            materialDrawer.d().layoutParams = listViewLayoutParams

            //should we display the footer shadow
            if (materialDrawer.y1) {
                val stickyFooterShadow = View(ctx)
                stickyFooterShadow.setBackgroundResource(MaterialR.drawable.material_drawer_shadow_top)
                // This addView overload starts from the drawer's default layout params and sets
                // the width and height on them. The lines below cast those params to
                // RelativeLayout.LayoutParams. The height comes from the sticky footer elevation
                // dimension.
                materialDrawer.addView(stickyFooterShadow, ViewGroup.LayoutParams.MATCH_PARENT, ctx.resources.getDimensionPixelSize(MaterialR.dimen.material_drawer_sticky_footer_elevation))

                //set the shadow above the stickyFooter
                val shadowLayoutParams = stickyFooterShadow.layoutParams as RelativeLayout.LayoutParams
                // Because it is ABOVE the footer, the shadow becomes a thin strip along the
                // footer's top edge, over the bottom of the area above.
                shadowLayoutParams.addRule(RelativeLayout.ABOVE, stickyFooter)
                stickyFooterShadow.layoutParams = shadowLayoutParams

                materialDrawer.setStickyFooterShadowView(stickyFooterShadow)
            }

            //set paddingBottom for the recyclerView
            materialDrawer.d().setPadding(materialDrawer.d().paddingLeft, materialDrawer.d().paddingTop, materialDrawer.d().paddingRight, ctx.resources.getDimensionPixelSize(MaterialR.dimen.material_drawer_padding))
        }
    }

    /**
     * adds the stickyFooterItems to a container
     *
     * @param materialDrawer
     * @param container
     */
    @JvmStatic
    fun addStickyFooterItems(
        materialDrawer: MaterialDrawerSliderView,
        container: ViewGroup,
        onClickListener: View.OnClickListener
    ) {
        // Every entry is cast to DrawerItem, so an entry of any other type throws
        // ClassCastException here.
        for (stickyDrawerItem in materialDrawer.p2) {
            val context = container.context
            val stickyDrawerItem1 = stickyDrawerItem as DrawerItem
            // The layout from a() is inflated with container as the parent but not attached, so it
            // gets LinearLayout params. It is attached by the explicit addView below.
            val vh: RecyclerView.ViewHolder =
                stickyDrawerItem1.r(LayoutInflater.from(context).inflate(stickyDrawerItem1.a(), container, false)) as RecyclerView.ViewHolder
            // m() is given the new holder and an empty ArrayList as its second argument.
            stickyDrawerItem1.m(vh, ArrayList())
            //set the identifier from the drawerItem here. It can be used to. change items
            vh.itemView.tag = stickyDrawerItem

            // A click listener is attached only when the item's c flag is true. Other footer views
            // get no click handling here.
            if (stickyDrawerItem1.c) {
                vh.itemView.setOnClickListener(onClickListener)
            }

            //add the view
            container.addView(vh.itemView)

            //get the padding of the vertical divider
            val vertical =
                vh.itemView.context.resources.getDimensionPixelSize(MaterialR.dimen.material_drawer_vertical_padding)
            // This replaces any padding from the inflated layout: the vertical-padding dimension
            // on the left and right, and zero on the top and bottom.
            vh.itemView.setPadding(vertical, 0, vertical, 0)
        }
        // Clears any padding on the container once all items have been added.
        container.setPadding(0, 0, 0, 0)
    }

    /**
     * adds a divider to seperate the stickyFooterItems from the normal items, uses default dimensions
     *
     * @param container
     */
    @JvmStatic
    fun addStickyFooterDivider(
        ctx: Context,
        container: ViewGroup
    ) {
        //add the footer divider
        val divider = LinearLayout(ctx)
        val dividerParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The divider has no children, so its height is exactly this minimum height. Its width
        // comes from the MATCH_PARENT params.
        divider.minimumHeight = ctx.resources.getDimensionPixelSize(MaterialR.dimen.material_drawer_sticky_footer_divider)
        divider.orientation = LinearLayout.VERTICAL
        // The divider's background colour comes from a.b for this context.
        divider.setBackgroundColor(a.b(ctx))
        container.addView(divider, dividerParams)
    }

    /**
     * If the item's e flag is set, this calls the drawer's m(), marks v as activated and selected,
     * calls e().j(), and stores v's index when k1 is a LinearLayout. A null fireOnClick skips both
     * the callback and a(). If fireOnClick is false, consumed stays false and a() runs. If it is
     * true, q2 runs first, and a() runs only when q2 does not return true.
     */
    @JvmStatic
    fun onStickyFooterItemClick(
        materialDrawer: MaterialDrawerSliderView,
        drawerItem: ValueProvider2?,
        v: View,
        fireOnClick: Boolean?
    ) {
        // The cast needs a non-null DrawerItem; null or any other type throws at this point.
        if ((drawerItem as DrawerItem).e) {
            materialDrawer.m()

            v.isActivated = true
            v.isSelected = true

            materialDrawer.e().j()

            if (materialDrawer.k1 != null && materialDrawer.k1 is LinearLayout) {
                val v1 = materialDrawer.k1 as LinearLayout?
                for (i in 0 until v1!!.childCount) {
                    // Children are compared by identity. If v is the third child of k1, index 2 is
                    // stored. If v is not a direct child, no index is stored.
                    if (v1.getChildAt(i) === v) {
                        materialDrawer.`setCurrentStickyFooterSelection$materialdrawer`(i)
                        break
                    }
                }
            }
        }

        if (fireOnClick != null) {
            var consumed = false
            if (fireOnClick) {
                if (materialDrawer.q2 != null) {
                    // q2 is called with -1 as its third argument. A null q2 or a null result
                    // counts as not consumed.
                    consumed = ((materialDrawer.q2 as Function3<View, ValueProvider2, Int, Boolean>?)?.invoke(
                        v,
                        drawerItem,
                        -1
                    ) ?: false)
                }
            }

            if (!consumed) {
                materialDrawer.a()
            }
        }
    }

    /**
     * @param context the context used to read the display metrics and dimensions
     * @return the maximum Approximate Drawer Width
     */
    @JvmStatic
    fun getDrawerWidth(context: Context): Int {
        //get the width of the display
        val dm = context.resources.displayMetrics
        val sWidth = dm.widthPixels

        //get the actionBarSize
        val abHeight: Int
        // The typed array must be recycled after use. The finally block makes sure this happens
        // even if reading the dimension throws.
        val tv = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        abHeight = try {
            tv.getDimensionPixelSize(0, 0)
        } finally {
            tv.recycle()
        }
        // If the theme has no actionBarSize, the read returns the default 0, and the appcompat
        // default action bar height is used instead.
        val otherMinMargin = if (abHeight == 0) {
            context.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
        } else {
            abHeight
        }

        // Example: a 1080 px wide display with a 168 px margin gives 912. If material_drawer_width
        // is 840 px, 840 is returned.
        val drawerWidth = sWidth - otherMinMargin
        val maxWidth = context.resources.getDimensionPixelSize(MaterialR.dimen.material_drawer_width)
        return if (drawerWidth > maxWidth) maxWidth else drawerWidth
    }

    /**
     * This method can be used to set the backgrounds for the drawer items
     *
     * @param ctx
     * @param v
     * @param selectedColor
     * @param drawableStateAnimator
     * @param shapeAppearanceModel
     */
    @JvmStatic
    fun setItemBackground(
        ctx: Context,
        v: View,
        selectedColor: Int,
        drawableStateAnimator: Boolean,
        shapeAppearanceModel: ShapeAppearance?,
        selected: Boolean
    ) {
        val selectedItemBackgroundVertical =
            ctx.resources.getDimensionPixelSize(MaterialR.dimen.material_drawer_item_background_padding_top_bottom)

        val selectedItemBackgroundStart =
            ctx.resources.getDimensionPixelSize(MaterialR.dimen.material_drawer_item_background_padding_start)

        val selectedItemBackgroundEnd =
            ctx.resources.getDimensionPixelSize(MaterialR.dimen.material_drawer_item_background_padding_end)

        // The selected and ripple shapes use identical insets, so the ripple covers exactly the
        // area of the selected shape. A null shapeAppearanceModel throws at this point.
        val selectedDrawable = InsetDrawable(
            PathRecord(shapeAppearanceModel!!).apply {
                n(ColorStateList.valueOf(selectedColor))
            },
            selectedItemBackgroundStart,
            selectedItemBackgroundVertical,
            selectedItemBackgroundEnd,
            selectedItemBackgroundVertical
        )

        // This black shape is passed as the ripple's mask. Only its alpha is used, so it limits
        // the ripple to the inset shape.
        val rippleDrawable = InsetDrawable(
            PathRecord(shapeAppearanceModel).apply {
                n(ColorStateList.valueOf(Color.BLACK))
            },
            selectedItemBackgroundStart,
            selectedItemBackgroundVertical,
            selectedItemBackgroundEnd,
            selectedItemBackgroundVertical
        )
        val rippleColor = a.f(
            ctx,
            android.R.attr.colorControlHighlight,
            0
        )
        // A single empty state set matches every state, so the ripple uses rippleColor whatever
        // state the view is in.
        val rippleColors = ColorStateList(
            arrayOf(intArrayOf()), intArrayOf(rippleColor)
        )
        val rippleContent = RippleDrawable(rippleColors, null, rippleDrawable)
        val background = StateListDrawable()
        // Without the animator, the fade durations stay at zero and changes between selected and
        // default are instant.
        if (drawableStateAnimator) {
            val defaultDuration = ctx.resources.getInteger(android.R.integer.config_shortAnimTime)
            background.setEnterFadeDuration(defaultDuration)
            background.setExitFadeDuration(defaultDuration)
        }
        // On API 23 and above, the ripple goes in the view's foreground and draws over the
        // content, while the background shows only selection. StateListDrawable uses the first
        // matching entry, so the catch-all empty state must be added last.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val defaultDrawable = ColorDrawable(Color.TRANSPARENT)
            background.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
            background.addState(intArrayOf(), defaultDrawable)
            ViewCompat.setBackground(v, background)
            v.foreground = rippleContent
        } else {
            //no-op foreground api22-
            background.addState(
                intArrayOf(android.R.attr.state_selected),
                selectedDrawable
            )
            // Here the ripple is the default background state, so it does not show while the view
            // is selected.
            background.addState(intArrayOf(), rippleContent)
            ViewCompat.setBackground(v, background)
        }
        if (selected && drawableStateAnimator) {
            //in order to have an animation on init we need to set everything and restart the animation
            background.setState(intArrayOf(android.R.attr.state_selected))
            background.jumpToCurrentState()
        }
    }
}
