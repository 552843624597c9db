/*
 * Moxy view contract for the document-signing screen. Each method is a command the presenter
 * sends, and its strategy decides whether the view state replays it after re-attach. SkipStrategy
 * commands run only on an attached view and are never replayed. OneExecutionStateStrategy commands
 * run exactly once, and wait for a view to attach if none is attached.
 */
package welrera.ru.commonapp.ui.tordanor.ui.presentation

import android.net.Uri
import app.transaction.document.DocumentItem
import app.files.FileEvent
import app.files.FileReadyEvent
import java.io.File
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.obdator.ReplaceSameTagStrategy

interface TordaNorView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(title: String, message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFailure(throwable: Throwable)

    /**
     * Shares the tag "title" with setTitle2, so both go through ReplaceSameTagStrategy as one
     * group in the view state.
     */
    @StateStrategyType(tag = "title", value = ReplaceSameTagStrategy::class)
    fun showTitleMessage()

    /**
     * Grouped with setDescription under the tag "description".
     */
    @StateStrategyType(tag = "description", value = ReplaceSameTagStrategy::class)
    fun showDescriptionMessage()

    @StateStrategyType(SkipStrategy::class)
    fun showToast(message: String)

    @StateStrategyType(SkipStrategy::class)
    fun showDocument(event: FileEvent)

    @StateStrategyType(SkipStrategy::class)
    fun showDialog(title: String, message: String)

    @StateStrategyType(tag = "title", value = ReplaceSameTagStrategy::class)
    fun setTitle2(title: String)

    @StateStrategyType(tag = "description", value = ReplaceSameTagStrategy::class)
    fun setDescription(description: String)

    fun showDocuments(list: List<DocumentItem>)

    @StateStrategyType(SkipStrategy::class)
    fun openFile(fileUri: Uri)

    @StateStrategyType(SkipStrategy::class)
    fun openCamera(event: FileReadyEvent)

    @StateStrategyType(SkipStrategy::class)
    fun shareFile(file: File)

    /**
     * These setters, like showDocuments, have no annotation and so follow the default strategy,
     * unlike the one-shot commands around them.
     */
    fun setLoadingState(isLoading: Boolean)

    fun setRefreshing(isRefreshing: Boolean)

    fun setNextEnabled(value : Boolean)

    fun setButtonsEnabled(value: Boolean)

    fun setCancelable3(cancelable: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showRetry()

    @StateStrategyType(SkipStrategy::class)
    fun close()

    fun setSignEnabled(enabled: Boolean)
}
