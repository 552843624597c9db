/*
 * Moxy view contract: shows signature and seal preview files, hides loading, and enables actions
 * by which images are loaded.
 */
package welrera.ru.commonapp.ui.createActPreview.addStampAct

import java.io.File

import moxy.MvpView

interface AddStampActView : MvpView {
    fun showSignaturePreview(file: File?)

    fun showSealPreview(file: File?)

    fun hideLoading()

    fun setActionsEnabled(
        isSealLoaded: Boolean,
        isSignatureLoaded: Boolean,
    )
}
