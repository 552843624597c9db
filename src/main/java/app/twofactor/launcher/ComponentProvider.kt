package app.twofactor.launcher

import auth2.AppLifecycleTracker
import auth2.PinStorage

/**
 * What the two-factor component hands to the rest of the app: the manager that follows the app's
 * lifecycle and the storage of the OTP secret.
 */
interface ComponentProvider {
    fun useCase(): AppLifecycleTracker

    fun storage(): PinStorage
}
