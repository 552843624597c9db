/*
 * Serves pages from two lists filled by addFragment, and the behavior flag resumes only the
 * current fragment.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()

    /**
     * Appending to both lists in one call keeps each title at its fragment's index, and call order
     * sets tab order.
     */
    fun addFragment(fragment: Fragment, title: String) {
        titles.add(title)
        fragments.add(fragment)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int = fragments.size
}
