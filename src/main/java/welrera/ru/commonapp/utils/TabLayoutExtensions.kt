package welrera.ru.commonapp.utils

import com.google.android.material.tabs.TabLayout

/**
 * Calls [listener] with the newly selected tab each time the selection changes. Unselecting and
 * reselecting a tab are not reported.
 */
fun TabLayout.setOnTabChangedListener(listener: (TabLayout.Tab?) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) = listener(tab)

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    })
}
