/*
 * Gets the FCM injector by casting the application context, and it throws if that context is not a
 * GoogleAppComponentHolder.
 */
package di.push

import android.content.Context

fun Context.getFcmInjector(): FcmServiceInjector =
    (this.applicationContext as GoogleAppComponentHolder).getInjector()
