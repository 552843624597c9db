/*
 * Builds the TordaNorServiceFactory from the base URL, the API provider and the file and operation
 * services.
 */
package tordanor.api

import app.comet.OperationSource
import app.di.files.FileRepository
import app.files.DownloadFilesInteractor
import app.files.FileUploadInteractor
import javax.inject.Provider
import welrera.ru.bl.tordanor.impl.TordaNorRepositoryFactory
import welrera.ru.repository.tordanor.ITordaNorApi

class TordaNorModule {

    /**
     * Exposes TordaNorRepositoryFactory through the TordaNorServiceFactory interface.
     */
    fun provideTordaNorServiceFactory(
        baseUrl: String,
        tordaNorApiProvider: Provider<ITordaNorApi>,
        downloadFilesInteractor: DownloadFilesInteractor,
        filesRepository: FileRepository,
        fileUploadInteractor: FileUploadInteractor,
        cometService: OperationSource,
    ): TordaNorServiceFactory {
        // The arguments are passed in the order the parameters are declared. The returned
        // TordaNorRepositoryFactory must implement TordaNorServiceFactory for this to compile.
        return TordaNorRepositoryFactory(
            baseUrl,
            tordaNorApiProvider,
            downloadFilesInteractor,
            filesRepository,
            fileUploadInteractor,
            cometService
        )
    }
}
