/*
 * Base for document status filters. On first attach it lets the subclass load its statuses and
 * then shows the current selection, and clearing the filter empties the selection and signals
 * completion to the view. Subclasses keep the selected statuses. buildStatusItems supplies the
 * fixed list of choices, each made of a display title, the status itself and a color resolved from
 * the context.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import android.content.Context
import androidx.core.content.ContextCompat
import app.accounts.views.TransactionsView
import app.resources.ColorRes2
import documents.status.DocumentStatus
import welrera.ru.baseComponent.BaseMvpPresenter
import moxy.InjectViewState

@InjectViewState
abstract class AbsStatusFilterPresenter : BaseMvpPresenter<TransactionsView>() {

    override fun onFirstViewAttach() {
        // Must run before the selection is read on the next line, so that it shows what the
        // subclass loaded.
        loadStatuses()
        viewState.showTransactions(getSelectedStatuses())
    }

    abstract fun loadStatuses()

    fun clearStatusFilter() {
        // The subclass empties its selection before the view is told the filter is finished.
        clearSelection()
        viewState.showCompleted()
    }

    abstract fun selectStatus(status: DocumentStatus)
    abstract fun getSelectedStatuses(): List<DocumentStatus>
    protected abstract fun clearSelection()
    abstract fun deselectStatus(status: DocumentStatus)

    /**
     * Returns 16 entries in a fixed display order and builds a new list on each call. Several
     * statuses share a color resource: for example, Billed, Scheduled and
     * NonResidentCurrencyControl all resolve statusSendToBank.
     */
    fun buildStatusItems(context: Context): List<Triple<String, DocumentStatus, Int>>{
        val items = ArrayList<Triple<String, DocumentStatus, Int>>()
        items.add(Triple(DocumentStatus.Executed.title, DocumentStatus.Executed, ContextCompat.getColor(context, ColorRes2.statusExecuted)))
        items.add(Triple(DocumentStatus.Draft.title, DocumentStatus.Draft, ContextCompat.getColor(context, ColorRes2.statusDraft)))
        items.add(Triple(DocumentStatus.InSigning.title, DocumentStatus.InSigning, ContextCompat.getColor(context, ColorRes2.statusInSigning)))
        items.add(Triple(DocumentStatus.SendToBank.title, DocumentStatus.SendToBank, ContextCompat.getColor(context, ColorRes2.statusSendToBank)))
        items.add(Triple(DocumentStatus.Billed.title, DocumentStatus.Billed, ContextCompat.getColor(context, ColorRes2.statusSendToBank)))
        items.add(Triple(DocumentStatus.Canceled.title, DocumentStatus.Canceled, ContextCompat.getColor(context, ColorRes2.statusCanceled)))
        items.add(Triple(DocumentStatus.RejectByBank.title, DocumentStatus.RejectByBank, ContextCompat.getColor(context, ColorRes2.statusCanceled)))
        items.add(Triple(DocumentStatus.Received.title, DocumentStatus.Received, ContextCompat.getColor(context, ColorRes2.statusExecuted)))
        items.add(Triple(DocumentStatus.Postponed.title, DocumentStatus.Postponed, ContextCompat.getColor(context, ColorRes2.statusInSigning)))
        // The Russian suffixes tell the outgoing and incoming clarification statuses apart,
        // because both would otherwise show their own title alone.
        items.add(Triple(DocumentStatus.ClarifyRequiredOutcome.title + " (исходящий)", DocumentStatus.ClarifyRequiredOutcome, ContextCompat.getColor(context, ColorRes2.statusCanceled)))
        items.add(Triple(DocumentStatus.ClarifyRequiredIncome.title + " (входящий)", DocumentStatus.ClarifyRequiredIncome, ContextCompat.getColor(context, ColorRes2.statusExecuted)))
        items.add(Triple(DocumentStatus.Scheduled.title, DocumentStatus.Scheduled, ContextCompat.getColor(context, ColorRes2.statusSendToBank)))
        items.add(Triple(DocumentStatus.UnderControl.title, DocumentStatus.UnderControl, ContextCompat.getColor(context, ColorRes2.statusInSigning)))
        items.add(Triple(DocumentStatus.RejectByBeneficiary.title, DocumentStatus.RejectByBeneficiary, ContextCompat.getColor(context, ColorRes2.statusCanceled)))
        items.add(Triple(DocumentStatus.NonResidentCurrencyControl.title, DocumentStatus.NonResidentCurrencyControl, ContextCompat.getColor(context, ColorRes2.statusSendToBank)))
        // Pending is the only entry that uses statusPending.
        items.add(Triple(DocumentStatus.Pending.title, DocumentStatus.Pending, ContextCompat.getColor(context, ColorRes2.statusPending)))
        return items
    }

}
