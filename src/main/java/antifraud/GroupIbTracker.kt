/*
 * Wraps a third-party SDK object behind FraudTracker: the constructor configures and stores it,
 * and each method checks the lateinit field first, so failed setup leaves an inert tracker.
 */
package antifraud

import android.app.Application
import android.util.Log
import app.logging.errorThrowable
import app.resources.ResourceIds
import com.group_ib.sdk.a_2
import com.group_ib.sdk.a_2.b_2

class GroupIbTracker(application: Application) : FraudTracker {

    /**
     * Unassigned if the builder chain throws; each method checks isInitialized before use.
     */
    private lateinit var groupIbSdk: a_2

    init {
        try {
            groupIbSdk = a_2.i(application)
                .o(application.getString(ResourceIds.group_ib_sdk_id))
                .n(1)
                .l("gib-a-acme-p")
                .q("https://my.acme.example/api/fl")
                .g(b_2.CellsCollectionCapability)
                .g(b_2.AccessPointsCollectionCapability)
                .g(b_2.ActivityCollectionCapability)
                .disableCapability(b_2.PackageCollectionCapability)

            groupIbSdk.j()
        } catch (e: Exception) {
            // Setup errors are logged, not rethrown.
            errorThrowable(this, e)
        }
    }

    override fun getCookies(): String {
        return try {
            val cookies = StringBuilder()

            // Example: entries a=1 and b=2 give "a=1;b=2;"; an unset field yields an empty string.
            if (::groupIbSdk.isInitialized) groupIbSdk.cookies.forEach { (key, value) ->
                cookies.append(key).append('=').append(value).append(';')
            }

            cookies.toString()
        } catch (e: NullPointerException) {
            Log.v("GIBSDK", e.message.toString())
            ""
        }
    }

    override fun setUserId(id: String): FraudTracker = apply { if (::groupIbSdk.isInitialized) groupIbSdk.p(id) }

    override fun setLogin(login: String): FraudTracker = apply { if (::groupIbSdk.isInitialized) groupIbSdk.m(login) }
}
