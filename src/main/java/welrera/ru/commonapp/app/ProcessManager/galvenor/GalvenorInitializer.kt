package welrera.ru.commonapp.app.ProcessManager.galvenor

import android.app.Application
import android.util.Log
import cloud.galvenor.galvenor_firebase.b_2
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.i_2

object GalvenorInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        val galvenorConfiguration = GalvenorConfiguration.a_2(
            application.applicationContext,
            "api.galvenor.ru",
            "YOUR_GALVENOR_ENDPOINT_ID"
        ).m(true).a()

        i_2.a_7.P(
            application,
            galvenorConfiguration,
            listOf(b_2.a_7)
        )

        // Whatever value this callback receives is written to logcat at INFO level under the
        // GalveNorDeviceUUID tag.
        i_2.a_7.e0 {
            Log.println(Log.INFO, "GalveNorDeviceUUID", it)
        }
    }
}
