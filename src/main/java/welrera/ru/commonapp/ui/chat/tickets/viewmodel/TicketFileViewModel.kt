/*
 * Decides whether a ticket attachment opens from the file repository or must be downloaded.
 * setFileItem must run first to build the URL, name and type. loadCachedFile then fetches the file
 * at that URL and emits OpenFile or DownloadFile, or logs any error instead. One request is held
 * at a time, and it is disposed on clearing.
 */
package welrera.ru.commonapp.ui.chat.tickets.viewmodel

import app.di.files.FileRepository
import logging.warnThrowableMessage
import app.tickets.FileTicketDataDto

import io.reactivex.disposables.Disposable

import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.chat.tickets.view.TicketFileAction
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed

import java.io.File

class TicketFileViewModel(
    private val baseUrl: String,
    private val filesRepository: FileRepository
) : BaseViewModel<TicketFileAction, Unit>() {
    private var disposable: Disposable? = null

    private var fileUrl = ""
    private var fileName = ""
    private var fileType = ""

    override fun onCleared() {
        super.onCleared()
        disposable.disposeIfNotDisposed()
        disposable = null
    }

    fun setFileItem(item: FileTicketDataDto) {
        // Example: a fileId of " 42 " is trimmed, giving baseUrl followed by
        // "api/taskManager/files/42".
        fileUrl = baseUrl + API_URL + item.fileId?.trim()
        fileName = item.name.orEmpty()
        fileType = item.type.orEmpty()
    }

    /**
     * Загружает файл из кеша
     */
    fun loadCachedFile() {
        // Drops any earlier request so that only the latest call can emit an event.
        disposable.disposeIfNotDisposed()
        disposable = filesRepository.getFile(fileUrl)
            .applySingleSchedulers()
            .subscribe(
                { cachedFile: File ->
                    if (cachedFile.exists()) {
                        sendEvent(TicketFileAction.OpenFile(cachedFile))
                    } else {
                        // A missing local file is handed to the view for download, with
                        // fromMultiple left false.
                        sendEvent(TicketFileAction.DownloadFile(
                            url = fileUrl,
                            nameFile = fileName,
                            type = fileType
                        ))
                    }
                },
                {
                    warnThrowableMessage(ref = this, throwable = it, message = "Ошибка в IFilesRepository.getCachedFile")
                }
            )
            .attach()
    }

    companion object {
        private const val API_URL = "api/taskManager/files/"
    }
}
