/*
 * Reserves space beside list items and paints a drawable divider in that space for a RecyclerView.
 * If the drawable cannot be loaded, both offsets and drawing are skipped. getItemOffsets and
 * onDrawOver find the orientation through resolveOrientation on first use and keep it, so the
 * offsets and the painted dividers use the same axis. By default a divider goes before every item
 * except adapter position 0, and the two flags add one before the first item and one after the
 * last.
 */
package welrera.ru.baseRecyclerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Декоратор, рисующий разделители между строками списка.
 */
open class DividerItemDecoration : RecyclerView.ItemDecoration {

    /**
     * Null when the resource cannot be resolved; getItemOffsets and onDrawOver return early in
     * that case before touching it.
     */
    private var divider: Drawable?

    private var orientation = 0

    /**
     * When true, position 0 also gets a divider above it, or to its left in horizontal lists.
     */
    private var showFirstDivider = false
    /**
     * When true, the final adapter item gets an extra divider below it, or to its right.
     */
    private var showLastDivider = false

    /**
     * Конструктор.
     * @param context Контекст
     * @param resId Ресурс с разделителем
     */
    constructor(context: Context, @DrawableRes resId: Int) {
        divider = ContextCompat.getDrawable(context, resId)
        // -1 marks the orientation as unknown until the first offsets or draw pass reads it from
        // the layout manager.
        orientation = -1
    }

    /**
     * Конструктор.
     * @param context Контекст
     * @param resId Ресурс с разделителем
     * @param showFirstDivider Отобразить разделитель перед первым элементом
     * @param showLastDivider Отобразить разделитель после последнего элемента
     */
    constructor(
        context: Context,
        @DrawableRes resId: Int,
        showFirstDivider: Boolean,
        showLastDivider: Boolean
    ) : this(context, resId) {
        this.showFirstDivider = showFirstDivider
        this.showLastDivider = showLastDivider
    }

    @Suppress("ThrowsCount")
    private fun resolveOrientation(parent: RecyclerView): Int {
        // The field is written only while it is still -1; afterwards the cached value is returned
        // unchanged.
        var orientation = orientation
        if (orientation == -1) {
            val layoutManager = parent.layoutManager
            // Both accepted managers report RecyclerView.VERTICAL or HORIZONTAL, and any other
            // manager, or none at all, throws.
            when (layoutManager) {
                is LinearLayoutManager -> {
                    orientation = layoutManager.orientation
                    this.orientation = orientation
                }
                is StaggeredGridLayoutManager -> {
                    orientation = layoutManager.orientation
                    this.orientation = orientation
                }
                else -> throw IllegalStateException(
                    "DividerItemDecoration can only be used with a " +
                        "LinearLayoutManager."
                )
            }
        }
        return orientation
    }

    /**
     * Рисуем разделитель.
     */
    protected open fun drawDivider(
        canvas: Canvas,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        parent: RecyclerView,
        view: View,
        isLast: Boolean
    ) {
        // Needs a non-null divider, which both callers check first. Overrides can also use view
        // and isLast, which is true only for the divider after the final item.
        divider!!.setBounds(left, top, right, bottom)
        divider!!.draw(canvas)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so any side not set below gets no offset.
        super.getItemOffsets(outRect, view, parent, state)
        if (divider == null) {
            return
        } else {
            val childPosition = parent.getChildAdapterPosition(view)
            // Views without an adapter position, and position 0 unless showFirstDivider is set,
            // get no space.
            if (childPosition == RecyclerView.NO_POSITION ||
                childPosition == 0 && !showFirstDivider
            ) {
                return
            } else {
                if (this.orientation == -1) {
                    resolveOrientation(parent)
                }
                // The offset goes on the leading side, where onDrawOver paints. For example, a
                // drawable 2 px tall gives each item a 2 px top inset.
                if (this.orientation == RecyclerView.VERTICAL) {
                    outRect.top = divider!!.intrinsicHeight
                    // state.itemCount is the adapter count for this layout, so only the true last
                    // item gets trailing space, e.g. position 9 of 10.
                    if (showLastDivider && childPosition == state.itemCount - 1) {
                        outRect.bottom = outRect.top
                    }
                } else {
                    outRect.left = divider!!.intrinsicWidth
                    if (showLastDivider && childPosition == state.itemCount - 1) {
                        outRect.right = outRect.left
                    }
                }
                return
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            super.onDrawOver(canvas, parent, state)
            return
        }

        val orientation = if (this.orientation == -1) {
            resolveOrientation(parent)
        } else {
            this.orientation
        }

        val childCount = parent.childCount

        val left: Int
        val right: Int

        val top: Int
        val bottom: Int

        // Vertical dividers span the padded width and get their top and bottom per child.
        // Horizontal dividers span the padded height and get their left and right per child, so
        // the zero sides go unused.
        if (orientation == RecyclerView.VERTICAL) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            top = 0
            bottom = 0
        } else {
            left = 0
            right = 0
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
        }

        val dividerSize =
            if (orientation == RecyclerView.VERTICAL) {
                divider!!.intrinsicHeight
            } else {
                divider!!.intrinsicWidth
            }

        // Рисуем разделитель перед каждым элементом, кроме первого (по умолчанию)
        for (childIndex in 0 until childCount) {
            val view = parent.getChildAt(childIndex)
            // Matches getItemOffsets, which leaves no gap above position 0 unless showFirstDivider
            // is set.
            if (!showFirstDivider && parent.getChildAdapterPosition(view) == 0) {
                continue
            }

            val layoutParams =
                view.layoutParams as RecyclerView.LayoutParams
            if (orientation == RecyclerView.VERTICAL) {
                // The divider fills the gap reserved just outside the view's top margin. For
                // example, top 100, topMargin 8 and size 2 give bounds 90 to 92.
                val dividerTop = view.top - layoutParams.topMargin - dividerSize
                val dividerBottom = dividerTop + dividerSize
                drawDivider(
                    canvas,
                    left,
                    dividerTop,
                    right,
                    dividerBottom,
                    parent,
                    view,
                    false
                )
            } else {
                val dividerLeft = view.left - layoutParams.leftMargin - dividerSize
                val dividerRight = dividerLeft + dividerSize
                drawDivider(canvas, dividerLeft, top, dividerRight, bottom, parent, view, false)
            }
        }

        // Рисуем разделитель после последнего элемента
        if (showLastDivider && childCount > 0) {
            // Only the last attached child is checked, and the divider is drawn only when that
            // child is the final adapter item.
            val lastView = parent.getChildAt(childCount - 1)
            val lastPosition = parent.getChildAdapterPosition(lastView)
            if (lastPosition == state.itemCount - 1) {
                val layoutParams =
                    lastView.layoutParams as RecyclerView.LayoutParams
                if (orientation == RecyclerView.VERTICAL) {
                    // Placed right after the bottom margin, in the space getItemOffsets reserved
                    // as outRect.bottom.
                    val dividerTop = lastView.bottom + layoutParams.bottomMargin
                    val dividerBottom = dividerTop + dividerSize
                    drawDivider(
                        canvas,
                        left,
                        dividerTop,
                        right,
                        dividerBottom,
                        parent,
                        lastView,
                        true
                    )
                } else {
                    val dividerLeft = lastView.right + layoutParams.rightMargin
                    val dividerRight = dividerLeft + dividerSize
                    drawDivider(
                        canvas,
                        dividerLeft,
                        top,
                        dividerRight,
                        bottom,
                        parent,
                        lastView,
                        true
                    )
                }
            }
        }
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
