/*
 * Moxy presenter for a debug screen that generates test accounts. On first attach it hands the
 * view the organisation types and tariffs. requestAccountGeneration sends the chosen tariff and
 * organisation type, with the staging name derived from testStaging, to the generator API. It then
 * delivers the response's first user, or the error, to the view. At most one generation
 * subscription is held at a time, and it is disposed in onDestroy before the base class runs its
 * own teardown.
 */
package welrera.ru.debug_menu.presentation.presenter

import dto.DebugOrganisationTypeDto
import dto.DebugTariffTypeDto
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.debug_menu.model.api.IAccountGeneratorApi
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import app.environment.ServerEnvironment
import bank2.BankDataSource
import response.GenerateAccountResponse
import app.mvp.views.AccountsView2

@InjectViewState
class DebugAccountGeneratorPresenter : BaseMvpPresenter<AccountsView2>() {

    /**
     * A server address, not a staging name: ServerEnvironment.findByServerAddress maps it to the
     * value sent as test_staging.
     */
    private lateinit var testStaging: String
    private lateinit var phoneStorage: BankDataSource
    private lateinit var accountGeneratorApi: IAccountGeneratorApi
    private lateinit var organisationTypes: List<DebugOrganisationTypeDto>
    private lateinit var tariffs: List<DebugTariffTypeDto>
    /**
     * Holds only the latest generation request so it can be cancelled on a new request or on
     * destroy.
     */
    private var generateSubscription: Disposable? = null

    fun requestAccountGeneration(tariff: String, organisationType: String) {
        // Disposing the earlier request first stops a late result from replacing the view state of
        // the newer one.
        generateSubscription.disposeIfNotDisposed()
        viewState.hideLoading()
        generateSubscription = accountGeneratorApi.generateAccount(
                ServerEnvironment.findByServerAddress(testStaging).testStagingName,
                organisationType,
                tariff
        ).applySingleSchedulers()
                .subscribe(this::onGenerateAccountSuccess, this::onGenerateAccountFailed)
    }


    fun savePhone(phone: String) {
        phoneStorage.selectBank(phone)
        viewState.showLoading()
    }

    override fun onFirstViewAttach() {
        viewState.showList(organisationTypes)
        viewState.showItems(tariffs)
    }

    override fun onDestroy() {
        generateSubscription.disposeIfNotDisposed()
        super.onDestroy()
    }

    private fun onGenerateAccountSuccess(response: GenerateAccountResponse) {
        viewState.showAccount(response.firstUser)
    }

    private fun onGenerateAccountFailed(throwable: Throwable) {
        viewState.showError(throwable)
    }
}
