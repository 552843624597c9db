/*
 * Dagger module that supplies a SendCreateActEmailPresenter built on the ApiRepository. It is
 * unscoped, so each injection gets a new presenter.
 */
package ui.createact

import app.network2.ApiRepository
import dagger.Module
import dagger.Provides
import welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail.SendCreateActEmailPresenter

@Module
class SendActEmailModule {

    @Provides
    fun createPresenter(
        apiServices: ApiRepository
    ): SendCreateActEmailPresenter {
        return SendCreateActEmailPresenter(
            apiServices = apiServices
        )
    }

}
