package app.sytavel.injection

import app.api.EvmeRenApi
import app.comet.OperationSource
import welrera.ru.commonapp.ui.sytavel.viewmodel.SytaVelViewModel

abstract class SytaVelViewModelProvider {

    companion object Factory {

        /**
         * Returns a new SytaVelViewModel on every call. Because the companion is named Factory,
         * Java calls it as SytaVelViewModelProvider.Factory.createViewModel.
         */
        fun createViewModel(
            sytaVelInteractor: EvmeRenApi,
            cometService: OperationSource
        ): SytaVelViewModel = SytaVelViewModel(
            sytaVelInteractor = sytaVelInteractor,
            cometService = cometService
        )

    }
}
