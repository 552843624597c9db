/*
 * Builds a new MediaChooserPresenter from its three dependencies on every call.
 */
package welrera.ru.commonapp.ui.mediaChooser

import app.files.FileUtil
import app.files.FilesCacheWriter
import app.providers.FeatureToggleRepository

class MediaChooserPresenterProvider {
    fun  createPresenter(
        mediaChooserPublisher: FilesCacheWriter,
        fileUtil: FileUtil,
        garsaToService: FeatureToggleRepository
    ): MediaChooserPresenter {
        // The constructor takes the file util first, so the arguments are reordered here.
        return MediaChooserPresenter(
            fileUtil,
            mediaChooserPublisher,
            garsaToService
        )
    }
}
