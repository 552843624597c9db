/*
 * Gives the platform's activity lifecycle callback set an application-level name without adding
 * any members.
 */
package app.lifecycle

import android.app.Application

interface AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks
