/*
 * The fragment calls this from onPrepare, handing itself to the application component.
 */
package welrera.ru.commonapp.ui.sbpayIntegration

interface FragmentCallback {
    fun onFragmentReady(fragment: SbpayIntegrationFragment)
}
