/*
 * Builds a SignDocumentPresenter for the request id fixed at construction. Each call asks the
 * given TordaNorServiceFactory for a new interactor keyed by that id and wraps the context's
 * resources in TordaNorResources as the text formatter. The upload listener, file utility and
 * account state pass straight through.
 */
package di.signdocument

import android.content.Context
import app.files.FileUtil
import app.files.UploadStateProvider
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.tordanor.ui.presentation.SignDocumentPresenter
import tordanor.api.TordaNorServiceFactory
import app.tordanor.resources.TordaNorResources

class SignDocumentPresenterFactory(private val requestId: String) {

    fun createPresenter(
        context: Context,
        tordaNorInteractorFactory: TordaNorServiceFactory,
        mediaChooserListener: UploadStateProvider,
        fileUtil: FileUtil,
        accountContext: AccountState
    ): SignDocumentPresenter {
        val documentInteractor = tordaNorInteractorFactory.create(requestId)
        return SignDocumentPresenter(
            signDocumentUITextFormatter = TordaNorResources(resources = context.resources),
            tordaNorInteractor = documentInteractor,
            mediaChooserListener = mediaChooserListener,
            fileUtil = fileUtil,
            accountContext = accountContext
        )
    }
}
