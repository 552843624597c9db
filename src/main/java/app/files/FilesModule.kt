/*
 * Creates the files interactors; each provider call returns a fresh instance, sharing only the
 * FileRepository and FileUtil it is given.
 */
package app.files

import app.di.files.FileRepository
import welrera.ru.bl.files.impl.DownloadInfoStore
import welrera.ru.bl.files.impl.FileUploader
import welrera.ru.bl.files.impl.FilesInteractorImpl

class FilesModule {
    /**
     * Needs a DownloadFilesInteractor, such as one from provideDownloadFilesInteractor, in
     * addition to the repository.
     */
    fun provideFilesInteractor(filesRepository: FileRepository, downloadFilesInteractor: DownloadFilesInteractor): FilesInteractor {
        return FilesInteractorImpl(downloadFilesInteractor = downloadFilesInteractor, filesRepository = filesRepository)
    }

    fun provideDownloadFilesInteractor(filesRepository: FileRepository): DownloadFilesInteractor {
        return DownloadInfoStore(filesRepository = filesRepository)
    }

    fun provideFileUploadInteractor(filesRepository: FileRepository, fileUtil: FileUtil): FileUploadInteractor {
        return FileUploader(filesRepository = filesRepository, fileUtil = fileUtil)
    }
}
