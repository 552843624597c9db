/*
 * Builds the AlvaLix presenter from an ApiRepository for the injector component.
 */
package welrera.ru.commonapp.ui.bankServices.alvaLix

import app.network2.ApiRepository

class PresenterFactory {
    fun createPresenter(apiServices: ApiRepository): AlvaLixWebViewPresenter {
        return AlvaLixWebViewPresenter(apiServices)
    }
}
