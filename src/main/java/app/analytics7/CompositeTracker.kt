/*
 * Routes every analytics command to AppMetrica, and also to MixPanel once onError has found the
 * trackers status manager enabled. The trackingEnabled flag is the only shared state. It starts
 * false, so commands sent before the first onError reach AppMetrica alone.
 */
package app.analytics7

import app.analytics6.CommandListener
import app.analytics6.Descriptor
import app.analytics6.TrackersStatusManager

class CompositeTracker(private val mixPanelTracker: MixPanelTracker, private val appMetricaTracker: AppMetricaTracker, private val trackersStatusManager: TrackersStatusManager) : CommandListener {

	private var trackingEnabled = false

	private fun sendToAppMetrica(command: Descriptor) {
		appMetricaTracker.reportEvent(command.name, command.prefix, command.params)
	}

	private fun sendToMixPanel(command: Descriptor) {
		mixPanelTracker.track(command.name, command.prefix, command.params)
	}

	override fun onCommand(command: Descriptor) {
		if (trackingEnabled) {
			sendToMixPanel(command)
			sendToAppMetrica(command)
		} else {
			sendToAppMetrica(command)
		}
	}

	override fun onCancel() {
		appMetricaTracker.activate()
	}

	override fun onError(companyId: String) {
		if (trackersStatusManager.isEnabled()) {
			trackingEnabled = true
			// Pending MixPanel events are flushed before identify resets the stored identity.
			mixPanelTracker.flush()
			mixPanelTracker.identify(companyId)
		} else {
			trackingEnabled = false
		}
	}
}
