/*
 * Sends events to MixPanel when mixPanelEnabled is true and does nothing otherwise. Event names
 * take the form "prefix: name", and parameters become a JSONObject. Every call goes through the
 * mixpanel getter, which fetches the shared instance and registers the Platform super property
 * again each time.
 */
package app.analytics7

import android.content.Context
import app.logging.warnThrowableMessage
import com.mixpanel.android.mpmetrics.MixpanelAPI as g_2
import org.json.JSONObject

class MixPanelTracker(
	private val context: Context,
	private val mixPanelEnabled: Boolean,
	private val mixPanelToken: String) {

	private fun buildEventName(eventName: String, prefixName: String): String {
		val prefix = if (prefixName.isEmpty()) {
			""
		} else {
			prefixName
		}

		return "$prefix: $eventName"
	}

	/**
	 * A null map gives an empty object. So does a map the JSONObject constructor rejects, and that
	 * rejection is only logged as a warning.
	 */
	private fun toJson(paramsMap: Map<String, Any?>?): JSONObject {
		val params = JSONObject()

		try {
			if (paramsMap != null) {
				return JSONObject(paramsMap)
			}
		} catch (e: Exception) {
			warnThrowableMessage(e, message = "Ошибка при добавлении поля")
		}

		return params
	}

	// Every access fetches the instance and re-applies the super properties and the server URL
	private val mixpanel: g_2
		get() {
			val mixpanel: g_2 = g_2.getInstance(context, mixPanelToken, true)
			val superProperties = HashMap<String, Any>()
			superProperties["Platform"] = "android"
			mixpanel.registerSuperPropertiesMap(superProperties)
			mixpanel.setServerURL("https://mixpanel.company.example")
			return mixpanel
		}

	fun flush(){
		if (mixPanelEnabled) {
			mixpanel.flush()
		}
	}

	fun identify(company: String){
		if (mixPanelEnabled) {
			// reset clears the stored identity and super properties, which is why Platform is
			// registered again below.
			mixpanel.reset()
			mixpanel.identify(company)
			mixpanel.people.identify(mixpanel.distinctId)
			val superProperties = HashMap<String, Any>()
			superProperties["Platform"] = "android"
			mixpanel.registerSuperPropertiesMap(superProperties)
		}
	}

	fun track(eventName: String, eventPrefix: String, map: Map<String, Any?>?) {
		if (mixPanelEnabled) {
			val event = buildEventName(eventName,eventPrefix)
			mixpanel.track(event, toJson(map) )
		}
	}
}
