/*
 * Presenter for a tariff change screen that sends view actions to ChangeTariffModel and passes
 * each result or error back to the TariffsView state. On first attach it loads the variants of
 * `tariff`. Change, confirm and detail requests share one changeRequestSubscription, so starting
 * any of them disposes the one still running. The SMS connect path runs
 * requestSmsCodeForTariffVariant, then confirmConnectTariffVariant, then a comet subscription
 * keyed by the returned requestPushId. Most request failures go through onRequestError, which
 * counts wrong SMS codes.
 */
package welrera.ru.commonapp.ui.tariffs.change_tariff.presentation.presenter

import app.tariff2.ChangeTariffModel
import app.option.dto.CheckStatusDto
import app.comet.ZenveVex
import app.enums.ConnectionState
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.dataModel.tariffs.SmsRequestStatus as ChangeTariffRequestResult
import welrera.ru.commonapp.dataModel.tariffs.Tariff2
import welrera.ru.commonapp.dataModel.tariffs.DenyServiceInfo as TariffDenysInfo
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import app.option.model.OptionAction
import ru.welrera.core.network.error.ApiError
import tariffs.TariffVariantInfo as TariffsVariantsDto
import tariffs.view.TariffsView

@InjectViewState
class ChangeTariffPresenter(private val changeTariffModel: ChangeTariffModel) : BaseMvpPresenter<TariffsView>() {
    /**
     * Must be assigned before the view first attaches, because onFirstViewAttach reads tariff.id
     * at once; an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var tariff: Tariff2
    /**
     * Kept apart from changeRequestSubscription, so cancelChangeRequest and new change requests
     * leave comet updates running.
     */
    private var cometSubscription: Disposable? = null

    /**
     * Holds the requestPushId from a confirmed connect; subscribeToCometUpdates reads it, so it
     * must be set first.
     */
    private var optionId: String? = null

    private var changeRequestSubscription: Disposable? = null
    private var loadSubscription: Disposable? = null

    /**
     * Counts SmsWrongCode errors; it goes back to zero only when it reaches maxSmsAttempts.
     */
    private var smsAttempts = 0
    private val maxSmsAttempts = 5

    override fun onFirstViewAttach() {
        loadTariffInfo()
    }

    private fun loadTariffInfo() {
        // Disposing the previous load first keeps two results from reaching the view if the load
        // is restarted.
        loadSubscription.disposeIfNotDisposed()
        viewState.showSuccess()
        loadSubscription = addDestroyable(
            changeTariffModel.loadContract(tariff.id)
                .delay(1000, TimeUnit.MILLISECONDS).applySingleSchedulers().subscribe(
                    ::onLoadTariffInfoListSuccess,
                    ::onLoadTariffInfoListFailed
                )
        )
    }

    /**
     * On success the view gets the requestSmsId, which it later passes to signBaseTariffChange
     * together with the entered secret.
     */
    fun changeBaseTariff(isPostpaid: Boolean) {
        changeRequestSubscription.disposeIfNotDisposed()
        viewState.hideContent()
        // This request is kept in changeRequestSubscription, so cancelChangeRequest and later
        // calls dispose it.
        changeRequestSubscription = addDestroyable(
            changeTariffModel.changeTariff(tariff.id, isPostpaid)
                .applyObservableSchedulers()
                .subscribe(
                    ::onRequestSmsCodeForConnectingBaseTariffVariantSuccess,
                    ::onRequestError
                )
        )
    }

    /**
     * Uses the shared changeRequestSubscription, so calling it cancels any pending change or
     * confirmation.
     */
    fun loadTariffDenyInfo() {
        changeRequestSubscription.disposeIfNotDisposed()
        viewState.showContent()
        changeRequestSubscription = addDestroyable(
            changeTariffModel.loadTariffDetails(tariff.id)
                .applySingleSchedulers()
                .subscribe(
                    ::onRequestBaseTariffVariantChangeSuccess,
                    ::onRequestError
                )
        )
    }


    /**
     * Failures go to onRequestConnectTariffVariantFailed, not onRequestError, so they skip the
     * wrong-code counter and the ApiError branch.
     */
    fun connectTariffVariant(tariffVariantId: String) {
        changeRequestSubscription.disposeIfNotDisposed()
        viewState.showContent()
        changeRequestSubscription = addDestroyable(
            changeTariffModel.requestConnect(tariffVariantId)
                .applySingleSchedulers()
                .subscribe(
                    ::onRequestConnectTariffVariantSuccess,
                    ::onRequestConnectTariffVariantFailed
                )
        )
    }

    /**
     * Signs a base tariff change with the code the user entered and the id from changeBaseTariff;
     * the result is shown as tariff details.
     */
    fun signBaseTariffChange(secret: String, requestSmsId: String) {
        changeRequestSubscription.disposeIfNotDisposed()
        viewState.showEmptyState()
        changeRequestSubscription = addDestroyable(
            changeTariffModel.observeTariffChange(requestSmsId, secret).applyObservableSchedulers()
                .subscribe(
                    ::onSignConnectBaseTariffVariantSuccess,
                    ::onRequestError
                )
        )
    }

