/*
 * Footer row of a paged list that shows either a progress indicator or a tappable retry message,
 * depending on the load state the paging adapter reports through FooterStateListener. Both message
 * states call the same onRetryLoadNext callback when the text is tapped. The row has no data of
 * its own, so bind does nothing.
 */
package welrera.ru.commonapp.ui.transactionspager.shared.recycleview

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import logging.debug
import resources.ResourceIds
import app.ui.binding.LoadingBinding
import welrera.ru.baseRecyclerView.BaseViewHolder
import welrera.ru.baseRecyclerView.PagingAdapter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show

class LoadingViewHolder<T>(
    itemView: View,
    private val onRetryLoadNext: () -> Unit
) : BaseViewHolder<T>(itemView), PagingAdapter.FooterStateListener {

    private val binding = LoadingBinding.bind(itemView)

    private val errorView: TextView = binding.messageText

    private val progressView: View = binding.progressBar

    private fun onRetryClicked(view: View) {
        onRetryLoadNext()
    }

    private fun onLoadFailedClicked(view: View) {
        onRetryLoadNext()
    }

    override fun onLoadStateChanged(loadState: PagingAdapter.LoadState) {
        debug(
            this,
            "showLoader isLoadingFailed=${loadState.name}"
        )

        // None hides the whole row but still sets up the retry text and click handler, so a later
        // state that only shows the row finds them ready. LoadFailed shows the row with a
        // different message. Loading shows only the spinner.
        when(loadState){
            PagingAdapter.LoadState.None -> {
                itemView.hide()
                // The string resource is parsed as HTML, with flag 0 selecting the legacy parsing
                // mode, so markup in the text renders as styled text.
                errorView.text = HtmlCompat.fromHtml(
                    itemView.resources.getString(ResourceIds.tryAgainTextId),
                    0
                )
                errorView.setOnClickListener {
                    onRetryClicked(it)
                }
                progressView.hide()
                errorView.show()
            }

            PagingAdapter.LoadState.LoadFailed -> {
                errorView.text = HtmlCompat.fromHtml(
                    itemView.resources.getString(ResourceIds.tryAgainLaterText),
                    0
                )
                errorView.setOnClickListener {
                    onLoadFailedClicked(it)
                }
                progressView.hide()
                errorView.show()
                itemView.show()
            }

            PagingAdapter.LoadState.Loading -> {
                progressView.show()
                errorView.hide()
                itemView.show()
            }
        }
    }

    override fun bind(element: T) {

    }
}
