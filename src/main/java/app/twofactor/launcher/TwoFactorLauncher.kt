package app.twofactor.launcher

import android.app.Activity
import android.content.Context
import auth2.AppLifecycleTracker
import auth2.PinStorage

/**
 * Entry to the two-factor feature from the app: its lifecycle-bound manager, the OTP secret
 * storage, and the OTP token screen.
 */
interface TwoFactorLauncher {
    val twoFactorManager: AppLifecycleTracker

    fun getSecretHolder(): PinStorage

    /**
     * Opens the OTP token screen from [activity], or from [context] when there is no activity;
     * [appEntryPath] tells the screen where it was opened from.
     */
    fun openTwoFactorToken(activity: Activity?, context: Context? = null, appEntryPath: String?)
}
