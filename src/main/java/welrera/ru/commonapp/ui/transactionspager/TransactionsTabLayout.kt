/*
 * A TabLayout whose tabs a TransactionsPagerAdapter can restyle, plus a layout-inflating factory.
 */
package welrera.ru.commonapp.ui.transactionspager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.injection.account.TransactionsPagerAdapter
import app.resources.ResIdsPrimary

class TransactionsTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    override fun setupWithViewPager(pager: ViewPager?, autoRefresh: Boolean) {
        super.setupWithViewPager(pager, autoRefresh)
        val adapter = pager?.adapter
        if (adapter != null && adapter is TransactionsPagerAdapter) {
            // Runs after super, which builds the tabs; a null pager or another adapter type keeps
            // the default tabs.
            adapter.customizeTabs(this)
        }
    }

    companion object Factory {

        fun inflate(context: Context): TransactionsTabLayout {
            // No parent is given, so no parent layout params apply; a root of another type fails
            // the cast.
            return LayoutInflater.from(context).inflate(ResIdsPrimary.transactions_tab_layout, null) as TransactionsTabLayout
        }
    }
}
