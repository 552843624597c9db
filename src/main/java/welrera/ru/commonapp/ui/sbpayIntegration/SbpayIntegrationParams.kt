/*
 * Serializable so it can be put in the fragment's arguments bundle and read back.
 */
package welrera.ru.commonapp.ui.sbpayIntegration

import java.io.Serializable

data class SbpayIntegrationParams(val deeplink: String) :
    Serializable {
}
