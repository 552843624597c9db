/*
 * Reports tracker status from the MixpanelMobile feature toggle.
 */
package services.repository

import app.analytics6.TrackersStatusManager
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository

class MixpanelFeatureToggle(
    private val garsaToService: FeatureToggleRepository
) : TrackersStatusManager {
    /**
     * Reads the toggle each time it is called, so the status follows toggle changes.
     */
    override fun isEnabled(): Boolean {
        return garsaToService.isEnabled(FeatureToggle.MixpanelMobile)
    }
}
