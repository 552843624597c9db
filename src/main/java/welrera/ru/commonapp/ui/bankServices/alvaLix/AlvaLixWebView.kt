/*
 * Commands the presenter sends to the web screen: page load, loader, errors, downloads.
 */
package welrera.ru.commonapp.ui.bankServices.alvaLix

import moxy.MvpView

interface AlvaLixWebView : MvpView {

    fun startFileDownload(url: String)

    fun setLoading(isLoading: Boolean)

    fun showError(err: Throwable)

    fun loadWithToken(token: String)

}
