// Stand-in for the "galvenor" mobile SDK (cloud.galvenor), an SDK with no public coordinate that no
// registry serves; the app uses its obfuscated names. Only the members this app calls; the code is
// written for this project.
package cloud.galvenor.mobile_sdk

import android.content.Context
import android.util.Log
import cloud.galvenor.galvenor_firebase.b_2
import cloud.galvenor.mobile_sdk.models.operation.request.p_2
import java.util.UUID

/**
 * The SDK entry point, i_2.a_7. It keeps the configuration, push token and device id, and records
 * operations and push events; with no service to reach, records go to the log.
 */
class i_2 private constructor() {
    object a_7 {
        private const val TAG = "Galvenor"
        private const val PREFS = "galvenor_sdk"
        private const val KEY_DEVICE_UUID = "device_uuid"

        private var configuration: GalvenorConfiguration? = null
        private var pushServices: List<b_2> = emptyList()
        private var pushToken: String? = null
        private var deviceUuid: String? = null
        private val deviceUuidCallbacks = mutableListOf<(String) -> Unit>()

        /** Starts the SDK with its configuration and push services. */
        fun P(context: Context, configuration: GalvenorConfiguration, pushServices: List<b_2>) {
            this.configuration = configuration
            this.pushServices = pushServices
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val uuid = prefs.getString(KEY_DEVICE_UUID, null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_DEVICE_UUID, it).apply() }
            deviceUuid = uuid
            deviceUuidCallbacks.forEach { it(uuid) }
            deviceUuidCallbacks.clear()
        }

        /** Hands the device id to the callback now, or once the SDK has started. */
        fun e0(callback: (String) -> Unit) {
            val uuid = deviceUuid
            if (uuid != null) callback(uuid) else deviceUuidCallbacks.add(callback)
        }

        /** Stores the push token of the given push service. */
        fun j0(context: Context, token: String, pushService: b_2) {
            pushToken = token
            Log.i(TAG, "push token updated for ${pushService.name}")
        }

        /** Records that the push with this key was delivered. */
        fun X(context: Context, uniqueKey: String) {
            checkStarted()
            Log.i(TAG, "push delivered: $uniqueKey")
        }

        /** Records a click on the push with this key, or on one of its buttons. */
        fun W(context: Context, uniqueKey: String, buttonKey: String?) {
            checkStarted()
            Log.i(TAG, "push clicked: $uniqueKey button=${buttonKey.orEmpty()}")
        }

        /** Records an operation with its body. */
        fun F(context: Context, operation: String, body: p_2) {
            checkStarted()
            Log.i(TAG, "operation $operation for ${body.customer?.ids?.values}")
        }

        /** Stores the device id the app reads elsewhere. */
        fun i0(context: Context, uuid: String) {
            deviceUuid = uuid
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_DEVICE_UUID, uuid).apply()
        }

        private fun checkStarted() {
            checkNotNull(configuration) { "Galvenor SDK is not initialized" }
        }
    }
}
