/*
 * Hosts a transaction list inside a swipe-to-refresh layout and reloads the list when the user
 * pulls down. The list view is created lazily and kept for the fragment's lifetime, but the
 * binding exists only between onCreateView and onDestroyView. For that reason onViewCreated
 * detaches the list from any earlier container before adding it to the new one. Each pull
 * subscribes to a loader observable observed on the main thread, and onDestroyView disposes that
 * subscription before clearing the binding.
 */
package welrera.ru.commonapp.ui.onPayActivity.view

import io.reactivex.disposables.Disposable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import logging.warnThrowable
import welrera.ru.baseComponent.BaseFragment
import app.ui.binding.OnPayBinding
import welrera.ru.commonapp.ui.transactionspager.onpaytransactions.OnPayTransactionView
import welrera.ru.commonapp.ui.transactionspager.shared.TransactionsFilterFactory
import welrera.ru.utils.disposeIfNotDisposed
import app.injection.account.DefaultPagerContext as TransactionsPagerContext
import io.reactivex.android.schedulers.AndroidSchedulers

class OnPayFragment : BaseFragment() {

    companion object {
        /**
         * Throws if called while binding is null, that is, before onCreateView or after
         * onDestroyView.
         */
        private fun OnPayFragment.getBinding(): OnPayBinding = binding!!

        private fun OnPayFragment.loadTransactions() {
            // Both the success and the error branch stop the refresh spinner, so it never stays
            // spinning after a load ends. Observing on the main thread keeps those view updates on
            // the UI thread.
            refreshDisposable = transactionView.createLoaderObservable(
                showLoader = true
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    getBinding().swipeRefreshLayout.isRefreshing = false
                },
                { error ->
                    getBinding().swipeRefreshLayout.isRefreshing = false
                    warnThrowable(error)
                }
            )
        }
    }

    /**
     * Cleared in onDestroyView so the fragment does not hold a destroyed view tree.
     */
    private var binding: OnPayBinding? = null

    private val transactionView: OnPayTransactionView by lazy {
        OnPayTransactionView(
            context = requireContext(),
            pagerContext = TransactionsPagerContext(),
            filter = TransactionsFilterFactory(TransactionsPagerContext()).onPayFilter(),
            parentDelegate = getMvpDelegate()
        )
    }

    private var refreshDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnPayBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detachTransactionView()
        with(getBinding()) {
            // The two -1 values are MATCH_PARENT, so the list fills the container in both
            // directions.
            transactionsContainer.addView(transactionView, -1, -1)
            swipeRefreshLayout.setOnRefreshListener {
                loadTransactions()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before the binding is nulled stops a pending load's callback from reaching
        // getBinding() and throwing.
        refreshDisposable.disposeIfNotDisposed()
        binding = null
    }

    // The transaction view outlives the fragment's view, so it may still be attached to the old container.
    private fun detachTransactionView() {
        transactionView.parent?.let { parent -> (parent as ViewGroup).removeView(transactionView) }
    }

}
