/*
 * Makes a ViewPager into a carousel of bank account pages. Construction inflates a layout into the
 * view, installs a page transformer and reads a boolean style attribute. setAccounts later passes
 * that attribute to each new PagerAccountsAdapter, and callers hear about page changes through
 * addPageChangeListener.
 */
package welrera.ru.commonapp.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.attachments.PagerAccountsAdapter
import app.resources.DimenRes2
import app.resources.ResIdsPrimary
import app.resources.StyleableAttrs
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import kotlin.math.abs

class SimpleCaruselView(context: Context,
                        attrs: AttributeSet?): ViewPager(context, attrs) {

    /**
     * Read only from styled attributes and used only when setAccounts builds an adapter; it stays
     * false when no attributes are given.
     */
    private var attrFlag = false

    private lateinit var mBankAccountViewPager: ViewPager

    private lateinit var mAdapter: PagerAccountsAdapter

    init {
        inflatePager()

        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, StyleableAttrs.SimpleCaruselView)
            try {
                attrFlag = ta.getBoolean(StyleableAttrs.SimpleCaruselView_flag, false)
            } finally {
                ta.recycle()
            }
        }

    }

    private fun configurePager() {
        mBankAccountViewPager.clipChildren = true
        val pageMarginPx = resources.getDimensionPixelSize(DimenRes2.carouselPageOffset)

        mBankAccountViewPager.setPageTransformer(false) { page, position ->
            applyPageTransform(pageMarginPx, page, position)
        }
    }

    // Shifts pages by their position and fades them out the further they are from the centre
    private fun applyPageTransform(pageMarginPx: Int, page: View, position: Float) {
        // Position is measured in page widths from the current page, so a 16 px margin moves a
        // page at 0.5 by 8 px.
        page.translationX = pageMarginPx * position
        when {
            position < -1 || position > 1 -> {
                page.alpha = 0.2f
            }
            position == 0F -> page.alpha = 1f
            else -> {
                // Alpha falls linearly from 1 at the centre to 0.2 at ±1, so position 0.5 gives
                // 0.6, and the value meets the outer branch without a jump.
                page.alpha = 1 - abs(position * 0.8f)

            }
        }
    }


    private fun inflatePager() {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because a parent is passed, inflate returns that parent, so this cast yields the
        // carousel itself.
        mBankAccountViewPager = inflater.inflate(ResIdsPrimary.simple_carusel_view, this) as ViewPager
        if (!isInEditMode) {
            configurePager()
        }
    }


    fun addPageChangeListener(onAccountChangeListener: ViewPager.OnPageChangeListener) {
        mBankAccountViewPager.addOnPageChangeListener(onAccountChangeListener)
    }


    fun setAccounts(accounts: List<BankAccount>, context: Context) {
        applyAdapter(PagerAccountsAdapter(context, accounts, attrFlag))
        // Once pages exist, neighbouring pages may draw outside the pager bounds, which undoes the
        // clipping set in configurePager.
        mBankAccountViewPager.clipChildren = false
    }

    fun applyAdapter(adapter: PagerAccountsAdapter) {
        this.mAdapter = adapter
        mBankAccountViewPager.adapter = mAdapter
        // Keeps every page attached so each one can be transformed; ViewPager raises any value
        // below 1 to 1.
        mBankAccountViewPager.offscreenPageLimit = mAdapter.count
    }
}
