/*
 * Builds a new ShareCreateActFilePresenter on each call. It passes the file repository, file
 * utility and API repository straight to the constructor in that order and keeps no state of its
 * own.
 */
package app.rennedor

import app.di.files.FileRepository
import app.files.FileUtil
import app.network2.ApiRepository
import welrera.ru.commonapp.ui.createActPreview.shareCreateActFile.ShareCreateActFilePresenter

class RenneDorFilePresenterFactory {

    fun createPresenter(filesRepository: FileRepository, fileUtil: FileUtil, apiServices: ApiRepository): ShareCreateActFilePresenter {
        return ShareCreateActFilePresenter(filesRepository, fileUtil, apiServices)
    }
}
