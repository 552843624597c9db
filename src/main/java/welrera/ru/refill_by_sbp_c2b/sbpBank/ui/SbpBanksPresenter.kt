/*
 * Builds the list of bank apps for an SBP payment and carries one payment from the choice of bank
 * to a result screen. The list lives in `members`: the share link item comes first, then members
 * whose link is a web address or is among the links returned by
 * `packageManagerUtils.filterDeepLinks`, with the test bank removed and the stored favourite moved
 * to index 1. Choosing an item calls `requestQrCode`, which records `currentPaymentId`, starts a
 * countdown, then shares the payload or opens the bank's link. A push event for the same payment
 * with a defined status stops the countdown and shows the success, timeout or error screen.
 */
package welrera.ru.refill_by_sbp_c2b.sbpBank.ui

import app.analytics6.CommandListener
import app.bank.requests.PaymentOrderRequest
import app.comet.OperationSource
import app.comet.SbpPaymentStatusChanged
import logging.errorThrowable
import logging.errorThrowableMessage
import app.payments.deeplinks.DeepLinkFilter
import app.qrpay.QrPayEvent
import app.qrpay.SbpPaymentEvent
import app.evmeren.SbpPaymentApi
import app.sbp.model.SbpMember
import approval.ApprovalStatus
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.refill_by_sbp_c2b.model.repository.SbpMembersRepository
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import payment.model.QRCodePaymentResponse
import ru.welrera.core.network.error.ApiError
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import sbp.favourite.FavouriteBankStorage
import sbp.model.SbpPaymentInfoParams
import sbp.model.SbpPaymentState

