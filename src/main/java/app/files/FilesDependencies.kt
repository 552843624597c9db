/*
 * Wires files dependencies; one ActivityResultBus serves as both upload-state provider and files
 * cache, so both share its state.
 */
package app.files

import android.content.Context
import welrera.ru.bl.files.impl.ActivityResultBus

internal class FilesDependencies(private val context: Context) {

    private val stateHolder = ActivityResultBus()

    fun provideUploadStateProvider(): UploadStateProvider = stateHolder

    fun provideFilesCache(): FilesCacheWriter = stateHolder

    fun provideFileUtil(): FileUtil = FileUtil(context)

}
