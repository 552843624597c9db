/*
 * Builds a GetCallPresenter around the given ApiRepository, with no other setup.
 */
package welrera.ru.commonapp.ui.updateNotify.getCallActivity

import app.network2.ApiRepository

class GetCallPresenterFactory {
    fun createPresenter(apiServices: ApiRepository): GetCallPresenter = GetCallPresenter(apiServices)
}
