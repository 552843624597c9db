/*
 * Lists, stores and deletes files, and pushes list-change events to a listener until the returned
 * Disposable is disposed.
 */
package app.files

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.File

interface FilesInteractor {
    fun getFiles(): Single<List<File>>
    fun storeFile(filename: String, source: File)
    fun subscribeToFiles(listener: (FileListChangeEvent) -> Unit): Disposable
    fun deleteFile(file: File): Completable
}
