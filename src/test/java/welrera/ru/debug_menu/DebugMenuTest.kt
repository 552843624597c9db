/*
 * Builds MainActivity stage by stage so an accelerometer can be added to the shadow SensorManager
 * after create. It then feeds two readings: a small one that must start nothing, and a large one
 * that must start the debug menu activity. That started intent is built into a real activity and
 * its button1 is tapped. The next started intent must resolve, through the package manager, to
 * MainActivity.
 */
package welrera.ru.debug_menu

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import support.AppHarness
import support.SignIn
import welrera.ru.commonapp.ui.main.MainActivity

/** J118: shaking the phone opens the debug menu; a light movement does not; its restart button starts the app anew. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DebugMenuTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @Test
    fun shake_opensDebugMenu_restartStartsTheAppAnew() {
        SignIn.prepareDevice()
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val sensors = shadowOf(controller.get().getSystemService(SensorManager::class.java))
        // The shadow manager is given the accelerometer here. The same sensor is looked up again
        // below to build the readings sent to listeners.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        controller.start().postCreate(null).resume().visible()
        AppHarness.idle()
        val accelerometer = sensors.getSensorList(Sensor.TYPE_ACCELEROMETER).first()
        // Drains every intent queued during launch, so the later nextStartedActivity reads see
        // only what the readings start.
        while (shadowOf(app).nextStartedActivity != null) Unit

        // Both readings keep z at 9.8 and differ only in x, 3 against 40, with rising timestamps 1
        // and 2. Only the larger reading may start an activity.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(3f, 0f, 9.8f)).setTimestamp(1).build())
        assertNull(shadowOf(app).nextStartedActivity)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(40f, 0f, 9.8f)).setTimestamp(2).build())
        val started = shadowOf(app).nextStartedActivity
        assertEquals("welrera.ru.debug_menu.ui.activity.DebugMenuActivity", started.component!!.className)

        @Suppress("UNCHECKED_CAST")
        val menu = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
        AppHarness.idle()
        AppHarness.tap(menu, "button1")
        AppHarness.idle()
        // The restart goes to an activity the manifest declares: the launcher, which opens at sign-in.
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(restart, 0)?.activityInfo?.name)
    }
}
