/*
 * Lists favorite transactions with the shared paging adapter and changes only how rows are diffed
 * and drawn. Paging and click callbacks pass straight through to TransactionsAdapter, and each row
 * uses the menu's diff callback and view holder with the favorite item layout.
 */
package welrera.ru.commonapp.ui.favoriteTransaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import welrera.ru.baseRecyclerView.BaseViewHolder
import welrera.ru.commonapp.ui.main.menu.adapter.MenuDiffCallback
import welrera.ru.commonapp.ui.main.menu.adapter.MenuItemViewHolder
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsAdapter
import app.injection.account.PagerContext
import app.sytalio.PaymentDocument
import app.paymenticon.ObdatorIconResolver
import app.resources.ResIdsPrimary

class FavoriteTransactionsAdapter(
    pagerContext: PagerContext,
    onLoadNextPage: (nextPageId: String) -> Unit,
    onClickListener: (paymentDocument: PaymentDocument) -> Unit
) : TransactionsAdapter(
    pagerContext = pagerContext,
    onLoadNextPage = onLoadNextPage,
    onClickListener = onClickListener
) {

    override fun createDiffCallback(
        oldList: List<PaymentDocument>,
        newList: List<PaymentDocument>
    ): DiffUtil.Callback {
        return MenuDiffCallback(oldList, newList)
    }

    override fun createContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<PaymentDocument> {
        // Passing attachToRoot as false leaves attaching the row to the RecyclerView.
        val view = LayoutInflater.from(parent.context)
            .inflate(ResIdsPrimary.item_favorite_transaction, parent, false)
        // Each new view holder gets its own icon resolver instance.
        val iconResolver = ObdatorIconResolver()
        return MenuItemViewHolder(view, iconResolver)
    }
}
