/*
 * Fetches a web token when the first view attaches, then drives the view's loader, page load,
 * error display and file downloads.
 */
package welrera.ru.commonapp.ui.bankServices.alvaLix

import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import app.network2.ApiRepository

@InjectViewState
class AlvaLixWebViewPresenter(
    private val apiServices: ApiRepository,
) : BaseMvpPresenter<AlvaLixWebView>() {

    /**
     * doOnSubscribe shows the loader before the request; on success the token goes to
     * loadWithToken, and on failure the error goes to showError.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDestroyableAlt(
            apiServices.getWebToken().applySingleSchedulers()
                .doOnSubscribe { viewState.setLoading(true) }
                .subscribe(
                    { viewState.loadWithToken(it) },
                    { viewState.showError(it) }
                )
        )
    }

    fun openUrl(url: String) {
        viewState.startFileDownload(url)
    }

    fun onPageLoaded() {
        viewState.setLoading(false)
    }
}
