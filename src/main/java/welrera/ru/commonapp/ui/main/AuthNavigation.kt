/*
 * Authorization-flow navigation; ActivityLaunchHelper casts activities to it to call finishAuth.
 */
package welrera.ru.commonapp.ui.main

interface AuthNavigation {

    fun finishAuth()

    fun authSuccess(showFingerprintDialog: Boolean = false)

    fun navigateBack()
}
