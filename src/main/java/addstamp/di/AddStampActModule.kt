/*
 * Builds a new AddStampActPresenter around the given ApiRepository on each call, with no other
 * setup.
 */
package addstamp.di

import app.network2.ApiRepository
import welrera.ru.commonapp.ui.createActPreview.addStampAct.AddStampActPresenter

class AddStampActModule {

    fun provideAddStampActPresenter(apiServices: ApiRepository): AddStampActPresenter {
        return AddStampActPresenter(apiServices)
    }

}
