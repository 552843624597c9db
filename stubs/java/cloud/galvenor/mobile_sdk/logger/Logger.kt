// Stand-in for the "galvenor" mobile SDK (cloud.galvenor), an SDK with no public coordinate that no
// registry serves; the app uses its obfuscated names. Only the members this app calls; the code is
// written for this project.
package cloud.galvenor.mobile_sdk.logger

import android.util.Log

/** Writes an SDK message to the log. */
fun log(message: String) {
    Log.d("Galvenor", message)
}
