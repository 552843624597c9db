/*
 * Moxy presenter over a plain MvpView; it holds file, file-utility and API dependencies but
 * defines no behavior.
 */
package welrera.ru.commonapp.ui.createActPreview.shareCreateActFile

import moxy.MvpView
import app.files.FileUtil
import welrera.ru.baseComponent.BaseMvpPresenter
import moxy.InjectViewState
import app.network2.ApiRepository
import app.di.files.FileRepository

@InjectViewState
class ShareCreateActFilePresenter(
    private val filesRepository: FileRepository,
    private val fileUtil: FileUtil,
    private val apiServices: ApiRepository
) : BaseMvpPresenter<MvpView>()
