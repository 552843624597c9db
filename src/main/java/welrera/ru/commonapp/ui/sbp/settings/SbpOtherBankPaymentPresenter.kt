/*
 * Keeps a list of bank participants and a flag saying whether any are selected, shows them in the
 * view and sends them to the server. On first attach the presenter loads the user's connected
 * banks, shows them, sets the flag from whether any came back and merges them into the list.
 * onObbeNoParams replaces the list with a passed selection, and onRefreshChanged sets the flag
 * directly. saveBanks sends the list as the account's bank set, or an empty set when the flag is
 * off, and reports OK or FAIL to the view.
 */
package welrera.ru.commonapp.ui.sbp.settings

import app.bank.requests.Banks
import app.bank.requests.Me2MeSetBanksRequest
import app.syrifen.BankIconMapper
import app.limits.DocumentType
import app.obbeno.BankParticipant
import app.obbeno.ObbeNoParams
import app.sms.ResultStatus
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import payment.model.Me2MeApi
import payment.model.SbpParticipantListResponse

class SbpOtherBankPaymentPresenter(
    private val sbpConnectionRepository: Me2MeApi,
    private val sbpParticipantMapper: BankIconMapper,
) : BaseMvpPresenter<SbpSettingsListView>() {

    private var checkDisposable: Disposable? = null
    private var setBanksDisposable: Disposable? = null

    /**
     * Decides whether saveBanks sends the list or nothing; it is set by onRefreshChanged and by
     * the load result.
     */
    private var hasSelectedBanks = false
    private var participants: MutableList<BankParticipant> = ArrayList()

    fun onDocumentTypeClick(docType: DocumentType) {
        when (docType) {
            DocumentType.DOC_TYPE_RULES -> viewState.hideLoading()
            DocumentType.DOC_TYPE_TARIFFS -> viewState.showEmptyState()
            else -> {}
        }
    }

    fun showParticipants() {
        viewState.showAccounts(participants)
    }

    fun onRefreshChanged(value: Boolean) {
        hasSelectedBanks = value
        viewState.setRefreshing(hasSelectedBanks)
    }

    fun onObbeNoParams(params: ObbeNoParams?) {
        params?.selectedParticipants?.let {
            // Replaces the list rather than merging; a null params or null selection keeps the
            // current list, which is still shown.
            participants = it.toMutableList()
        }
        viewState.showSubscriptionsList(participants)
    }

    fun buildBanksItems(): List<Banks> {
        // With the flag off, two held participants still give an empty banks list in the request.
        return if (hasSelectedBanks) {
            participants.map { Banks(memberId = it.id) }
        } else {
            emptyList()
        }
    }

    fun saveBanks(bankAccountId: String) {
        // Cancels a pending save so only the latest request reports back to the view.
        disposeIfNotDisposed(setBanksDisposable)
        setBanksDisposable = sbpConnectionRepository.setBanks(
            Me2MeSetBanksRequest(
                bankAccountId = bankAccountId,
                banks = buildBanksItems()
            )
        )
            .applyCompletableSchedulers()
            .subscribe(
                {
                    viewState.showAccountInfo(ResultStatus.OK, hasSelectedBanks)
                },
                {
                    viewState.showAccountInfo(ResultStatus.FAIL, hasSelectedBanks)
                }
            ).addDestroyableAlt()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadConnectionStatus()
    }

    private fun loadConnectionStatus() {
        disposeIfNotDisposed(checkDisposable)
        checkDisposable = sbpConnectionRepository.checkSbpConnection()
            .applySingleSchedulers()
            .map {
                sbpParticipantMapper.toBankItems(SbpParticipantListResponse(participants = it.userBanks))
            }
            .subscribe(
                {
                    viewState.showSubscriptionsList(it)
                    // An empty result turns the flag off even if participants were chosen earlier.
                    hasSelectedBanks = it.isNotEmpty()
                    if (it.isNotEmpty()){
                        // Appends banks not already in the list, such as a selection from
                        // onObbeNoParams.
                        participants.addAll(it.filter { loaded -> participants.none { p -> p.id == loaded.id } })
                    }
                },
                {
                    viewState.showAccountInfo(ResultStatus.ERROR, hasSelectedBanks)
                }
            ).addDestroyableAlt()
    }
}