    fun confirmConnectTariffVariant(tariffVariantId: String, enterValue: String, requestSmsId: String) {
        changeRequestSubscription.disposeIfNotDisposed()
        viewState.showEmptyState()
        // Kept in changeRequestSubscription, so cancelChangeRequest disposes this
        // confirmation.
        changeRequestSubscription = addDestroyable(
            changeTariffModel.confirmConnect(tariffVariantId, enterValue, requestSmsId)
                .applySingleSchedulers()
                .subscribe(
                    ::onSignConnectTariffVariantSuccess,
                    ::onRequestError
                )
        )
    }

    fun requestSmsCodeForTariffVariant(variantId: String) {
        changeRequestSubscription.disposeIfNotDisposed()
        viewState.hideContent()
        changeRequestSubscription = addDestroyable(
            changeTariffModel.requestConnectWithSms(variantId)
                .applySingleSchedulers()
                .subscribe(
                    ::onRequestSmsCodeForConnectingTariffVariantSuccess,
                    ::onRequestError
                )
        )
    }

    /**
     * Only the shared request is disposed; loadSubscription and cometSubscription keep running.
     */
    fun cancelChangeRequest() {
        changeRequestSubscription.disposeIfNotDisposed()
    }

    private fun onSignConnectBaseTariffVariantSuccess(result: ChangeTariffRequestResult) {
        viewState.showTariffDetails(result)
    }

    private fun onLoadTariffInfoListFailed(throwable: Throwable) {
        viewState.showErrorDialog(throwable)
    }

    private fun onRequestError(throwable: Throwable) {
        // An ApiError of type PaymentRequired with message BlockedDueToDebt, and any non-ApiError,
        // fall through to showError; every other ApiError is either counted as a wrong code or
        // shown with showApiError.
        if (throwable is ApiError &&
            !(throwable.exceptionType == "PaymentRequired" && throwable.message == "BlockedDueToDebt")
        ) {
            if (throwable.hasExceptionType("SmsWrongCode")) {
                // after too many wrong codes the counter starts over
                if (++smsAttempts >= maxSmsAttempts) {
                    viewState.showRefresh()
                    smsAttempts = 0
                } else {
                    viewState.close()
                }
                return
            }
            viewState.showApiError(throwable)
            return
        }
        viewState.showError(throwable)
    }

    private fun onRequestSmsCodeForConnectingBaseTariffVariantSuccess(result: ChangeTariffRequestResult) {
        viewState.showMessage(changeTariffModel.configValue, result.requestSmsId)
    }

    private fun onRequestSmsCodeForConnectingTariffVariantSuccess(pair: Pair<String, CheckStatusDto>) {
        val (requestSmsId, status) = pair
        if (status.success) {
            viewState.showMessage(changeTariffModel.configValue, requestSmsId)
        } else {
            // A failed status is wrapped in a Throwable and sent through ApiError.from, so it
            // follows the same error path as a failed request.
            onRequestError(ApiError.from(Throwable(status.errorDescription)))
        }
    }

    private fun onRequestConnectTariffVariantFailed(throwable: Throwable) {
        viewState.showError(throwable)
    }

    private fun onRequestConnectTariffVariantSuccess(action: OptionAction) {
        viewState.showPaymentInfo(action)
    }

    private fun onLoadTariffInfoListSuccess(variants: TariffsVariantsDto) {
        viewState.showTariffItems(variants, isSingleVariantAvailable(variants))
    }

    /**
     * Example: one variant, sysNameRaw "starting", price 0.0, connection fee 0.0 and service fee
     * 0.5 gives true; a price of 1.0 or a second variant gives false.
     */
    private fun isSingleVariantAvailable(variants: TariffsVariantsDto) =
        variants.tariffVariants.size == 1 && tariff.sysNameRaw == "starting" &&
                variants.tariffVariants.first().price < 1.0 && variants.tariffVariants.first().connectionFee < 1.0 &&
                variants.tariffVariants.first().serviceFee < 1.0

    private fun subscribeToCometUpdates() {
        cometSubscription.disposeIfNotDisposed()
        // The callback runs handleCometStatus for each update; a null optionId is replaced before
        // the call.
        cometSubscription = addDestroyable(changeTariffModel.waitForConnect({ connection ->
            handleCometStatus(connection)
        }, optionId ?: ""))
    }

    /**
     * optionId is stored before subscribing because subscribeToCometUpdates reads it when it
     * builds the subscription.
     */
    private fun onSignConnectTariffVariantSuccess(optionAction: OptionAction) {
        viewState.showProgress()
        optionId = optionAction.requestPushId
        subscribeToCometUpdates()
    }

    private fun handleCometStatus(connection: ZenveVex) {
        val connectionState = ConnectionState.fromValue(connection.description)
        // Every state other than Connected is sent to onRequestError with the connection title as
        // its message.
        if (connectionState == ConnectionState.Connected) {
            viewState.hideProgress()
        } else {
            onRequestError(ApiError.from(Throwable(connection.title)))
        }
    }

    /**
     * Receives the result of loadTariffDenyInfo and hands the deny information to the view.
     */
    private fun onRequestBaseTariffVariantChangeSuccess(tariffDenysInfo: TariffDenysInfo) {
        viewState.showTariff(tariffDenysInfo)
    }
}
