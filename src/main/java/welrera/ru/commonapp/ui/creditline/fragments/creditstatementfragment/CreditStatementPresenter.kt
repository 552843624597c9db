/*
 * Drives a credit-line statement screen. On first attach it picks the tariff-change offer to draw
 * from the offer's current and requested tariff and the confirm flags in creditRequestDto, then
 * checks signing rights. Signing takes two steps: signCreditRequest sends the settings and stores
 * the returned string, and confirmSms sends the SMS code together with that string, so confirmSms
 * is only meaningful after a successful sign call. The flags in creditRequestDto are shared
 * mutable state, rewritten by updateRequestFlags and signCreditRequest before they are read or
 * sent. loadStatement fetches the statement file separately.
 */
package welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment

import android.content.res.Resources
import app.analytics6.CommandListener
import app.credit.analytics.ClickedToSignEvent
import app.credit.analytics.SignedEvent
import app.events.CreditLineSettings
import app.events.TariffInfo
import logging.warning
import resources.R
import creditline.CreditLineApi
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.dataModel.tariffs.Tariff2.translateTariffName
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.formatWithCurrencySymbol
import moxy.InjectViewState

@InjectViewState
class CreditStatementPresenter(
        private val creditRequestDto: CreditLineSettings,
        private val creditLineOffer: TariffInfo,
        private val creditLineInteractor: CreditLineApi,
        private val accountContext: AccountState,
        private val resources: Resources,
        private val analyticsTracker: CommandListener
) : BaseMvpPresenter<CreditStatementView>() {

    /**
     * Counts failed SMS confirmations since the last signCreditRequest, which resets it to 0; the
     * fifth failure switches the view to the limit-reached state.
     */
    private var attempts: Int = 0
    /**
     * Holds the string returned by signCredit. It stays empty until onSignResponse runs, and
     * confirmSms passes it back with the SMS code.
     */
    private var signResponse: String = ""

    /**
     * Used when the current tariff is "unlimit". A non-empty requestTariff means a change request
     * is pending, so the title names the requested tariff; otherwise the offer is hidden.
     */
    private fun showUnlimitSummary() {
        if (creditLineOffer.requestTariff.isNotEmpty()) {
            val title = resources.getString(R.string.request_change_tariff_title, translateTariffName(creditLineOffer.requestTariff))
            viewState.showTitle(title)
        } else {
            viewState.hideOffer()
            viewState.clearStatus()
        }
    }

    /**
     * Only when no change is pending does the first set flag pick the template, checked in the
     * order unlimit, optimal, optimal with retail, retail. Each template gets the limit in RUR,
     * the current rate from getRate and the target tariff's rate. For example, with confirmUnlimit
     * and confirmOptimal both true, the unlimit text wins. A pending request or no set flag falls
     * through to the default text, which uses the offer's limit and rate.
     */
    private fun buildStatementText(): String {
        if (creditLineOffer.requestTariff.isEmpty()) {
            if (creditRequestDto.confirmUnlimit)
                return resources.getString(
                        R.string.credit_statement_provide_unlimit_text_template,
                        creditLineOffer.limit.formatWithCurrencySymbol("RUR", true),
                        translateTariffName("unlimit"),
                        getRate().formatWithCurrencySymbol("%", true), creditLineOffer.rateUnlimitTariff?.rate.formatWithCurrencySymbol("%", true))
            else if (creditRequestDto.confirmOptimal)
                return resources.getString(
                        R.string.credit_statement_provide_unlimit_text_template,
                        creditLineOffer.limit.formatWithCurrencySymbol("RUR", true),
                        translateTariffName("optimal"),
                        getRate().formatWithCurrencySymbol("%", true), creditLineOffer.rateOptimalTariff?.rate.formatWithCurrencySymbol("%", true))
            else if (creditRequestDto.confirmOptimalWithRetail)
                return resources.getString(
                        R.string.credit_statement_turn_on_retail_text_template,
                        creditLineOffer.limit.formatWithCurrencySymbol("RUR", true),
                        getRate().formatWithCurrencySymbol("%", true), creditLineOffer.rateOptimalWithRetailTariff?.rate.formatWithCurrencySymbol("%", true))
            else if (creditRequestDto.confirmRetail)
                // Takes the same optimal-with-retail target rate as the branch above, but uses the
                // upgrade template.
                return resources.getString(
                        R.string.credit_statement_upgrade_retail_text_template,
                        creditLineOffer.limit.formatWithCurrencySymbol("RUR", true),
                        getRate().formatWithCurrencySymbol("%", true), creditLineOffer.rateOptimalWithRetailTariff?.rate.formatWithCurrencySymbol("%", true))
        }
        return resources.getString(
                R.string.credit_statement_default_text_template,
                creditLineOffer.limit.formatWithCurrencySymbol("RUR", true),
                creditLineOffer.rate.formatWithCurrencySymbol("%", true))
    }

    /**
     * Used when the current tariff is "starting". The first matching flag wins: optimal with
     * retail, optimal, unlimit, then cancel request; with none set the offer is hidden.
     */
    private fun showOptimalStatus() {
        viewState.clearStatus()
        if (creditRequestDto.confirmOptimalWithRetail) {
            viewState.showTitle(resources.getString(R.string.change_tariff_title, translateTariffName("optimal")) + ". Хочу подключить опцию «Розница»")
            viewState.showDescription(resources.getString(R.string.tariff_optimal_retail_description_template,
                    creditLineOffer.rate,
                    creditLineOffer.rateOptimalWithRetailTariff?.rate))
            // The savings hint is shown only when isEnoughMoneyForRetail is false. It compares the
            // starting rate with the optimal-with-retail rate.
            if (!creditLineOffer.isEnoughMoneyForRetail) {
                viewState.showRateHint(resources.getString(R.string.savings_hint_template,
                        creditLineOffer.rateStartTariff?.rate.formatWithCurrencySymbol("%", true),
                        creditLineOffer.rateOptimalWithRetailTariff?.rate.formatWithCurrencySymbol("%", true)))
            }
        } else if (creditRequestDto.confirmOptimal) {
            viewState.showTitle(resources.getString(R.string.change_tariff_title, translateTariffName("optimal")))
            viewState.showDescription(resources.getString(R.string.tariff_optimal_without_retail_description_template,
                    creditLineOffer.rate,
                    creditLineOffer.rateOptimalTariff?.rate))
        } else if (creditRequestDto.confirmUnlimit) {
            viewState.showTitle(resources.getString(R.string.change_tariff_title, translateTariffName("unlimit")))
            viewState.showDescription(resources.getString(R.string.tariff_optimal_without_retail_description_template,
                    creditLineOffer.rate,
                    creditLineOffer.rateUnlimitTariff?.rate))
        } else if (creditRequestDto.confirmCancelRequest) {
            viewState.showTitle(resources.getString(R.string.request_change_tariff_title, translateTariffName(creditLineOffer.requestTariff)))
        } else {
            viewState.hideOffer()
            viewState.clearStatus()
        }
    }

    /**
     * check access rights for account
     */
    private fun checkAccountAccess() {
        // Runs after showInitialState, so the offer content is still drawn before the restriction
        // is shown.
        if (!accountContext.isCompanySigner)
            viewState.showAccountRestricted()
    }

    private fun showInitialState() {
        // Must run first, because showOptimalStatus and showOptimalDetails read
        // confirmCancelRequest.
        updateRequestFlags()

        // canChangeTariff is nullable, so null behaves like false and hides the offer. A
        // currentTariff other than the three listed leaves the view untouched.
        if (creditLineOffer.canChangeTariff == true) {
            when (creditLineOffer.currentTariff) {
                "optimal" -> showOptimalDetails()
                "unlimit" -> showUnlimitSummary()
                "starting" -> showOptimalStatus()
            }
        } else {
            viewState.hideOffer()
        }
    }

    /**
     * Returns the rate of the current tariff; for "optimal" it follows hasRetail. A missing rate
     * or an unknown tariff gives 0.0.
     */
    private fun getRate(): Double {
        return when (creditLineOffer.currentTariff) {
            "starting" -> creditLineOffer.rateStartTariff?.rate ?: 0.0
            "optimal" -> if (creditLineOffer.hasRetail) {
                creditLineOffer.rateOptimalWithRetailTariff?.rate ?: 0.0
            } else {
                creditLineOffer.rateOptimalTariff?.rate ?: 0.0
            }
            "unlimit" -> creditLineOffer.rateUnlimitTariff?.rate ?: 0.0
            else -> 0.0
        }
    }

    private fun onError(e: Throwable) {
        warning(e)
        viewState.onError(e)
    }

    private fun onSignResponse(response: String) {
        signResponse = response

        // The non-null assertion below requires a session key to be present by the time signing
        // returns.
        val sessionKey = accountContext.sessionKey

        viewState.showSignedSummary(sessionKey!!, signResponse)
    }

    /**
     * For a pending "optimal" request, the cancel flag is set unless optimal or retail is
     * confirmed; for "unlimit", unless unlimit is confirmed. For example, requestTariff "unlimit"
     * with confirmUnlimit false sets confirmCancelRequest to true. Any other requestTariff leaves
     * the flag as it was.
     */
    private fun updateRequestFlags() {
        when (creditLineOffer.requestTariff) {
            "optimal" -> {
                creditRequestDto.confirmCancelRequest = !(creditRequestDto.confirmOptimal || creditRequestDto.confirmRetail)
            }
            "unlimit" -> {
                creditRequestDto.confirmCancelRequest = !creditRequestDto.confirmUnlimit
            }
        }
    }

    /**
     * Used when the current tariff is "optimal". The branches are checked in order: switch to
     * unlimit, turn on retail (with an optional hint comparing the optimal rate with the
     * optimal-with-retail rate), pending request marked for cancel, otherwise hide.
     */
    private fun showOptimalDetails() {
        viewState.clearStatus()
        if (creditRequestDto.confirmUnlimit) {
            viewState.showTitle(resources.getString(R.string.change_tariff_title, translateTariffName("unlimit")))
            viewState.showDescription(resources.getString(R.string.tariff_optimal_without_retail_description_template,
                    creditLineOffer.rate,
                    creditLineOffer.rateUnlimitTariff?.rate))
        } else if (creditRequestDto.confirmRetail) {
            viewState.showTitle(resources.getString(R.string.retail_turn_on_title))
            viewState.showDescription(resources.getString(R.string.tariff_optimal_retail_description_template,
                    creditLineOffer.rate,
                    creditLineOffer.rateOptimalWithRetailTariff?.rate))
            if (!creditLineOffer.isEnoughMoneyForRetail) {
                viewState.showRateHint(resources.getString(R.string.savings_hint_template,
                        creditLineOffer.rateOptimalTariff?.rate.formatWithCurrencySymbol("%", true),
                        creditLineOffer.rateOptimalWithRetailTariff?.rate.formatWithCurrencySymbol("%", true)))
            }
        } else if (creditLineOffer.requestTariff.isNotEmpty() && creditRequestDto.confirmCancelRequest) {
            viewState.showTitle(resources.getString(R.string.request_change_tariff_title, translateTariffName(creditLineOffer.requestTariff)))
        } else {
            viewState.hideOffer()
            viewState.clearStatus()
        }
    }

    fun loadStatement() {
        // If any link in the chain is null, toString yields the text "null", which is still sent
        // as the id.
        val creditId = accountContext.selectedAccountInfo?.creditLine?.id.toString()
        val subscribe = creditLineInteractor
                .getCreditLineFile(creditId)
                .applyObservableSchedulers()
                .doOnSubscribe { viewState.showSubscribed() }
                .doFinally { viewState.hideProgress() }
                .subscribe({ r ->
                    viewState.showStatement(r)
                }, { error -> onError(error) })
        // Registering the subscription ties it to the presenter's lifetime.
        addDestroyableAlt(subscribe)
    }

    /**
     * Sends the code with the stored signResponse. On failure it records a "Mistake" event and
     * counts the attempt: for example, with attempts at 4 the next failure makes 5 and shows the
     * limit, while lower counts ask for a retry.
     */
    fun confirmSms(smsCode: String) {
        val subscribe = creditLineInteractor
                .signCreditSms(smsCode, signResponse)
                .applyCompletableSchedulers()
                .subscribe({ onSignSucceeded() }, { error ->
                    analyticsTracker.onCommand(SignedEvent("Mistake"))
                    if (++attempts >= 5) {
                        viewState.showSmsLimitReached()
                    } else {
                        viewState.showSmsRetry()
                    }
                })

        addDestroyableAlt(subscribe)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Draws the offer first, then the access check may overlay the restriction.
        showInitialState()
        checkAccountAccess()
    }

    fun signCreditRequest() {
        // Resetting here gives each new sign request five fresh SMS attempts.
        attempts = 0
        val creditId = accountContext.selectedAccountInfo?.creditLine?.id.toString()
        // If a concrete change is confirmed, the cancel flag is cleared so the sent settings do
        // not ask for both. For example, confirmCancelRequest true with confirmRetail true becomes
        // false. This mutates the shared dto before it is sent.
        if (creditRequestDto.confirmCancelRequest && (creditRequestDto.confirmRetail || creditRequestDto.confirmOptimalWithRetail || creditRequestDto.confirmOptimal || creditRequestDto.confirmUnlimit))
            creditRequestDto.confirmCancelRequest = false
        val subscribe = creditLineInteractor
                .signCredit(creditId, creditRequestDto)
                .applyObservableSchedulers()
                .subscribe({ response -> onSignResponse(response) }, { error -> onError(error) })

        addDestroyableAlt(subscribe)
        // The click event is recorded right after subscribing, whatever the outcome.
        analyticsTracker.onCommand(ClickedToSignEvent)
    }

    private fun onSignSucceeded() {
        analyticsTracker.onCommand(SignedEvent("OK"))
        // The statement text is rebuilt from the current flags, after any changes made in
        // signCreditRequest.
        viewState.showStatementText(buildStatementText())
    }

    companion object
}
