/*
 * Watches activity lifecycle events to track whether the debug menu activity exists, and listens
 * to the accelerometer only while an activity is resumed. On resume it stores the activity and
 * registers the listener; on pause it clears it and unregisters. Each strong reading outside the
 * pause window either starts the menu or, when the menu already exists, broadcasts a shake event
 * inside the app package.
 */
package debugmenu.lifecycle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.SystemClock
import app.lifecycle.AppLifecycleCallbacks
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import welrera.ru.debug_menu.ui.activity.DebugMenuActivity

/**
 * Отслеживает присутствует ли дебаг меню в иерархии активити. A shake of the phone while an
 * activity is resumed opens the debug menu, or closes it (the broadcast DebugMenuActivity listens
 * for) when it is open.
 */
internal class DebugMenuActivityTracker : AppLifecycleCallbacks, SensorEventListener {

    /**
     * The current foreground activity. Sensor readings are ignored while it is null.
     */
    private var resumed: Activity? = null
    /**
     * Starting at minus the pause lets the first shake through: at any uptime t, t + 1000 >= 1000.
     */
    private var lastShake = -SHAKE_PAUSE_MS

    /**
     * Set when DebugMenuActivity is created and cleared when it is destroyed. It decides between
     * launching the menu and broadcasting.
     */
    private val debugMenuOpen = AtomicBoolean(false)
    private val activityCount = AtomicInteger(0)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityCount.incrementAndGet()
        if (activity is DebugMenuActivity) {
            debugMenuOpen.set(true)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = activity
        val sensors = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the same activity pauses, so a different activity stored by a later
        // resume is kept.
        if (resumed === activity) resumed = null
        (activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        val activity = resumed ?: return
        // Compares the squared magnitude with the squared threshold to avoid a square root.
        // Gravity is included, so a phone at rest reads about 9.8, and a reading must pass roughly
        // 2.7 times that, about 26.5 m/s², to count.
        if (x * x + y * y + z * z < SHAKE_FORCE * SHAKE_FORCE) return
        // One shake gives several readings; only the first within the pause counts.
        if (SystemClock.uptimeMillis() - lastShake < SHAKE_PAUSE_MS) return
        // Updated only for readings that pass both checks, so the pause runs from the last
        // accepted shake.
        lastShake = SystemClock.uptimeMillis()
        if (debugMenuOpen.get()) {
            // setPackage limits delivery to receivers inside this app.
            activity.sendBroadcast(Intent("ACTION_SHAKE_EVENT").addCategory("CATEGORY_SHAKE_EVENT").setPackage(activity.packageName))
        } else {
            activity.startActivity(Intent(activity, DebugMenuActivity::class.java))
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityCount.decrementAndGet()
        if (activity is DebugMenuActivity) {
            debugMenuOpen.set(false)
        }
    }
}

private const val SHAKE_PAUSE_MS = 1000L
private const val SHAKE_FORCE = 2.7f * SensorManager.GRAVITY_EARTH
