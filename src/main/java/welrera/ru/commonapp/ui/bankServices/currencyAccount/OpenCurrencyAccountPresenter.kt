/*
 * Runs the screen for opening an extra account in a chosen currency, turning repository calls into
 * view-state commands. On first attach it checks whether another account may be opened, and only a
 * signer without suspension goes on to load the company's foreign name. openAccount routes by ISO
 * code: "RUR" goes straight to the ruble request, and any other code first validates the Latin
 * company name. Both open requests end in handleResult, which stores the SMS request id from the
 * response header and asks the view to confirm. sendSmsCode then sends the code with that stored
 * id, so it relies on a prior successful open or on setSmsRequestId.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import bankaccounts.di.BankAccountsRepository
import io.reactivex.disposables.Disposable
import logging.errorThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.repository.bankaccounts.datamodel.AdditionalAccountPossibility
import welrera.ru.repository.bankaccounts.datamodel.AdditionalCurrencyAccountRequest
import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result
import ru.welrera.core.network.error.ApiError
import java.util.Calendar
import java.util.TimeZone

class OpenCurrencyAccountPresenter(
    private val bankAccountsRepository: BankAccountsRepository,
    private val accountContext: AccountState,
    private val selectedCurrency: CurrencyInfo?
) : BaseMvpPresenter<OpenCurrencyAccountView>() {

    /**
     * There is one subscription per flow, and each is disposed before its flow restarts, so a
     * repeated action replaces the running request of the same kind.
     */
    private var openAccountSubscription: Disposable? = null
    private var possibilitySubscription: Disposable? = null
    private var companyNameSubscription: Disposable? = null
    private var smsSubscription: Disposable? = null

    /**
     * Filled from the "RequestSmsId" response header by handleResult, or by setSmsRequestId, and
     * read by sendSmsCode; a missing header leaves an empty string.
     */
    private var smsRequestId: String? = null

    /**
     * These are the tariff sysName values for which checkFleetTariff keeps the user on this
     * screen; matching is exact and case-sensitive.
     */
    private val fleetTariffNames = listOf("fleetsingle", "fleetmini", "fleetmaxi")

    override fun onFirstViewAttach() {
        checkAdditionalAccountPossibility()
        // The create button state is set only when a currency was passed, but the view still
        // receives showCurrencyInfo, possibly with null.
        selectedCurrency?.let { setCurrencyFieldsVisibility(it) }
        viewState.showCurrencyInfo(selectedCurrency)
    }

    private fun checkAdditionalAccountPossibility() {
        disposeIfNotDisposed(possibilitySubscription)
        possibilitySubscription = bankAccountsRepository.checkPossibilityToOpenAdditionalAccount()
            .applyObservableSchedulers()
            .doOnSubscribe {
                viewState.setLoading(true)
            }
            .subscribe(
                { possibility -> applyAvailabilityState(possibility) },
                {
                    // This branch has no doFinally, so failure clears both progress and loading
                    // here; on success applyAvailabilityState resets loading instead.
                    viewState.hideProgress()
                    viewState.setLoading(false)
                    errorThrowable(this, it)
                }
            ).addDestroyableAlt()
    }

    private fun applyAvailabilityState(possibility: AdditionalAccountPossibility) {
        // Checks run in order, so a user who is both a non-signer and suspended sees only the open
        // error. The free-accounting case adds a banner and then loads the name just like the else
        // branch.
        when {
            !possibility.signer -> {
                viewState.showCurrencyAccountOpenError()
                viewState.setLoading(false)
            }
            !possibility.suspentionFree -> {
                viewState.showCurrencySelectionError()
                viewState.setLoading(false)
            }
            possibility.usingFreeAccounting -> {
                viewState.showFreeAccountingBanner()
                viewState.setLoading(false)
                loadCompanyForeignName()
            }
            else -> {
                viewState.setLoading(false)
                loadCompanyForeignName()
            }
        }
    }

    private fun loadCompanyForeignName() {
        disposeIfNotDisposed(companyNameSubscription)
        companyNameSubscription = bankAccountsRepository.getCompanyForeignName()
            .applyObservableSchedulers()
            .doOnSubscribe {
                viewState.setLoading(true)
            }
            .doFinally {
                viewState.setLoading(false)
            }
            .subscribe(
                {
                    viewState.showAccountInfo(it, selectedCurrency?.isoCode)
                },
                { errorThrowable(this, it) }
            ).addDestroyableAlt()
    }

    fun openAccount(foreignCompanyName: String) {
        // A null currency falls into else and is handled as a foreign account with an empty code.
        when (selectedCurrency?.isoCode) {
            RUBBLE_ISO_CODE -> openRubbleAccount()
            else -> openForeignAccount(foreignCompanyName)
        }
    }

    // Нерабочее время: выходные или вне интервала 5:00–20:00 по московскому времени
    private fun isNonWorkingTime(): Boolean {
        val zone = "Europe/Moscow"
        val timeZone = TimeZone.getTimeZone(zone)
        val calendar = Calendar.getInstance(timeZone)
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // 5..19 is inclusive on the hour, so weekdays from 05:00 to 19:59 Moscow time count as
        // working. For example, Friday 19:30 gives false and 20:00 gives true, and every weekend
        // hour gives true whatever the device's own zone.
        val isPrebasehours = hour in 5..19
        return when {
            day == Calendar.SATURDAY -> true
            day == Calendar.SUNDAY -> true
            isPrebasehours -> false
            else -> true
        }
    }

    private fun isNonWorkingTimeNow(): Boolean {
        return isNonWorkingTime()
    }

    private fun openRubbleAccount() {
        disposeIfNotDisposed(openAccountSubscription)
        openAccountSubscription = bankAccountsRepository.openAdditionalRubbleAccount()
            .applyObservableSchedulers()
            .doOnSubscribe {
                viewState.setLoading(true)
            }
            .doFinally {
                viewState.setLoading(false)
            }
            .subscribe(
                { handleResult(it) },
                {
                    // The safe cast turns any non-ApiError throwable into null before it reaches
                    // the view.
                    viewState.showApiError(it as? ApiError)
                    errorThrowable(this, it)
                }
            ).addDestroyableAlt()
    }

    private fun openForeignAccount(foreignCompanyName: String) {
        // A failed validation shows its state and returns before the previous open subscription is
        // touched.
        if (!validateCompanyName(foreignCompanyName)) return
        disposeIfNotDisposed(openAccountSubscription)
        // The code is empty only when selectedCurrency is null.
        val currencyName = selectedCurrency?.isoCode ?: ""
        openAccountSubscription = bankAccountsRepository.openAdditionalCurrencyAccount(
            AdditionalCurrencyAccountRequest(currencyName, foreignCompanyName)
        )
            .applyObservableSchedulers()
            .doOnSubscribe {
                viewState.setLoading(true)
            }
            .doFinally {
                viewState.setLoading(false)
            }
            .subscribe(
                { handleResult(it) },
                {
                    viewState.showApiError(it as? ApiError)
                    errorThrowable(this, it)
                }
            ).addDestroyableAlt()
    }

    private fun validateCompanyName(foreignCompanyName: String): Boolean {
        return if (foreignCompanyName.isEmpty()) {
            // The empty check comes first because the pattern uses "*" and would accept "", so an
            // empty name reports EMPTY_NAME rather than passing.
            viewState.showCurrencyAccountState(NewCurrencyAccountPresenter.ValidationResult.EMPTY_NAME)
            false
        } else if (!isValidCompanyName(foreignCompanyName)) {
            viewState.showCurrencyAccountState(NewCurrencyAccountPresenter.ValidationResult.NOT_VALID_NAME)
            false
        } else {
            viewState.showCurrencyAccountState(NewCurrencyAccountPresenter.ValidationResult.SUCCESS_VALIDATION)
            true
        }
    }

    // Проверяем корректность иностранного наименования компании
    private fun isValidCompanyName(companyName: String): Boolean {
        // The whole string must consist of Latin letters, digits, whitespace, parentheses and
        // slashes. "Acme (UK) Ltd" passes, while "Acme & Co" fails on "&", and so does any
        // Cyrillic name.
        return companyName.matches("[a-zA-Z0-9\\s()/]*".toRegex())
    }

    private fun handleResult(result: Result<ResponseBody>) {
        smsRequestId = result.response()?.headers()?.get("RequestSmsId")
            ?: ""
        val error = result.response()?.let {
            // A 409 or a missing id becomes an ApiError built from the HTTP response. Otherwise
            // the confirm dialog opens with the account phone and id, and the return skips
            // showApiError. If the Result holds no response, error stays null and showApiError
            // receives null.
            if (it.code() == 409 || smsRequestId.isNullOrEmpty()) {
                ApiError.create(HttpException(it))
            } else {
                viewState.showConfirmDialog(accountContext.phone, smsRequestId!!)
                return
            }
        }
        viewState.showApiError(error)
    }

    private fun handleOpenError(it: Throwable) {
        // A throwable that is not an ApiError yields a null type and lands in else.
        when ((it as? ApiError)?.exceptionType) {
            "SmsWrongCode" -> {
                viewState.showProgress()
            }
            "AccessDenied" -> {
                viewState.hideProgress()
                viewState.showApiError(it as? ApiError)
            }
            else -> {
                viewState.hideProgress()
            }
        }
    }

    fun sendSmsCode(code: String?) {
        disposeIfNotDisposed(smsSubscription)
        // toString on null produces the text "null", so a missing code or id is sent as that
        // string.
        smsSubscription = bankAccountsRepository.sendSmsCode(
            code.toString(), smsRequestId.toString()
        )
            .applyCompletableSchedulers()
            .doOnSubscribe {
                viewState.setSubmitEnabled(true)
            }
            .doFinally {
                viewState.setSubmitEnabled(false)
            }
            .subscribe(
                { viewState.setAgreementChecked(isNonWorkingTimeNow()) },
                {
                    handleOpenError(it)
                    errorThrowable(this, it)
                }
            ).addDestroyableAlt()
    }

    fun setSmsRequestId(requestId: String?) {
        this.smsRequestId = requestId
    }

    fun checkFleetTariff() {
        //сверка тарифа по имени
        val tariffName = accountContext.selectedAccountInfo?.sysName
        // A null sysName, when no account is selected, counts as a non-fleet tariff and leads to
        // the closed screen.
        if (tariffName != null && fleetTariffNames.contains(tariffName)) {
            return
        }
        // если тариф отличается от вышеперечисленных, показываем экран со списком валют
        viewState.showCurrencyAccountClosed(selectedCurrency)
    }

    private fun setCurrencyFieldsVisibility(currencyInfo: CurrencyInfo) {
        // The create button is disabled for "RUR" and enabled for any other code.
        val isRubRubble = currencyInfo.isoCode == RUBBLE_ISO_CODE
        viewState.setCreateButtonEnabled(!isRubRubble)
    }

    companion object {
        private const val RUBBLE_ISO_CODE = "RUR"
    }

}
