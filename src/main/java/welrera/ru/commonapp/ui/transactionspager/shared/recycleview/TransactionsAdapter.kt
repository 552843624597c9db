/*
 * A paging RecyclerView adapter for payment document rows, with a loading footer that asks for the
 * next page. Each content row gets a TransactionViewHolder with its own formatter and mapper
 * instances. Two of those instances are picked from the pager context. Both the diff callback and
 * the stable ids work from the document data. The nested Builder collects the two callbacks, which
 * default to no-ops, and then constructs the adapter.
 */
package welrera.ru.commonapp.ui.transactionspager.shared.recycleview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.injection.account.PagerContext
import app.sytalio.PaymentDocument
import resources.R
import app.sbp.view.PagerFilterFactory
import app.sbp.view.PagerRendererFactory
import app.transaction.mapping.RelativeDateFormatter
import app.transaction.mapping.TransactionDetailsMapper
import app.transaction.mapping.TransactionFlagsMapper
import app.transaction.mapping.TransactionSearchIndexer
import app.transaction.mapping.TransactionStatusLabelMapper
import app.ui.binding.TransactionRowBinding
import welrera.ru.baseRecyclerView.BaseViewHolder
import welrera.ru.baseRecyclerView.PagingAdapter

open class TransactionsAdapter(
        protected val pagerContext: PagerContext,
        onLoadNextPage: (String) -> Unit,
        onClickListener: (PaymentDocument) -> Unit
) : PagingAdapter<PaymentDocument, BaseViewHolder<in PaymentDocument>>(onLoadNextPage, onClickListener) {

    init {
        // With stable ids, getItemId has to return the same value for a document across list
        // updates. Below, that value is derived from the document id.
        setHasStableIds(true)
    }

    override fun createDiffCallback(oldList: List<PaymentDocument>, newList: List<PaymentDocument>): DiffUtil.Callback {
        return TransactionsDiffCallback(oldList, newList)
    }

    override fun getItemId(position: Int): Long {
        // The footer position has no document behind it, so it gets the fixed id 0.
        return if (isFooterPosition(position)) {
            0
        } else {
            // hashCode() gives an Int that is widened to Long, so equal ids always produce the
            // same item id.
            items[position].id.hashCode().toLong()
        }
    }

    override fun createFooterViewHolder(parent: ViewGroup): BaseViewHolder<PaymentDocument> {
        // The footer shows loading progress, and its callback triggers requestNextPage().
        return LoadingViewHolder(View.inflate(parent.context, R.layout.transactionspager_item_loadingproggress, null)) {
            requestNextPage()
        }
    }

    /**
     * Every new holder gets fresh mapper instances. The amount renderer and the children icon
     * filter come from pagerContext, and the status mapper uses the parent's resources.
     */
    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PaymentDocument> {
        return TransactionViewHolder(
                binding = TransactionRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                ),
                amountFormatter = PagerRendererFactory.createPagerRenderer(pagerContext),
                dateFormatter = RelativeDateFormatter(),
                purposeFormatter = TransactionSearchIndexer(),
                statusViewParamsProvider = TransactionStatusLabelMapper(parent.context.resources),
                syvinorViewParamsProvider = TransactionDetailsMapper(),
                riskyViewParamsProvider = TransactionFlagsMapper(),
                childrenIconViewParamsProvider = PagerFilterFactory.createPagerFilter(pagerContext)
        )
    }

    /**
     * Билдер для [TransactionsAdapter]
     */
    open class Builder(
            protected val pagerContext: PagerContext
    ) {

        /**
         * The no-op defaults let build() work without calling either setter. The private setters
         * mean subclasses can change these values only through the open set methods.
         */
        protected var loadNextPage: (String) -> Unit = {}
            private set
        protected var clickListener: (PaymentDocument) -> Unit = {}
            private set

        /**
         * Returns this so calls can be chained. A later call replaces the earlier listener.
         */
        open fun setClickListener(clickListener: (PaymentDocument) -> Unit): Builder {
            this.clickListener = clickListener
            return this
        }

        open fun setLoadNextPage(loadNextPage: (String) -> Unit): Builder {
            this.loadNextPage = loadNextPage
            return this
        }

        /**
         * Each call creates a new adapter with the callbacks set at that moment. Setters called
         * afterwards do not reach adapters that were already built.
         */
        open fun build(): TransactionsAdapter {
            return TransactionsAdapter(
                    pagerContext = pagerContext,
                    onLoadNextPage = loadNextPage,
                    onClickListener = clickListener
            )
        }
    }
}
