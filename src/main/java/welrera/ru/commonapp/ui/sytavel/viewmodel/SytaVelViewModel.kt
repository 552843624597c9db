/*
 * Holds a registration form's data in screenState, re-runs validation as fields change, and
 * exposes the validation result through firstStepState only while isFormEnabled is true. Edits go
 * through observeEvents or observeScreenState, which start from the current state or a default one
 * and write the result back. dispatch and onTextChanged then call submit to refresh
 * validationResult. Separately, load subscribes once to the operation stream on the IO scheduler,
 * turns each AccountResponse that has data into a TradeAcquiringPushState pushed to
 * resultsSubject, and clear disposes that subscription so load can subscribe again.
 */
package welrera.ru.commonapp.ui.sytavel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.EvmeRenApi
import app.category.CategoryItem
import app.comet.AccountResponse
import app.comet.OperationSource
import dto.AccountData
import logging.warnFormat
import sytavel.SytaVelAgreementChanged
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelEvmeRenRegistrationViewState
import welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.TradeAcquiringPushState
import welrera.ru.commonapp.ui.sytavel.firststep.FirstStepValidationState
import welrera.ru.commonapp.ui.sytavel.firststep.PointRegistrationData
import welrera.ru.commonapp.ui.sytavel.utils.LiveDataUtils
import welrera.ru.commonapp.ui.sytavel.validator.ShortTextValidator
import welrera.ru.utils.disposeIfNotDisposed
import io.reactivex.schedulers.Schedulers

class SytaVelViewModel(
    private val sytaVelInteractor: EvmeRenApi,
    private val cometService: OperationSource
) : PayFirstStepViewModel, TextChangeListener, PayStateHolder, PayViewModel {

    /**
     * Non-null once load has subscribed; clear sets it back to null.
     */
    private var subscription: Disposable? = null

    override val screenState: MutableLiveData<SytaVelEvmeRenRegistrationViewState> = MutableLiveData()

    private val validationResult: MutableLiveData<FirstStepValidationState> = MutableLiveData()
    /**
     * Starts false, so firstStepState emits null until setLoading(true) is called.
     */
    private val isFormEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Проверка что на форме нет элементов в состояниях ошибки
     */
    private val validationState = LiveDataUtils.combine(validationResult, isFormEnabled) { validate, isFormEnabled ->
        if (isFormEnabled != true) null else validate
    }

    override val firstStepState: LiveData<FirstStepValidationState?> get() = validationState

    /**
     * Replays the latest push state to each new subscriber of employees, starting from a default
     * TradeAcquiringPushState.
     */
    private val resultsSubject = BehaviorSubject.createDefault(TradeAcquiringPushState())

    private fun emitResult(agreementChanged: SytaVelAgreementChanged) {
        // Each emission marks the statement as ready and carries the type and productId from the
        // change event.
        resultsSubject.onNext(
            TradeAcquiringPushState(
                isStatementReady = true,
                type = agreementChanged.type,
                productId = agreementChanged.productId,
            )
        )
    }

    override fun load() {
        // The Elvis with run subscribes only when no subscription exists, so repeated load calls
        // do not stack subscriptions.
        subscription ?: run {
            subscription = cometService
                .getActiveOperations()
                .filter { it is AccountResponse }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { operation ->
                        if (operation is AccountResponse) {
                            // Responses whose data is null are dropped without emitting.
                            operation.data?.let {
                                emitResult(it)
                            }
                        }
                    },
                    {
                        // Errors are only logged; the stream ends, and because subscription stays
                        // non-null, load will not resubscribe until clear is called.
                        warnFormat(this, "Comet", it)
                    }
                )
        }
    }

    override fun dispatch(merchantCategoryCode: CategoryItem) {
        observeEvents { it.category = merchantCategoryCode }
        submit()
    }

    override fun addEmployee(sbpBankAccount: AccountData) {
        observeEvents { it.cardBankAccount = sbpBankAccount }
    }

    override val employees: Observable<TradeAcquiringPushState> get() {
        return resultsSubject.hide()
    }

    override fun setLoading(isLoading: Boolean) {
        // Despite the parameter name, true here enables the validation output in firstStepState.
        isFormEnabled.value = isLoading
    }

    override fun setFirstStepState(validationResult: FirstStepValidationState) {
        this.validationResult.value = validationResult
    }

    override fun submit() {
        // With no screen state, validate(null) flags name, address, code and both turnovers as
        // empty. Missing turnovers count as 0.0, so a min of 100.0 with no max flags min above
        // max, while both missing does not.
        validationResult.value = validate(screenState.value?.data)
    }

    override fun observeEvents(block: (PointRegistrationData) -> Unit) {
        // The data object is changed in place and kept in the copy; the new state object is what
        // makes LiveData emit.
        val state = screenState.value ?: SytaVelEvmeRenRegistrationViewState()
        screenState.value = state.copy(
            data = state.data.apply { block(this) }
        )
    }

    override fun observeScreenState(block: (SytaVelEvmeRenRegistrationViewState) -> SytaVelEvmeRenRegistrationViewState) {
        screenState.value = (screenState.value ?: SytaVelEvmeRenRegistrationViewState()).run {
            block(this)
        }
    }

    override fun clear() {
        disposeIfNotDisposed(subscription)
        subscription = null
    }

    override fun back() {
        isFormEnabled.value = false
        // Resets the form and disables it, so firstStepState goes back to null.
        screenState.value = SytaVelEvmeRenRegistrationViewState()
        validationResult.value = FirstStepValidationState()
    }

    override fun onTextChanged(address: String) {
        observeEvents {
            it.address = address
        }
        submit()
    }

    override fun updateEmployee(sbpBankAccount: AccountData) {
        observeEvents { it.qrBankAccount = sbpBankAccount }
    }

    /**
     * Валидация данных на форме
     */
    private fun validate(pointRegistrationData: PointRegistrationData?) = FirstStepValidationState(
        isNotValidPointName = pointRegistrationData?.name?.let { !ShortTextValidator.matches(it) } ?: false,
        isEmptyPointName = pointRegistrationData?.name.isNullOrEmpty(),
        isEmptyPointAddress = pointRegistrationData?.address.isNullOrEmpty(),
        isNotSelectedCode = pointRegistrationData?.category == null,
        isEmptyTurnoverMin = pointRegistrationData?.minMonthTurnover == null,
        isEmptyTurnoverMax = pointRegistrationData?.maxMonthTurnover == null,
        isMinTurnoverBiggerThanMaxTurnover = (pointRegistrationData?.maxMonthTurnover ?: 0.0) < (pointRegistrationData?.minMonthTurnover ?: 0.0)
    )
}
