/*
 * Drives the card requisites screen: on first attach it pushes the card's status and details to
 * the view, then reveals the PAN or CVV on demand. Each reveal fetches the value once through
 * ICardService, caches it and reuses the cache on later reveals. Only one of PAN and CVV is shown
 * at a time, and a shared 15-second timer hides both again. Every reveal request first cancels
 * pending PAN, CVV and timer subscriptions, so a late response cannot reveal a value the user
 * already toggled off. It can also download a card file and hand it to the view for sharing, and
 * it logs card analytics events.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites

import app.analytics6.CommandListener
import app.card2.CardInfo
import analytics.events3.CardAccountEvent
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.files.DownloadError
import app.files.DownloadFilesInteractor
import app.files.FileReadyEvent
import app.formatting.DateUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import logging.errorThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.service.download.FileDownloader
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import app.di.files.FileRepository
import resources.ResourceIds
import ru.welrera.core.network.error.ApiError
import download.storage.FileStorage

class CardRequisitesPresenter(
    private val filesInteractor: DownloadFilesInteractor,
    private val externalStorage: FileStorage,
    private val cardInfoById: CardInfo,
    private val filesRepository: FileRepository,
    private val cardService: ICardService,
    private val analyticsTracker: CommandListener,
    private val accountContext: AccountState,
    private val garsaToService: FeatureToggleRepository
) : BaseMvpPresenter<RequisitesView>() {
    /**
     * A new download cancels the previous one through this field. It is not registered through
     * addDestroyableAlt, which is why onDestroy disposes it by hand.
     */
    private var fileDisposable: Disposable? = null
    private var panDisposable: Disposable? = null
    private var cvvDisposable: Disposable? = null
    private var timerDisposable: Disposable? = null
    /**
     * showPan and showCvv clear each other's flag, so at most one of these is true. requestPan and
     * requestCvv read them to decide between hiding and revealing.
     */
    private var panVisible: Boolean = false
    private var cvvVisible: Boolean = false
    /**
     * Empty means the value has not been fetched yet. Only a successful fetch sets these, and
     * nothing in this class clears them, so later reveals skip the network.
     */
    private var pan = ""
    private var cvv = ""

    /**
     * Revealing clears the PAN flag, restarts the hide timer, writes the CVV and resets the PAN
     * field through setCardPan(visible = true). Hiding only resets the CVC field, so the default
     * empty cvv is never displayed.
     */
    private fun showCvv(fieldIsVisible: Boolean, cvv: String = "") {
        cvvVisible = fieldIsVisible
        if (fieldIsVisible) {
            panVisible = false
            startHideTimer()
            viewState.setCardCvc(cardForeignCvc = cvv)
            viewState.setCardPan(visible = true)
        } else {
            viewState.setCardCvc(visible = true)
        }
    }

    /**
     * Mirrors showCvv for the PAN, and it also passes the PAN to showInfo when revealing.
     */
    private fun showPan(isVisible: Boolean, pan: String = "") {
        panVisible = isVisible
        if (isVisible) {
            cvvVisible = false
            startHideTimer()
            viewState.showInfo(pan)
            viewState.setCardPan(cardForeignPan = pan)
            viewState.setCardCvc(visible = true)
        } else {
            viewState.setCardPan(visible = true)
        }
    }

    private fun showCardInfo(cardInfo: CardInfo) {
        with(cardInfo) {
            showCardStatus(this)
            showCardDetails(this)
        }
    }

    /**
     * Formats both dates with the MM/yyyy pattern through DateUtils. A null phoneNumber is shown
     * as "-".
     */
    private fun showCardDetails(cardInfo: CardInfo) = with(cardInfo) {
        val expire = typePlastic
        val balance =
            if (avaliableToday == 0.0) MoneyFormatter.formatAmountWithCurrency(0.0, "RUR") else MoneyFormatter.formatAmountWithCurrency(avaliableToday, "RUR")
        val formattedIssueDate =
            DateUtils.formatStripLeadingZero(DateUtils.parseDate(issueDate), SimpleDateFormat("MM/yyyy"), false)
        val formattedValidThruDate =
            DateUtils.formatStripLeadingZero(DateUtils.parseDate(validThru), SimpleDateFormat("MM/yyyy"), false)
        // All four conditions must hold. For example, if the toggle is off, or cardHolderId
        // differs from the saved account name, canEdit is false whatever the signer flags are.
        val canEdit = garsaToService.isEnabled(FeatureToggle.UpdatePhoneAttachCard) &&
                accountContext.isCompanySigner &&
                accountContext.hasCompanySigner() &&
                cardHolderId == accountContext.getSavedAccountName()
        viewState.showRequisitesDetails(
            cardType,
            maskPan("   "),
            expire,
            balance,
            lockState,
            cardHolder,
            formattedIssueDate,
            formattedValidThruDate,
            phoneNumber ?: "-",
            canEdit
        )
    }

    /**
     * The icon depends only on isVirtual. This balance comes from cardBalance, while the details
     * section uses avaliableToday.
     */
    private fun showCardStatus(cardInfo: CardInfo) = with(cardInfo) {
        val icon = if (isVirtual) {
            ResourceIds.icon_circle_virtual_card
        } else {
            ResourceIds.icon_circle_plastic_card
        }
        val balance = MoneyFormatter.formatAmountWithCurrency(cardBalance, "RUR")
        val formattedPan = BankCard.formatCardNumber(cardPan)
        viewState.showMessage(icon, balance, formattedPan)
    }

    // Hides the revealed PAN and CVV again after 15 seconds.
    private fun startHideTimer() {
        // Disposing the old timer first means each reveal restarts the full 15 seconds. Otherwise
        // an earlier timer could hide a freshly revealed value early.
        disposeIfNotDisposed(timerDisposable)
        timerDisposable = Observable.timer(15L, TimeUnit.SECONDS)
            .applyObservableSchedulers()
            .subscribe {
                hideSensitiveData()
            }
            .addDestroyableAlt()
    }

    /**
     * Cancels in-flight PAN and CVV fetches and the timer, then resets both fields. The timer
     * calls this, and it can also be called from outside.
     */
    fun hideSensitiveData() {
        disposeIfNotDisposed(panDisposable)
        disposeIfNotDisposed(cvvDisposable)
        disposeIfNotDisposed(timerDisposable)
        showPan(false)
        showCvv(false)
    }

    /**
     * Works as a toggle: if the CVV is shown, it hides it and returns without logging OPEN_CVV.
     * Otherwise it logs OPEN_CVV and either fetches the CVV or shows the cached value.
     */
    fun requestCvv(cardId: String) {
        disposeIfNotDisposed(panDisposable)
        disposeIfNotDisposed(cvvDisposable)
        disposeIfNotDisposed(timerDisposable)
        if (cvvVisible) {
            showCvv(false)
            return
        }
        analyticsTracker.onCommand(CardAccountEvent(CardAccountEvent.CardAccountEventType.OPEN_CVV))
        if (cvv.isEmpty()) {
            cvvDisposable = cardService.getCardCvc(cardId)
                .applySingleSchedulers()
                .doOnSubscribe {
                    // setCvcVisible(true) on subscribe is paired with setCvcVisible(false) in
                    // doFinally, which runs on success, on error and on dispose.
                    viewState.setCvcVisible(true)
                    analyticsTracker.onCommand(CardAccountEvent(CardAccountEvent.CardAccountEventType.REQUEST_CVV))
                }
                .doFinally { viewState.setCvcVisible(false) }
                .subscribe({
                    cvv = it
                    showCvv(true, cvv)
                    analyticsTracker.onCommand(CardAccountEvent(CardAccountEvent.CardAccountEventType.RESPONSE_CVV))
                }, {
                    // A non-blank defaultText from an ApiError goes to showBankName. A blank text
                    // or any other throwable leads to showCopiedMessage.
                    if (it is ApiError) {
                        val error = it.defaultText
                        if (error.isNotBlank()) viewState.showBankName(error) else viewState.showCopiedMessage()
                    } else {
                        viewState.showCopiedMessage()
                    }
                    analyticsTracker.onCommand(CardAccountEvent(CardAccountEvent.CardAccountEventType.ERROR_RESPONSE_CVV))
                })
                .addDestroyableAlt()
        } else {
            showCvv(true, cvv)
        }
    }

    fun onCloseClick() {
        viewState.showShareDialog()
    }

    /**
     * Sends the PAN to showInfo again only when it is cached and currently marked as revealed.
     */
    fun restorePan() {
        if (pan.isNotEmpty() && panVisible) {
            viewState.showInfo(pan)
        }
    }

    /**
     * Same toggle and caching flow as requestCvv, using setPanVisible for progress and the PAN
     * analytics events.
     */
    fun requestPan(cardId: String) {
        disposeIfNotDisposed(panDisposable)
        disposeIfNotDisposed(cvvDisposable)
        disposeIfNotDisposed(timerDisposable)
        if (panVisible) {
            showPan(false)
            return
        }
        analyticsTracker.onCommand(CardAccountEvent(CardAccountEvent.CardAccountEventType.OPEN_PAN))
        if (pan.isEmpty()) {
            panDisposable = cardService.getCardPan(cardId)
                .applySingleSchedulers()
                .doOnSubscribe {
                    viewState.setPanVisible(true)
                    analyticsTracker.onCommand(CardAccountEvent(CardAccountEvent.CardAccountEventType.REQUEST_PAN))
                }
                .doFinally { viewState.setPanVisible(false) }
                .subscribe({
                    pan = it
                    showPan(true, pan)
                    analyticsTracker.onCommand(CardAccountEvent(CardAccountEvent.CardAccountEventType.RESPONSE_PAN))
                }, {
                    if (it is ApiError) {
                        val error = it.defaultText
                        // A non-blank ApiError text goes to showAccountNumber. Any other failure
                        // calls closeScreen.
                        if (error.isNotBlank()) viewState.showAccountNumber(error) else viewState.closeScreen()
                    } else {
                        viewState.closeScreen()
                    }
                    analyticsTracker.onCommand(CardAccountEvent(CardAccountEvent.CardAccountEventType.ERROR_RESPONSE_PAN))
                })
                .addDestroyableAlt()
        } else {
            showPan(true, pan)
        }
    }

    /**
     * Fetches the file by URL, then flatMaps each emission into a FileDownloader download into
     * destinationDir under fileName, with notificationId -1. A FileReadyEvent is shared and a
     * DownloadError shows an error. Other event types are ignored.
     */
    fun downloadCardFile(fileName: String, fileUrl: String, destinationDir: String) {
        disposeIfNotDisposed(fileDisposable)
        fileDisposable = filesInteractor.downloadFile(fileUrl)
            .flatMap {
                FileDownloader(
                    filesRepository = filesRepository,
                    notificationId = -1,
                    fileUrl = fileUrl,
                    storage = externalStorage,
                    fileName = fileName,
                    destDirName = destinationDir
                ).download(it)
            }
            .applyObservableSchedulers()
            .subscribe({ event ->
                if (event is FileReadyEvent) {
                    viewState.shareFile(event.file)
                } else if (event is DownloadError) {
                    viewState.showError("Ошибка загрузки файла")
                }
            }, {
                // Stream errors are logged and shown to the user, like DownloadError events.
                errorThrowable(it)
                viewState.showError("Ошибка загрузки файла")
            })
    }

    /**
     * Only fileDisposable needs disposing here, because the other subscriptions were registered
     * through addDestroyableAlt.
     */
    override fun onDestroy() {
        fileDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * The card info is pushed to the view once, when the first view attaches.
     */
    override fun onFirstViewAttach() {
        showCardInfo(cardInfoById)
    }

    companion object
}
