package host

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Intent
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BankFile
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import support.ScanSteps
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import support.AppHarness
import support.SignIn
import welrera.ru.commonapp.customView.SmsAndPinFields
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * The host's part of starting the program: the backend stand-in starts with the bank's data of -Dbank=FILE (BankFile)
 * and the app is pointed at it; Robolectric creates the Application from the manifest, this launches the launcher
 * Activity, prints the screen (each visible view's id, class and text) and writes it as a PNG. -Dsteps=FILE gives user
 * steps, one a line: `tap ID_OR_TEXT`, `type ID TEXT`, `sms`, `push KEY=VALUE ...`, `shake`, `open URI`, `relaunch`, `back`,
 * `wait [MS]`, `location LAT LON`. After each step the app's calls to the stand-in land, then the screen is printed; a crash is printed
 * with its exception and the app's frames and ends the run, as does a step the screen can't take. Not a test: run it
 * by name (README, Start).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ProgramHost {

    companion object {
        /** The bank's backend can't be had: its stand-in (stubs/server) runs here, and the app is pointed at it. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppHarness.startBackend()
            System.getProperty("bank")?.takeIf { it.isNotBlank() }?.let { BankFile.load(AppHarness.backend, Paths.get(it)) }
        }
    }

    private val out = File(System.getProperty("screens", "target/screens")).apply { mkdirs() }
    private var shot = 0
    private lateinit var controller: ActivityController<out Activity>
    private val activity get() = controller.get()

    /** Where the program's own classes are (the launcher activity's class folder), to tell its frames from libraries'. */
    private lateinit var appClasses: String

    /** A crash on one of the app's background threads, seen at the next step. */
    @Volatile
    private var background: Throwable? = null

    /** Where the phone is once a `location` step gave it a GPS fix; its GPS reports it again at every later step. */
    private var fix: Pair<Double, Double>? = null
    private var nfc = false

    @Test
    fun run() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (background == null) background = e }
        // What the phone gives the app by itself: notifications allowed, bound services named, no biometrics.
        SignIn.prepareDevice()
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's content providers as the process starts (androidx-startup's starts the
        // process lifecycle, which tells the app whether it is in the foreground).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        MediaStoreStandIn.register() // the device's media provider (shared Downloads)
        // A phone on Wi-Fi whose internet works.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        val launcherClass = launch.component!!.className
        appClasses = classUrl(launcherClass)!!.removeSuffix(launcherClass.replace('.', '/') + ".class")
        val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() } ?: emptyList()
        step("start") { start(launch); follow(launch) }
        for (line in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val (verb, rest) = line.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
            step(line, if (verb == "wait") rest.toLongOrNull() ?: 1000 else 300) {
                val root = top()
                when (verb) {
                    "tap" -> (find(root) { name(it) == rest } ?: find(root) { text(it) == rest }
                        ?: fail("no view '$rest' on the screen")).let(::clickable).performClick()
                    "type" -> {
                        val (id, text) = rest.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
                        field(find(root) { name(it) == id } ?: fail("no view '$id' on the screen")).setText(text)
                    }
                    "sms" -> {
                        val code = AppHarness.backend.bank().outbox().lastOrNull()?.code ?: fail("the stand-in sent no SMS")
                        val cells = find(root) { it is SmsAndPinFields } as? SmsAndPinFields ?: fail("no code cells on the screen")
                        code.forEach { cells.addDigit(it) }
                    }
                    "push" -> push(launch, BankFile.fields(rest))
                    "shake" -> shake(launch)
                    "open" -> open(launch, rest)
                    "scan" -> ScanSteps.scan(activity, File(rest))
                    "relaunch" -> {
                        activity.finish()
                        controller.pause().stop().destroy()
                        start(launch)
                    }
                    "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
                    // The app's background timers (Rx debounces and intervals) run in real time.
                    "wait" -> Thread.sleep(rest.toLongOrNull() ?: 1000)
                    "location" -> locate(rest)
                    // The phone's NFC is on; with NUMBER MM/YY a bank card is held to it and Android hands its tag to the app.
                    "nfc" -> {
                        val card = rest.split(Regex("\\s+")).filter { it.isNotEmpty() }
                        // The reader's waves (NFCAnimatedView) start again as each ends: while the reader is open (a second
                        // `nfc`, before its button is tapped) frames come at the display's pace; a card read, they run again.
                        org.robolectric.shadows.ShadowChoreographer.setPaused(nfc || card.isNotEmpty())
                        nfc = true
                        device.ContactlessCard.phoneHasNfc()
                        if (card.isNotEmpty()) {
                            controller.newIntent(
                                device.ContactlessCard.discovered(activity, device.ContactlessCard(card[0], card.getOrNull(1) ?: fail("nfc takes NUMBER MM/YY")).tag())
                                    ?: fail("the screen asks Android for no card"))
                            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
                            if (org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing != true) org.robolectric.shadows.ShadowChoreographer.setPaused(false)
                        }
                    }
                    else -> fail("unknown step")
                }
                follow(launch)
            }
        }
    }

    /** Runs one step, lets the app's work land (then [ms] of the app's clock pass) and prints the screen. */
    private fun step(title: String, ms: Long = 300, action: () -> Unit) {
        try {
            action()
            report()
            settle()
            if (ms > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
                settle()
            }
            background?.let { throw it }
        } catch (e: StepFailed) {
            println("== step failed: $title: ${e.message}")
            end("the step failed: $title")
        } catch (e: Throwable) {
            crash(title, e)
        }
        show(title)
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(type, intent).setup()
    }

    /** Android hands a link to the running activity of a single-task/-top activity, else starts it with the link. */
    private fun open(launch: Intent, uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).setComponent(launch.component)
        val mode = activity.packageManager.getActivityInfo(launch.component!!, 0).launchMode
        if (!activity.isFinishing && mode != ActivityInfo.LAUNCH_MULTIPLE) controller.newIntent(intent) else start(intent)
    }

    /** As the push service does: the messaging service the manifest declares is created and given the message. */
    private fun push(launch: Intent, data: Map<String, String>) {
        val app = RuntimeEnvironment.getApplication()
        val declared = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(launch.component!!.packageName), 0
        ).firstOrNull() ?: fail("the manifest declares no service for com.google.firebase.MESSAGING_EVENT")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(declared.serviceInfo.name) as Class<FirebaseMessagingService>
        val service = Robolectric.buildService(type).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = notifications.allNotifications.size
        service.onMessageReceived(RemoteMessage.Builder("${app.packageName}@fcm.googleapis.com").setData(data).build())
        settle()
        // The user taps the notification the push showed, if the app showed one instead of its screen.
        notifications.allNotifications.drop(shown).lastOrNull()?.contentIntent?.let { app.startActivity(Intent(shadowOf(it).savedIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    /** As a shaken phone does: the accelerometer (added if the device has none yet) reports a strong reading. */
    private fun shake(launch: Intent) {
        val sensors = shadowOf(activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        if (sensors.getSensorList(Sensor.TYPE_ACCELEROMETER).isEmpty()) {
            sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
            controller.pause().resume()
        }
        val accelerometer = sensors.getSensorList(Sensor.TYPE_ACCELEROMETER).first()
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(40f, 0f, 9.8f)).setTimestamp(1).build())
    }

    /** As a phone whose location is on: the app holds the location permission, GPS is on and fixes the given place. */
    private fun locate(rest: String) {
        val (lat, lon) = rest.split(Regex("\\s+")).mapNotNull { it.toDoubleOrNull() }.takeIf { it.size == 2 }
            ?: fail("location takes LAT LON")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fix = lat to lon
    }

    /** The phone's GPS reports its fix (a new one at each step, as GPS does while the app listens). */
    private fun report() {
        val (lat, lon) = fix ?: return
        settle()
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = lon; time = System.currentTimeMillis()
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
            })
    }

    /** After each step Android starts the activities the app asked for, in turn: the running single-task launcher gets each as a new intent. */
    private fun follow(launch: Intent) {
        settle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for (next in generateSequence { app.nextStartedActivity }.toList()) {
            val component = next.component ?: continue
            val mode = runCatching { activity.packageManager.getActivityInfo(component, 0).launchMode }.getOrNull() ?: continue
            if (next.component == launch.component && !activity.isFinishing && mode != ActivityInfo.LAUNCH_MULTIPLE) {
                controller.newIntent(next)
            } else start(next)
            settle()
        }
    }

    /**
     * Runs the main looper until it and the app's workers (network calls, Rx threads, the stand-in) have been quiet
     * for four rounds in a row and the app's comet service has fetched what the bank queued, in real time, at most 15 s.
     */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 15_000
        var quiet = 0
        while (quiet < 4 && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(25)
            quiet = if (looper.isIdle && !busy() && !AppHarness.backend.bank().cometWaiting()) quiet + 1 else 0
        }
        looper.idle()
    }

    private fun busy(): Boolean = Thread.getAllStackTraces().keys.any { thread ->
        thread !== Thread.currentThread() && thread.state == Thread.State.RUNNABLE &&
            listOf("Rx", "OkHttp", "backend-stand-in", "DefaultDispatcher", "pool-").any { thread.name.startsWith(it) }
    }

    private fun crash(title: String, e: Throwable): Nothing {
        println("== crash at: $title")
        var cause: Throwable? = e
        var caused = ""
        while (cause != null) {
            println("  $caused$cause")
            cause.stackTrace.filter(::appFrame).ifEmpty { cause.stackTrace.take(10) }.take(30).forEach { println("      at $it") }
            caused = "caused by: "
            cause = cause.cause?.takeIf { it !== cause }
        }
        end("the app crashed at: $title")
    }

    /** A step the host can't do on this screen: not the app's crash. */
    private class StepFailed(message: String) : Exception(message)

    private fun fail(message: String): Nothing = throw StepFailed(message)

    /** Ends the run as failed; what went wrong is printed above. */
    private fun end(message: String): Nothing = throw AssertionError(message).apply { stackTrace = emptyArray() }

    private fun classUrl(name: String): String? =
        ClassLoader.getSystemResource(name.substringBefore('$').replace('.', '/') + ".class")?.toString()

    /** A frame of the program's own classes (the build's class folder, not a library's jar). */
    private fun appFrame(frame: StackTraceElement): Boolean = classUrl(frame.className)?.startsWith(appClasses) == true

    private fun field(view: View): EditText = view as? EditText ?: (view as? TextInputLayout)?.editText
        ?: (find(view) { it is EditText } as EditText?) ?: fail("'${name(view)}' is no text field")

    private fun top(): View {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        return if (dialog != null && dialog.isShowing) dialog.window!!.decorView else activity.window.decorView
    }

    private fun show(title: String) {
        val root = top()
        println("== screen ${shot}: $title")
        walk(root, 0)
        val width = root.width.takeIf { it > 0 } ?: 480
        val height = root.height.takeIf { it > 0 } ?: 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        val file = File(out, "screen-${shot++}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (${file.path})")
    }

    private fun walk(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val label = listOfNotNull(name(view), view.javaClass.simpleName, text(view)?.let { "\"$it\"" })
        println("  ".repeat(depth) + label.joinToString(" "))
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** A tap lands on the view or, as a touch does, on its nearest clickable parent. */
    private fun clickable(view: View): View =
        if (view.isClickable || view.parent !is View) view else clickable(view.parent as View)

    private fun name(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun text(view: View): String? = (view as? TextView)?.let { tv ->
        tv.text?.toString()?.takeIf { it.isNotEmpty() } ?: (tv as? EditText)?.hint?.let { "hint: $it" }
    }
}
