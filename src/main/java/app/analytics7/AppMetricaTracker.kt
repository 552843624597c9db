/*
 * Sends events to AppMetrica only while the mixPanelEnabled flag given at construction is true;
 * otherwise activate and reportEvent do nothing. activate must run first, since it is where the
 * SDK gets its config.
 */
package app.analytics7

import android.app.Application
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

class AppMetricaTracker(private val app: Application,
                        private val yandexMetricaToken: String,
                        private val mixPanelEnabled: Boolean) {

	private fun buildEventName(eventName: String, eventPrefix: String): String {
		val prefix = if (eventPrefix.isEmpty()) {
			""
		} else {
			eventPrefix
		}
		// An empty prefix still gets the separator: prefix "" and name "Opened" give ": Opened".
		return prefix + ": " + eventName
	}

	fun activate(){
		if (mixPanelEnabled) {
			val configBuilder = AppMetricaConfig.newConfigBuilder(yandexMetricaToken)
			val config = configBuilder.build()
			AppMetrica.activate(app, config)
			AppMetrica.setLocationTracking(true)
			AppMetrica.enableActivityAutoTracking(app)

		}
	}

	fun reportEvent (eventName: String, eventPrefix: String, map: Map<String, Any?>?) {
		if (mixPanelEnabled) {
			val event = buildEventName(eventName, eventPrefix)
			AppMetrica.reportEvent(event, map)
		}
	}


}
