/*
 * Builds one TordaNorService per signing request, wiring the repository implementation with the
 * dependencies given to this factory.
 */
package welrera.ru.bl.tordanor.impl

import app.comet.OperationSource
import app.files.DownloadFilesInteractor
import app.files.FileUploadInteractor
import javax.inject.Provider
import welrera.ru.repository.tordanor.ITordaNorApi
import tordanor.api.TordaNorService
import tordanor.api.TordaNorServiceFactory
import app.di.files.FileRepository

/**
 * baseUrl is kept only to build a TordaNorMapper for each created service.
 */
class TordaNorRepositoryFactory(
        private val baseUrl: String,
        private val tordaNorApiProvider: Provider<ITordaNorApi>,
        private val downloadFilesInteractor: DownloadFilesInteractor,
        private val filesRepository: FileRepository,
        private val fileUploadInteractor: FileUploadInteractor,
        private val cometService: OperationSource) : TordaNorServiceFactory {

    /**
     * Each requestId gets its own service, with a fresh API instance from the provider and a
     * mapper bound to baseUrl. "docs" is passed as tordaNorFileDir.
     */
    override fun create(requestId: String): TordaNorService {
        // Apart from the API instance and the mapper, the same dependency objects are handed to
        // every service this factory creates, so they are shared across requests.
        return TordaNorRepositoryImpl(
                requestId = requestId,
                tordaNorApi = tordaNorApiProvider.get(),
                downloadFilesInteractor = downloadFilesInteractor,
                filesRepository = filesRepository,
                fileUploadInteractor = fileUploadInteractor,
                cometService = cometService,
                mapper = TordaNorMapper(baseUrl),
                tordaNorFileDir = "docs"
        )
    }

}
