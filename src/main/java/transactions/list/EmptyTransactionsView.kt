/*
 * A variant of the all-transactions view that inflates its own chat list layout into itself and,
 * once loading ends, hides the empty-list label and shows the empty-transactions message.
 */
package transactions.list

import android.content.Context
import android.view.LayoutInflater
import app.injection.account.PagerContext
import app.sytalio.DocumentsProvider
import javax.inject.Provider
import app.resources.ResourceIds2
import app.ui.binding.ChatListBinding
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsView
import welrera.ru.design.extensions.hide
import moxy.MvpDelegate

class EmptyTransactionsView(
    context: Context,
    pagerContext: PagerContext,
    filter: Provider<DocumentsProvider>,
    parentDelegate: MvpDelegate<*>,
) : AllTransactionsView(
    context,
    pagerContext,
    filter,
    parentDelegate
) {
    /**
     * Inflates with this view as the parent, so the layout's views are attached to this view.
     */
    private val binding = ChatListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Updates the header before delegating, so the label is hidden and the message text is set by
     * the time super.hideLoader runs.
     */
    override fun hideLoader() {
        binding.headerBinding.transactionsEmptyListLabel.hide()
        binding.headerBinding.transactionsEmptyListMessage.setText(ResourceIds2.emptyTransactionsText)
        super.hideLoader()
    }
}
