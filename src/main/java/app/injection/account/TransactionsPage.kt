/*
 * Contract for one pager tab: its view and title, an optional tab decoration, a Completable load
 * and a refresh.
 */
package app.injection.account

import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.tabs.TabLayout
import io.reactivex.Completable

interface TransactionsPage {
    fun getView(): View

    fun getTitle(): String

    fun customizeTab(tab: TabLayout.Tab, textColors: ColorStateList?)

    fun loadTransactions(showLoader: Boolean): Completable

    fun refresh()
}
