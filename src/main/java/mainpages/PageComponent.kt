/*
 * Lifecycle and refresh callbacks a page view must implement; refresh reports completion through
 * RefreshFinishListener.onFinish.
 */
package mainpages

import welrera.ru.baseComponent.FirstAttachListener

interface PageComponent : FirstAttachListener {

    fun onHide()

    fun scrollToTop()

    fun refresh(refreshFinishListener: RefreshFinishListener)

    fun onPause()

    fun onShow()

    fun onResume()

    interface RefreshFinishListener {

        fun onFinish()
    }
}
