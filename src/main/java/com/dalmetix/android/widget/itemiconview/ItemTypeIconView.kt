/*
 * Draws an item's type icon on top of what BaseIconView draws and can add a share badge in the
 * top-right corner. setSecureItem works out the item's type and uses a tile name for websites that
 * have one. setItemTypeAndSharedIcon records whether the badge should show. Both then go through
 * setItemType, which picks a resource icon or a font icon, or logs when the type has neither.
 * onDraw paints the badge after the base drawing unless setForceHideSharedIcon has been called,
 * and nothing in this class clears that flag.
 */
package com.dalmetix.android.widget.itemiconview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.mikepenz.iconics.IconicsDrawable
import com.dalmetix.android.R
import com.dalmetix.android.app.App
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.model.ItemType
import com.dalmetix.android.ui.base.IconFont
import unnamed.AppLogger
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.utils.color
import com.mikepenz.iconics.utils.size
import unnamed.TextHelper

open class ItemTypeIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseIconView(context, attrs, defStyle) {
    /**
     * Only setItemTypeAndSharedIcon sets this, and onDraw reads it on each draw.
     */
    private var showSharedIcon = false

    /** The shared badge: none, shared by this user, or shared with this user. */
    enum class SharedIcon {
        NONE,
        SHARED,
        SHARED_WITH_ME
    }
    private var forceHideSharedIcon = false

    /**
     * A resource icon wins over a font icon, and a null color falls back to the type's own color.
     * A null type only sets a white background and sets no icon here.
     */
    fun setItemType(itemType: ItemType?, @ColorInt color: Int?) {
        if (itemType == null) {
            setIconBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
        } else {
            if (itemType.iconId != null) {
                setIconResource(itemType.iconId!!, color ?: itemType.color)
            } else if (itemType.icon != null) {
                setFontIcon(itemType.icon!!, color ?: itemType.color)
            } else {
                AppLogger.log("Icon not found for: $itemType")
            }
            if (itemType == ItemType.CreditCard) {
                setPadding(0, 0, 0, 0)
            }
            if (itemType == ItemType.Folder) {
                setIconBackgroundColor(ContextCompat.getColor(getContext(), R.color.card_white))
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The badge is drawn after super, so it sits above the icon.
        if (!forceHideSharedIcon && showSharedIcon) drawSharedIcon(canvas)
    }

    fun setItemTypeAndSharedIcon(
        itemType: ItemType?,
        showSharedIcon: Boolean
    ) {
        this.showSharedIcon = showSharedIcon
        setItemType(itemType, null)
    }

    fun setSecureItem(item: SecureItem?) {
        // A website item with a non-empty tile name shows that name and returns early. Any other
        // item, including null, ends in setItemType with the item's safe color, or a null color
        // when the item is null.
        if (ItemType.from(item) == ItemType.Website) {
            if (!TextHelper.isEmpty(item!!.getTileName())) {
                setTileName(item.getTileName(), item.getSafeColor())
                return
            }
        }
        setItemType(ItemType.from(item), item?.getSafeColor())
    }

    fun drawSharedIcon(canvas: Canvas) {
        val drawable = IconicsDrawable(context).apply {
            icon = IconFont.Icon.FPB_SHARE
            color = IconicsColor.colorRes(R.color.accent)
            size = IconicsSize.res(R.dimen.shared_icon_size)
        }
        val bitmap = drawable.toBitmap()
        val strokeSize = context.resources.getDimensionPixelSize(R.dimen.dp_0_5)
        val margin = context.resources.getDimensionPixelSize(R.dimen.dp_1)
        val padding = context.resources.getDimensionPixelSize(R.dimen.dp_3)
        // This value is passed as the circle's radius. For example, with a 24px bitmap, padding 3,
        // margin 1 and a view width of 100, the radius is 15 and the centre is (84, 16). The icon
        // then covers x 72 to 96 and y 4 to 28, inside that circle.
        val circleDiameter = bitmap.width / 2 + padding
        drawCircleWithBorder(
            canvas,
            (width - circleDiameter - margin).toFloat(),
            (circleDiameter + margin).toFloat(),
            circleDiameter.toFloat(),
            ContextCompat.getColor(getContext(), R.color.white),
            strokeSize.toFloat(),
            ContextCompat.getColor(App.instance, R.color.light_grey)
        )
        canvas.drawBitmap(bitmap, (width - bitmap.width - padding - margin).toFloat(), (padding + margin).toFloat(), null)
    }

    fun setForceHideSharedIcon() {
        forceHideSharedIcon = true
    }

    companion object {
        fun drawCircleWithBorder(
            canvas: Canvas,
            x: Float,
            y: Float,
            radius: Float,
            color: Int,
            borderSize: Float,
            borderColor: Int
        ) {
            // A new Paint is made on each call, so the color and style restored at the end only
            // reset this local paint.
            val paint = Paint()
            paint.isAntiAlias = true
            val color2 = paint.color
            paint.color = color
            val style = paint.style
            paint.style = Paint.Style.FILL
            canvas.drawCircle(x, y, radius, paint)
            if (borderSize > 0) {
                paint.color = borderColor
                paint.style = Paint.Style.STROKE
                val borderWidth = paint.strokeWidth
                paint.strokeWidth = borderSize
                // A stroke is centred on its path, so shrinking the radius by half the border
                // keeps the ring inside the fill. With radius 15 and border 1, the stroke spans 14
                // to 15.
                canvas.drawCircle(x, y, radius - borderSize / 2, paint)
                paint.strokeWidth = borderWidth
            }
            paint.color = color2
            paint.style = style
        }
    }
}
