/*
 * Shows a list of prebuilt views in a ViewPager and keeps each page's view and title at the same
 * index. instantiateItem attaches the stored view and destroyItem detaches it, so pages are reused
 * rather than rebuilt.
 */
package app.ui.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewPagerAdapter : PagerAdapter() {

    private val pages = ArrayList<ViewGroup>()
    private val titles = ArrayList<String>()

    fun addPage(page: ViewGroup, title: String) {
        pages.add(page)
        titles.add(title)
    }

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(pages[position])
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = pages[position]
        container.addView(view)
        return view
    }

    /**
     * The identity check holds because instantiateItem returns the view itself as the page key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
