/*
 * Runs a deposit open or close flow for a Moxy view. A request to the interactor returns a code,
 * which is stored in requestCode and opens the SMS screen. The entered code is then sent back with
 * requestCode, while a separate subscription waits on the event source for the matching result
 * event. That waiting subscription lives in one field, so it can be disposed once the result
 * arrives or the code submission fails. Errors reach the view together with a number that tells it
 * which action to repeat.
 */
package welrera.ru.commonapp.ui.bankServices.deposit

import android.content.Context
import com.google.gson.Gson
import bank.event.EventSource
import app.deposit.Currency2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import app.deposit2.CometOpenDepositDto
import app.deposit2.DepositOpenRequest
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError
import java.util.Date
import javax.inject.Inject

@InjectViewState
class MainDepositPresenter(
    private val actionType: Int
) : BaseMvpPresenter<DepositView>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var model: DepositInteractor

    @Inject
    lateinit var cometListener: EventSource

    @Inject
    lateinit var gson: Gson

    init {
        // Fills the lateinit fields above at construction, before any method that reads them can
        // run.
        WelreraApplication.getComponent().inject(this)
    }

    /**
     * Holds the result-event subscription from the latest check; each new check overwrites it.
     */
    private var subscription: Disposable? = null

    /**
     * Set only by onSuccessDepositAction and read by both check methods, so reading it before a
     * request has succeeded throws.
     */
    lateinit var requestCode: String
    private var deposit: BankAccount? = null

    /**
     * Kept so closeDeposit can resend the same request; while it is null, closeDeposit does
     * nothing.
     */
    private var openedDeposit: DepositOpenRequest? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.let {
            // An actionType of 1 shows the close screen; every other value, 0 included, shows the
            // open screen.
            if (actionType == 1) {
                it.showCloseDepositFragment()
            } else {
                it.showOpenDepositFragment()
            }
        }
    }

    fun openDeposit(opedDepositDto: DepositOpenRequest) {
        openedDeposit = opedDepositDto
        addDetachable(
            model.openDeposit(opedDepositDto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.onSuccessDepositAction(it) }, { e -> doOnError(e, 1) })
        )
    }

    fun closeDeposit() {
        openedDeposit?.let { dep ->
            addDestroyable(
                model.openDeposit(dep)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ this.onSuccessDepositAction(it) }, { doOnError(it, 1) })
            )
        }
    }

    fun loadAccount(accountId: String) {
        addDetachable(
            model.closeDeposit(accountId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.onSuccessDepositAction(it) }, { e -> doOnError(e, 0) })
        )
    }

    /**
     * ApiError.from turns the throwable into the view's error type; repeatAction is 1 on the
     * open-side paths and 0 on loadAccount and the close-result error.
     */
    private fun doOnError(e: Throwable, repeatAction: Int) {
        val error = ApiError.from(e)
        viewState.resolveError(error, repeatAction)
    }

    fun onCometResult(code: String, action: Int) {
        // Action 0 checks an open and 1 checks a close; any other value is silently ignored.
        when (action) {
            0 -> {
                checkOpenDeposit(code)
            }
            1 -> {
                checkCloseDeposit(code)
            }
        }
    }

    private fun checkOpenDeposit(code: String) {
        // The listener subscribes before the code is submitted below, so it is already waiting
        // when the code request goes out.
        val d = cometListener.observeEvents()
            .filter { event -> event.isEventNamed("OpenDepositResult") }
            .take(1)
            .singleOrError()
            .map {
                gson.fromJson(it.getBodyAsJsonObject(), CometOpenDepositDto::class.java)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showLoadingOpenDeposit()
            }
            .subscribe(
                { this.onCometOpenDeposit(it) },
                { doOnError(it, 1) }
            )
        subscription = d
        addDetachable(
            model.openDepositEnterCode(code, requestCode)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.onSigning()
                }
                .subscribe(
                    {},
                    {
                        // On a failed submission, the view shows the error, drops its loader and
                        // resets the code input, and the waiting result listener is disposed.
                        showError(it)
                        viewState.stopLoading()
                        dismissView()
                        disposeSubscription()
                    })
        )
    }

    private fun checkCloseDeposit(code: String) {

        val d = cometListener.observeEvents()
            .filter { event -> event.isEventNamed("CloseDepositResult") }
            .firstOrError()
            .map {
                val json = it.getBodyAsJsonObject()
                // The flag is read under either key spelling, and a missing key counts as false;
                // for example, a body of {"Fiasko":true} yields true, while {} yields false.
                when {
                    json.has("fiasko") -> json["fiasko"].asBoolean
                    json.has("Fiasko") -> json["Fiasko"].asBoolean
                    else -> false
                }
            }
            .observeOn(AndroidSchedulers.mainThread())

        subscription = d.doOnSubscribe {
            viewState.showLoadingCloseDeposit()
        }.doFinally {
            viewState.stopLoading()
        }.subscribe(
            { onCometCloseDeposit(it) },
            { doOnError(it, 0) }
        )
        addDetachable(
            model.closeDepositEnterCode(code, requestCode)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.onSigning()
                }
                .subscribe(
                    {},
                    {
                        showError(it)
                        viewState.stopLoading()
                        dismissView()
                        disposeSubscription()
                    })
        )
    }

    private fun onSuccessDepositAction(code: String) {
        // Stores the returned code for the later code submission, then opens the SMS screen with
        // the user's phone.
        requestCode = code
        viewState.showSmsFragment(model.getPhone(), requestCode)
    }

    private fun onCometOpenDeposit(dto: CometOpenDepositDto) {
        disposeSubscription()
        // A true fiasko shows the opening error; otherwise the success screen appears and the
        // account named by accountId is fetched and kept through setDeposit.
        if (dto.fiasko) {
            viewState.showDepositOpeningError()
            viewState.stopLoading()
        } else {
            showOpenDepositSuccess(dto.currency, dto.amount, dto.depositUntilDate)
            addDetachable(
                model.getBankAccount(dto.accountId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ setDeposit(it) }, { e -> (doOnError(e, 1)) })
            )
        }
    }

    private fun onCometCloseDeposit(answer: Boolean) {
        disposeSubscription()
        // Passes the parsed flag straight to the view, which is true only when the event body set
        // fiasko.
        viewState.showToastAndFinish(answer)
    }

    private fun dismissView() {
        viewState.onWrongSmsCode()
    }

    /**
     * The signer reported a wrong code: its loader goes and the code is cleared for a new try.
     */
    fun onCodeError() {
        dismissView()
    }

    private fun showOpenDepositSuccess(
        currency: Currency2,
        depositAmount: Double,
        depositUntilDate: Date
    ) {
        viewState.showOpenedDepositFragment(currency, depositAmount, depositUntilDate)
        viewState.stopLoading()
    }

    private fun showError(it: Throwable) {
        viewState.onIncorrectSmsCodeError(it)
    }

    private fun disposeSubscription() {
        // Disposes only a live subscription; a null or already disposed one is left alone.
        if (subscription?.isDisposed == false) {
            subscription?.dispose()
        }
    }

    fun setDeposit(dep: BankAccount?) {
        deposit = dep
    }
}