@InjectViewState
class SbpBanksPresenter(
    private val sbpBanksRepository: SbpMembersRepository,
    private val sbpRepository: SbpPaymentApi,
    private val packageManagerUtils: DeepLinkFilter,
    private val cometService: OperationSource,
    private val analyticsTracker: CommandListener,
    private val favouriteBankStorage: FavouriteBankStorage
) : BaseMvpPresenter<SbpBanksView>() {

    companion object {
        /**
         * Token in a member's url that `requestQrCode` replaces with the QR code id; a url without
         * it is opened unchanged.
         */
        private const val SBP_PLACEHOLDER_URL = "{QRC_ID}{QUERY_STRING}"
        private const val TEST_BANK_PREFIX = "bank100000000099"
        private const val FAVOURITE_POSITION = 1
        private const val SECONDS_IN_MINUTE = 60
    }

    private var timerDisposable: Disposable? = null
    /**
     * Held apart from `timerDisposable` so that a new QR request cancels only the previous
     * request, not the countdown.
     */
    private var paymentDisposable: Disposable? = null
    /**
     * Push events are matched against this id; it stays null until the first QR response arrives,
     * so no push is acted on before then.
     */
    private var currentPaymentId: String? = null
    /**
     * The same mutable list is built by `loadSbpMembers`, reordered by `moveFavouriteBankToTop`,
     * filtered by `searchBanks` and passed directly to the view.
     */
    private val members = mutableListOf<SbpMember>()

    private fun disposeTimer() {
        timerDisposable?.let(::disposeIfNotDisposed)
    }

    private fun isFavouriteAtSecondPosition(currentIndexOfFavouriteBank: Int) =
        currentIndexOfFavouriteBank == FAVOURITE_POSITION

    /**
     * With `paymentTimeMinutes` of 5, the timeout is 300 seconds. The first tick comes after one
     * second with elapsed 0 and shows 300. At elapsed 301 the remaining time is -1, so the timeout
     * screen appears. A null value gives 0, so it appears on the second tick.
     */
    private fun startTimer(response: QRCodePaymentResponse) {
        val timeoutSeconds = response.timeoutSecondsOf()

        viewState.showSbpPaymentWaitingTimer(timeoutSeconds)

        // Any earlier countdown is stopped before the new one is stored, so two timers never
        // update the view at once.
        disposeTimer()
        timerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
            .applyObservableSchedulers()
            .subscribe { elapsed ->
                val remaining = timeoutSeconds - elapsed.toInt()
                if (remaining < 0) {
                    disposeTimer()
                    viewState.showSbpPaymentTimeOutScreen()
                } else {
                    viewState.updateTimerState(remaining)
                }
            }
    }

    private fun loadSbpMembers() {
        scope.launch {
            viewState.setEmptyVisible(true)

            val sbpMembers =
                sbpBanksRepository.getSpbMembers().getOrElse { throwable ->
                    addShareLinkItem()

                    viewState.setSbpBanksList(members, true)
                    errorThrowable(throwable)
                    return@launch
                }

            val sbpMembersDeepLinks = sbpMembers.collectDeepLinks()
            val installedBanks = packageManagerUtils.filterDeepLinks(sbpMembersDeepLinks)
            val filteredSbpMembersList = filterAvailableMembers(sbpMembers, installedBanks)

            // The share item is added before the banks so that it sits at index 0. The test bank
            // is removed before the favourite is moved, so index 1 is found in the final list.
            addShareLinkItem()
            members.addAll(filteredSbpMembersList)
            removeTestBank()
            moveFavouriteBankToTop()

            viewState.setSbpBanksList(members, true)
        }
    }

    /**
     * Web links need no installed app and are always kept; deep links are kept only if the filter
     * returned them.
     */
    private fun filterAvailableMembers(
        sbpMembersList: List<SbpMember>,
        installedBanksIds: List<String>
    ) = sbpMembersList.filter { member ->
        member.url in installedBanksIds || member.url.contains("http")
    }

    /**
     * Web links are dropped here, so only app deep links are given to the filter.
     */
    private fun List<SbpMember>.collectDeepLinks(): List<String> =
        mapNotNull { member -> member.url.takeUnless { it.contains("http") } }

    // The share link item comes first, so the favourite bank is placed right after it.
    private fun moveFavouriteBankToTop() {
        val favouriteBankInfo = favouriteBankStorage.getFavouriteBank()
        if (favouriteBankInfo.isBlank()) return
        // This check stops `indexOfFirst` from returning -1, which would make `removeAt` throw.
        if (isFavouriteBankMissing(favouriteBankInfo)) return
        val currentIndexOfFavouriteBank =
            members.indexOfFirst { member -> member.url.contains(favouriteBankInfo) }
        // Example: a favourite at index 4 is removed and inserted at index 1, and the banks that
        // were at indexes 1 to 3 each move down by one.
        if (isFavouriteAtSecondPosition(currentIndexOfFavouriteBank)) return
        val favouriteBank = members.removeAt(currentIndexOfFavouriteBank)
        members.add(FAVOURITE_POSITION, favouriteBank)
    }

    private fun isFavouriteBankMissing(favouriteBankInfo: String) =
        members.none { member -> member.url.contains(favouriteBankInfo) }

    private fun removeTestBank() {
        members.removeIf { member -> member.url.contains(TEST_BANK_PREFIX) }
    }

    private fun addShareLinkItem() {
        members.add(SbpMember(isShareLinkItem = true))
    }

    /**
     * A push is ignored if it has no data or status, if it belongs to another payment, or if its
     * status is NOT_DEFINED. In these cases the countdown keeps running.
     */
    private fun subscribeToPushEvents() {
        cometService.activeOperations
            .filter { it is SbpPaymentStatusChanged }
            .applyObservableSchedulers()
            .subscribe({ event ->
                if (event is SbpPaymentStatusChanged) {
                    event.data?.let { data ->
                        data.status?.let { statusValue ->
                            val payload = SbpPaymentState(
                                paymentId = data.paymentId,
                                sbpQrCodeId = data.sbpQrCodeId,
                                status = ApprovalStatus.fromValue(statusValue)
                            )
                            if (currentPaymentId == data.paymentId &&
                                payload.status != ApprovalStatus.NOT_DEFINED
                            ) {
                                showPaymentStatus(payload)
                            }
                        }
                    }
                }
            }, { error ->
                errorThrowableMessage(error, "Processing a push failed")
            })
            .addDestroyableAlt()
    }

    private fun showPaymentStatus(payload: SbpPaymentState) {
        // The timer is stopped first so that a later tick cannot replace the result screen with
        // the timeout screen.
        disposeTimer()
        when (payload.status) {
            ApprovalStatus.ACCEPTED -> viewState.showSbpPaymentSuccessScreen()
            ApprovalStatus.TIMEOUT -> viewState.showSbpPaymentTimeOutScreen()
            else -> viewState.showSbpPaymentErrorScreen(payload.status)
        }
    }

    fun rememberFavouriteBank(sbpMember: SbpMember) {
        // The whole link is stored, which is what moveFavouriteBankToTop later matches against, as
        // the banks' links can share one host; the share link item has no address, so nothing is
        // stored for it.
        val favoriteBank: String = sbpMember.url.takeIf { it.isNotEmpty() } ?: return
        favouriteBankStorage.saveFavouriteBank(favoriteBank)
    }

    fun requestQrCode(params: SbpPaymentInfoParams?, sbpMember: SbpMember) {
        // The previous request is cancelled so that a late response cannot overwrite
        // `currentPaymentId` or start a second timer.
        disposeIfNotDisposed(paymentDisposable)
        paymentDisposable = sbpRepository
            .getQRCodeForSbpPayment(
                PaymentOrderRequest(
                    amount = params?.amount ?: 0.0,
                    paymentPurpose = params?.paymentPurpose,
                    documentNumber = params?.documentNumber,
                    documentDate = params?.documentDate
                )
            )
            .applySingleSchedulers()
            .doOnSubscribe { viewState.setRequestSendingState(true) }
            .doFinally { viewState.setRequestSendingState(false) }
            .subscribe({ response ->
                currentPaymentId = response.paymentId
                // The countdown starts in both branches, even when the share branch finds a blank
                // payload and shows nothing.
                startTimer(response)
                when (sbpMember.isShareLinkItem) {
                    true -> response.sbpQrCodePayLoad?.takeIf { it.isNotBlank() }?.let {
                        analyticsTracker.track(QrPayEvent(SbpPaymentEvent.SBP_PAYMENT_LINK_SHARE))
                        viewState.shareLinkInOtherApp(it)
                    }

                    else -> {
                        analyticsTracker.track(QrPayEvent(SbpPaymentEvent.SBP_PAYMENT_BANK_SELECTED))
                        viewState.openBankApp(
                            sbpMember.url.replace(SBP_PLACEHOLDER_URL, response.sbpQrCodeId.toString())
                        )
                    }
                }
            }, {
                handleError(it)
                errorThrowable(it)
            })
            .addDestroyableAlt()
    }

    /**
     * A blank or null query restores the full list. Otherwise only names that match exactly,
     * ignoring case, are kept, so "bank" matches "Bank" but not "Bank Online". The share item is
     * always kept.
     */
    fun searchBanks(query: String?) {
        if (query.isNullOrBlank()) {
            viewState.setSbpBanksList(members)
            return
        }

        members.filter {
            it.isShareLinkItem || it.name.equals(query, ignoreCase = true)
        }.let(viewState::setSbpBanksList)
    }

    private fun handleError(e: Throwable) {
        val apiError = ApiError.create(e)
        viewState.showRequestError(apiError)
    }

    private fun QRCodePaymentResponse.timeoutSecondsOf(): Int {
        return (paymentTimeMinutes ?: 0) * SECONDS_IN_MINUTE
    }

    /**
     * The push subscription is made before the members load, so no status change is missed once a
     * payment starts.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToPushEvents()
        loadSbpMembers()
    }

    fun showEmptyState() = viewState.clearViewStateCommandQueue()

    /**
     * The payment dialog was closed, so the countdown it showed is stopped.
     */
    fun onPaymentDialogClosed() {
        // Only the countdown stops; a later push for the same payment can still show a result
        // screen.
        disposeTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the timer is disposed here; the push and payment subscriptions are passed to
        // `addDestroyableAlt` instead.
        timerDisposable?.let(::disposeIfNotDisposed)
    }
}
