/*
 * Creates the reports tab view model for ViewModelProvider and hands it the seven dependencies
 * that are injected into this factory.
 */
package welrera.ru.commonapp.ui.sytavel.reports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.EvmeRenApi
import app.comet.OperationSource
import app.formatting.PreferencesStorage
import app.network2.ApiRepository
import app.notifications.settings2.NotificationSettingsStore
import download.storage.FileStorage
import javax.inject.Inject
import welrera.ru.commonapp.logic.AccountState

/**
 * Builds the ReportDownloadViewModel of the reports tab from its injected dependencies.
 */
class ReportDownloadViewModelFactory @Inject constructor(
    private val sharedPreferencesUtils: PreferencesStorage,
    private val sytaVelInteractor: EvmeRenApi,
    private val cometService: OperationSource,
    private val settingsService: NotificationSettingsStore,
    private val accountContext: AccountState,
    private val apiServices: ApiRepository,
    private val externalStorage: FileStorage,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that ReportDownloadViewModel cannot be assigned to fails here with an
        // IllegalArgumentException that names it. ViewModel itself passes, because the check runs
        // from the requested class to the view model.
        require(modelClass.isAssignableFrom(ReportDownloadViewModel::class.java)) {
            "Unknown ViewModel class: ${modelClass.name}"
        }
        // Each call builds a new view model, and all of them share the factory's injected
        // instances.
        return ReportDownloadViewModel(
            sharedPreferencesUtils,
            sytaVelInteractor,
            cometService,
            settingsService,
            accountContext,
            apiServices,
            externalStorage,
        ) as T
    }
}
