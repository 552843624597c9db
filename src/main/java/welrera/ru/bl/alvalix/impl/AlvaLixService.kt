/*
 * Builds the credit line view state stream for the current company. It combines company updates, a
 * lazily loaded minimum payment and bank service settings, then flags the state whose credit line
 * id matches the one stored through select. Each company emission calls loadCompany, where
 * inProgress lets only the first emission fetch a minimum payment into minPaymentSubject, and
 * invalidate reopens that gate with a fresh subject. Stored ids are kept per company name in
 * creditLineInteractor, and onStop disposes the pending fetch.
 */
package welrera.ru.bl.alvalix.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.bankservices.BankServices
import app.company.CompanyInfoState
import app.company.blocking.Company
import app.events.CreditLineStatus
import app.events.CreditStateListResponse
import app.logging.warnThrowableMessage
import bankservices.factory.CompanyRepository
import credit.line.ui.CreditLinePresenter
import credit.line.ui.CreditLineViewState
import creditline.CreditLineApi
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import javax.inject.Provider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import welrera.ru.utils.disposeIfNotDisposed

class AlvaLixService(
    private val companyInfoService: CompanyInfoState,
    private val creditLineInteractor: CreditLineApi,
    private val bankServicesBusinessServiceProvider: Provider<CompanyRepository>,
) :
    CreditLinePresenter {

    /**
     * Holds the pending minimum payment fetch so onStop can dispose it; each new fetch overwrites
     * it.
     */
    private var creditSubscription: Disposable? = null

    /**
     * Replays its latest value to new subscribers; combineInputs emits nothing until this subject
     * has produced at least one value.
     */
    private var minPaymentSubject: BehaviorSubject<Double> = BehaviorSubject.create()

    /**
     * Gate for loadCompany; it stays true from the first fetch until invalidate resets it.
     */
    private val inProgress = AtomicBoolean(false)

    override fun observeStates(): Observable<CreditLineViewState> {
        // The side effect runs on every company emission, once for each subscriber of the returned
        // stream.
        val companies: Observable<Company> =
            companyInfoService.observeCompany()
                .doOnNext { loadCompany(it) }

        return applyRejection(combineInputs(companies))
    }

    private fun combineInputs(companies: Observable<Company>):
            Observable<CreditLineViewState> {
        // combineLatest waits for all three sources to emit once, then re-emits whenever any of
        // them changes. The settings Single contributes only one value. Provider.get() runs when
        // observeStates is called, not on each subscription.
        val viewModels: Observable<CreditLineViewState> = Observable.combineLatest(
            companies,
            minPaymentSubject,
            bankServicesBusinessServiceProvider.get().loadSettings().toObservable(),
            viewModelCombiner
        )
        return viewModels
    }

    private fun applyRejection(viewModels: Observable<CreditLineViewState>): Observable<CreditLineViewState> {
        // Read once when observeStates runs, so a later select does not change the flag on a
        // stream that is already built.
        val rejectedCreditLineId = getTitle()
        return viewModels.map { viewModel ->
            markRejected(viewModel, rejectedCreditLineId)
        }
    }

    /**
     * Reads the value under the prefix plus the company name, or an empty string when nothing is
     * stored; for company "A" the key is "rejected_credit_line_id_A".
     */
    override fun getTitle(): String =
        creditLineInteractor.getString(REJECTED_CREDIT_LINE_STATUS +
                companyInfoService.getCompanyName()).orEmpty()

    /**
     * Writes under the same per-company key that getTitle reads.
     */
    override fun select(creditLineId: String) = creditLineInteractor.putString(
        REJECTED_CREDIT_LINE_STATUS +
                companyInfoService.getCompanyName(), creditLineId)

    override fun getCreditStateList(): Single<CreditStateListResponse> =
        creditLineInteractor.getCreditStateList()

    override fun invalidate() {
        // Streams already built by observeStates keep referencing the previous subject.
        minPaymentSubject = BehaviorSubject.create()
        inProgress.set(false)
    }

    // Loads the minimum payment only once until the service is invalidated.
    private fun loadCompany(company: Company) {
        // Only the caller that flips false to true fetches; later companies are ignored until
        // invalidate.
        if (inProgress.compareAndSet(false, true)) {
            val temp: Observable<Double?> =
                if (company.creditLine.status == null ||
                    company.creditLine.status === CreditLineStatus.NONE
                ) {
                    Observable.just(-1.0)
                } else {
                    // Fetch errors are logged and mapped to -1.0 here, so the error callback below
                    // sees only failures outside this chain.
                    creditLineInteractor.getCreditLine(company.creditLine.id)
                        .map { e -> e.minPayment }
                        .toObservable()
                        .onErrorReturn {
                            warnThrowableMessage(
                                this@AlvaLixService,
                                it,
                                "creditLineInteractor.getCreditLine failed"
                            )
                            -1.0
                        }
                }
            creditSubscription = temp.subscribe({
                // A null minPayment is published as 0.0, since the subject cannot carry null.
                minPaymentSubject.onNext(it ?: 0.0)
            }, {
                warnThrowableMessage(
                    this,
                    it,
                    "creditLineInteractor.getCreditLine failed"
                )
                // The -1.0 fallback keeps combineLatest able to emit states.
                minPaymentSubject.onNext(-1.0)
            })
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Cancels only the fetch; inProgress stays true, so no new fetch starts before invalidate.
        creditSubscription?.disposeIfNotDisposed()
        creditSubscription = null
    }

    companion object {

        private const val REJECTED_CREDIT_LINE_STATUS = "rejected_credit_line_id_"

        /**
         * Adapter that lets combineLatest call buildViewModel.
         */
        private val viewModelCombiner: Function3<Company, Double, BankServices, CreditLineViewState> =
            Function3 { company, minPayment, bankServicesFromConfig ->
                buildViewModel(
                    company, minPayment, bankServicesFromConfig
                )
            }

        private fun buildViewModel(
            company: Company,
            minPayment: Double,
            bankServicesFromConfig: BankServices
        ): CreditLineViewState =
            CreditLineViewState(company, minPayment, bankServicesFromConfig)

        /**
         * Produces a copy whose flag is true only when the credit line id equals the stored id; a
         * null credit line always yields false.
         */
        private fun markRejected(
            viewModel: CreditLineViewState,
            rejectedCreditLineId: String
        ): CreditLineViewState =
            CreditLineViewState(viewModel, rejectedCreditLineId == viewModel.creditLine?.id)
    }
}
