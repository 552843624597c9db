/*
 * Backs a ViewPager with two fixed pages, built once when the adapter is created. The adapter
 * hands out the PagerItem wrappers as page keys and matches them to views through their view
 * property. instantiateItem and destroyItem add and remove those same view instances, so each page
 * keeps its state between visits. setPrimaryItem re-attaches a detached view.
 */
package welrera.ru.commonapp.ui.services

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import moxy.MvpDelegate

class TabsPagerAdapter(context: Context, parentDelegate: MvpDelegate<*>) : PagerAdapter() {
    private val firstPage = BankServicesTab(context, parentDelegate)
    private val secondPage = OptionsTab(context, parentDelegate)
    /**
     * Position 0 is BankServicesTab and position 1 is OptionsTab, so getCount always returns 2.
     */
    private val pages = listOf<PagerItem>(firstPage, secondPage)

    override fun getCount(): Int {
        return pages.size
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // The key here is always a PagerItem from instantiateItem, so this cast holds.
        return view == (item as PagerItem).view
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pages[position].title
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = pages[position]
        container.addView(item.view)
        // The PagerItem itself is returned as the key that the pager passes back to
        // isViewFromObject and destroyItem.
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        val pagerItem = item as PagerItem
        container.removeView(pagerItem.view)
    }

    /**
     * Adds the view back if it has no parent, for example after destroyItem removed
     * it.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        val pagerItem = item as PagerItem
        val view = pagerItem.view
        if (view.parent == null) {
            container.addView(view)
        }
    }
}
