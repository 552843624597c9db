/*
 * Shows bank account pages in a ViewPager that shifts each page sideways in proportion to its
 * scroll position and sets its own height to the tallest page. Setup runs from the constructor,
 * except in the layout editor. setPagerAdapter attaches the adapter and keeps every page alive, so
 * onMeasure can see all of them.
 */
package welrera.ru.commonapp.customView

import accounts.ui.BankAccountPagerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.resources.DimenRes

/**
 * для отображения счетов в режиме "карусель"
 */
class BankAccountCarouselView(context : Context, attrs : AttributeSet?) : ViewPager(context, attrs) {

    init {
        initPager()
    }

    private fun setupPager() {
        clipChildren = true

        // The offset is read once. A page at position -1 moves by minus that many pixels, and one
        // at 0.5 moves by half of it.
        val carouselPageOffset = resources.getDimensionPixelSize(DimenRes.carouselPageOffset)
        setPageTransformer(false) { view, position -> applyPageTranslation(carouselPageOffset, view, position) }
    }

    private fun initPager() {
        // Skipped in the layout editor, so previews render without the page transformer.
        if (!isInEditMode) {
            setupPager()
        }
    }

    fun setPagerAdapter(adapter: BankAccountPagerAdapter) {
        this.adapter = adapter
        // A limit equal to the page count keeps every page attached, so the tallest one is always
        // among the measured children.
        offscreenPageLimit = adapter.count
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxChildHeight = 0

        // find biggest child to wrap a pager size to it
        for (x in 0 until childCount) {
            getChildAt(x).apply {
                // An unspecified height lets each child report its natural height. For example,
                // children of 120 and 180 px make the pager exactly 180 px tall.
                measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val height = measuredHeight
                if (height > maxChildHeight) {
                    maxChildHeight = height
                }
            }
        }

        // With no children, or only zero-height ones, the caller's height spec is used unchanged.
        if (maxChildHeight != 0) {
            // measure the pager exactly at the height of its biggest child
            super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(maxChildHeight, View.MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        private fun applyPageTranslation(offset: Int, page: View, position: Float) {
            page.translationX = position * offset
        }
    }
}
