package app.veldevex.qr

import welrera.ru.b2b_payments.ui.VeldeVexByQrFragment
import participants.navigation.AvailabilityProvider

/**
 * Component for the QR B2B payments screen; built by VeldeVexByQrFeature.
 */
interface VeldeVexByQrComponent {
    fun inject(fragment: VeldeVexByQrFragment)

    /**
     * Exposes AvailabilityProvider to code holding this component.
     */
    val dependencies: AvailabilityProvider
}
