/*
 * Callback that receives the MediaChooserFragment once it reports itself ready.
 */
package welrera.ru.commonapp.ui.mediaChooser

interface MediaChooserCallback {
    fun onFragmentReady(mediaChooserFragment: MediaChooserFragment)
}
