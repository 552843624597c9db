/*
 * Moxy presenter for a debug screen that sends hand-built requests. sendRequest turns a method,
 * path and parameter list into an AppConfig with RequestBuilder2. It logs the config's baseUrl and
 * settings, then passes it to BankDataSource.requestTransfer and shows the result or the error
 * once on the view. loadUiSettings separately fetches a token from the same storage and shows it
 * as the title. Each action disposes its own previous subscription before subscribing again.
 */
package welrera.ru.debug_menu.presentation.presenter

import request.builder.RequestBuilder2
import app.debug.DebugRequestParameterDto
import io.reactivex.disposables.Disposable
import logging.debug
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import app.environment.AppConfig
import bank2.BankDataSource
import app.mvp.views.StatusView2

@InjectViewState
class TestApiPresenter : BaseMvpPresenter<StatusView2>() {

    private lateinit var apiStorage: BankDataSource
    private lateinit var requestBuilder: RequestBuilder2

    private var fetchDisposable: Disposable? = null
    private var sendDisposable: Disposable? = null

    fun loadUiSettings() {
        fetchDisposable.disposeIfNotDisposed()
        viewState.hideKeyboard()
        // Each value emitted by apiStorage.getToken() becomes the title, and a failure goes to
        // showErrorMessage.
        fetchDisposable = addDestroyable(apiStorage.getToken().applySingleSchedulers().subscribe(
                { uiSettings ->
                    viewState.showTitle(uiSettings)
                },
                { error ->
                    viewState.showErrorMessage(error)
                }
        ))
    }

    /**
     * method may be null and is handed to the builder unchanged. The same builder instance is used
     * for every call.
     */
    fun sendRequest(method: String?, requestPath: String, requestParameterList: List<DebugRequestParameterDto>) {
        val request: AppConfig = requestBuilder.withPath(requestPath)
                .withMethod(method)
                .withParameters(requestParameterList)
                .build()
        debug("TestApi path = ${request.baseUrl}")
        debug("TestApi body = ${request.settings}")
        sendDisposable.disposeIfNotDisposed()
        viewState.finishScreen()
        sendDisposable = addDestroyable(apiStorage.requestTransfer(request).applySingleSchedulers().subscribe(
                {
                    debug(it)
                    viewState.showToastOnce(it)
                },
                {
                    // A throwable without a message is logged as an empty string.
                    debug(it.message ?: "")
                    viewState.showErrorOnce(it)
                }
        ))
    }
}
