/*
 * Three availability flags for the Google, Samsung and Mir wallet features.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

internal data class AvailableWalletFeatures(

    val isGoogleFeatureAvailable: Boolean,
    val isSamsungFeatureAvailable: Boolean,
    val isMirFeatureAvailable: Boolean
)
