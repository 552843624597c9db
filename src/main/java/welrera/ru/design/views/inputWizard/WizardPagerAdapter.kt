/*
 * Pager adapter that holds the wizard pages in insertion order and uses each page's created view
 * as the pager's item object.
 */
package welrera.ru.design.views.inputWizard

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class WizardPagerAdapter : PagerAdapter() {
    private val pages = arrayListOf<InputWizardPage>()
    /**
     * Becomes true after the first instantiated page gets onFirstBind and is never reset here.
     */
    var isInitialized = false
        private set

    fun addPage(wizardPage: InputWizardPage) {
        pages.add(wizardPage)
        notifyDataSetChanged()
    }

    fun addPages(wizardPageList: List<InputWizardPage>) {
        pages.addAll(wizardPageList)
        notifyDataSetChanged()
    }

    fun getPage(position: Int) = pages[position]

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Works because instantiateItem returns the page view itself as the key.
        return view == `object`
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        pages[position].also {
            it.onUnbind(it)
        }
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        val view = page.createView(container)
        // Assigned before onBind so the page can read its view there.
        page.wizard = view

        page.onBind(page)

        if (!isInitialized) {
            page.onFirstBind(page)
            isInitialized = true
        }
        container.addView(view)
        return view
    }
}
