/*
 * Drives a trade acquiring statement screen. At construction it either loads company agreements or
 * listens for a push. Both paths set CompanyAgreementsLoading on subscribe, and set
 * CompanyAgreementsLoadingSuccess with the agreement type once an entry matching params.productId
 * appears. Signing takes two calls: signStatement gets a request id, delivered in ShowSmsSignView,
 * and confirmSmsCode sends the entered code with that id. Signing outcomes and failures go out as
 * one-off SmsSignState events, while the agreement result is kept in state.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.EvmeRenApi
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import logging.errorThrowable
import logging.warnFormat
import logging.warnThrowable
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.viewmodel.PayViewModel
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import ru.welrera.core.network.error.ApiError

class SytaVelTradeAcquiringStatementViewModel @AssistedInject constructor(
    private val sytaVelInteractor: EvmeRenApi,
    private val registrationService: PayViewModel,
    @Assisted private val params: TradeAcquiringStatementParams,
) : BaseViewModel<SmsSignState, CompanyAgreementsState>() {

    init {
        // The scenario is fixed by params, so only one of the two flows runs for the life of this
        // view model.
        when (params.openScenario) {
            OpenScenario.WaitForPush -> {
                waitForPush()
            }
            OpenScenario.LoadAgreements -> {
                loadCompanyAgreements()
            }
        }
    }

    @AssistedFactory
    interface ViewModelAssistedFactory {
        fun createViewModel(params: TradeAcquiringStatementParams): SytaVelTradeAcquiringStatementViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and builds from the assisted factory with the
         * same params each time, so the cast to T assumes this view model's class was requested.
         */
        fun provideFactory(
            assistedFactory: ViewModelAssistedFactory,
            params: TradeAcquiringStatementParams,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.createViewModel(params) as T
            }
        }
    }

    private fun loadCompanyAgreements() {
        sytaVelInteractor.getCompanyAgreements()
            .applySingleSchedulers()
            .doOnSubscribe { getState().value = CompanyAgreementsState.CompanyAgreementsLoading }
            .subscribe(
                { agreements ->
                    val type = agreements.firstOrNull { it.productId == params.productId }
                        ?.type
                    // If no agreement has a matching productId, nothing is set and state stays
                    // CompanyAgreementsLoading; when several match, the first one wins.
                    if (type != null) {
                        getState().value = CompanyAgreementsState.CompanyAgreementsLoadingSuccess(type)
                    }
                },
                { onApiRequestError(it) }
            )
            .attach()
    }

    private fun onApiRequestError(e: Throwable) {
        // Failures from loading agreements and from signStatement both land here, so each becomes
        // StatementSigningFailed carrying ApiError's user-facing message.
        val errorMessage = ApiError.create(e).getUserFriendlyMessage()
        e.printStackTrace()
        sendEvent(SmsSignState.StatementSigningFailed(errorMessage))
        warnThrowable(e)
    }

    private fun handleSmsError(e: Throwable) {
        // The throwable is wrapped with ApiError.create, so raw network errors are checked too.
        val messageType = ApiError.create(e).getExceptionType()
        // Only the exact strings "SmsWrongCode" and "AccessDenied" get their own events; any other
        // type sends StatementSigningFailed with the throwable's localized message, not the
        // friendly text.
        when (messageType) {
            "SmsWrongCode" -> {
                sendEvent(SmsSignState.WrongSmsCode)
            }
            "AccessDenied" -> {
                sendEvent(SmsSignState.AccessDenied)
            }
            else -> {
                sendEvent(SmsSignState.StatementSigningFailed(e.localizedMessage))
            }
        }
    }

    // Waits for the push telling that the statement for this product is ready
    private fun waitForPush() {
        registrationService.employees
            .applyObservableSchedulers()
            .doOnSubscribe { getState().value = CompanyAgreementsState.CompanyAgreementsLoading }
            .subscribe(
                {
                    // A push for another product, one not yet ready, or one without a type is
                    // skipped, and the subscription keeps listening.
                    if (it.isStatementReady && it.productId == params.productId && it.type != null) {
                        getState().value = CompanyAgreementsState.CompanyAgreementsLoadingSuccess(it.type)
                        registrationService.clear()
                    }
                },
                {
                    // Stream errors are only logged, so state stays CompanyAgreementsLoading.
                    warnFormat("Comet", it)
                },
            )
            .attach()
    }

    val maxAttempts: Int
        get() = 5

    /**
     * The loading flag goes up on subscribe and comes down in doFinally, which runs on completion,
     * error or disposal.
     */
    fun confirmSmsCode(smsCode: String, requestId: String) {
        sytaVelInteractor.confirmTradeAcquiringStatementBySms(
            params.productId, smsCode, requestId
        )
            .applyCompletableSchedulers()
            .doOnSubscribe { sendEvent(SmsSignState.SetSmsViewLoading(true)) }
            .doFinally { sendEvent(SmsSignState.SetSmsViewLoading(false)) }
            .subscribe(
                { sendEvent(SmsSignState.SigningCompleted) },
                { e ->
                    handleSmsError(e)
                    errorThrowable(e)
                },
            )
            .attach()
    }

    fun signStatement() {
        sytaVelInteractor.signTradeAcquiringStatement(params.productId)
            .applySingleSchedulers()
            .subscribe(
                {
                    // A null request id becomes an empty string, so ShowSmsSignView is sent on
                    // every success.
                    sendEvent(SmsSignState.ShowSmsSignView(it.orEmpty()))
                },
                {
                    onApiRequestError(it)
                },
            )
            .attach()
    }

    override fun onCleared() {
        super.onCleared()
        // Clear runs here whether or not waitForPush found a match, and on the LoadAgreements path
        // as well.
        registrationService.clear()
    }
}
