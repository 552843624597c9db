package host

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.ComponentName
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
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import support.ScanSteps
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowUiAutomation
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.SensorEventBuilder
import support.AppHarness
import support.SignIn
import welrera.ru.commonapp.customView.SmsAndPinFields
import java.io.File
import java.lang.reflect.Modifier
import java.nio.file.Paths
import java.time.Duration

/**
 * The host's part of starting the program: the backend stand-in starts with the bank's data of -Dbank=FILE (BankFile)
 * and the app is pointed at it; Robolectric creates the Application from the manifest, this launches the launcher
 * Activity, prints the screen (each visible view of the windows a finger reaches, its id, class and text, and the toasts
 * shown) and writes it as a PNG (every window drawn in its place: the activity, then its dialogs, sheets and popups). -Dsteps=FILE
 * gives user steps, one a line: `tap ID_OR_TEXT [N]` and `longtap ID_OR_TEXT [N]` (a finger on the view or a text's
 * link), `scroll ID_OR_TEXT [N]` (a finger drags up across it), `pull ID` (down across it from its top), `type ID TEXT`, `action` (the keyboard's action key),
 * `sms [CODE]`, `push KEY=VALUE ...`, `shake`, `open URI`, `scan FILE`, `relaunch`, `back` (the topmost dialog first),
 * `wait [MS]`, `location LAT LON`, `allow`, `deny` (the system's permission dialog), `nfc [NUMBER MM/YY]`,
 * `bank [KIND] KEY=VALUE ...` (a bank-file record for the running stand-in). After each step the app's calls to the
 * stand-in land, Android answers the app's permission request (at once, or by the dialog), the activities it started
 * open (an intent naming no class where the manifest's intent filters send it; one the phone's PDF viewer or share app takes is printed as sent) and
 * the services it started run, then the screen is printed; a crash is printed with its exception and the app's frames
 * and ends the run, as does a step the screen can't take. Not a test: run it by name (README, Start).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp") // a phone's height: lists and forms longer than Robolectric's 470 dp show their further rows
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

    /** How many toasts the app had shown when the screen was last printed. */
    private var shownToasts = 0

    /** The intents the app sent to other apps' activities since the screen was last printed. */
    private val sent = ArrayList<String>()

    /** The phone's app that takes what the app shares (ACTION_SEND). */
    private val sharer = ComponentName("com.example.share", "com.example.share.ShareActivity")

    /** The services the app started that run, by class, as Android keeps one of each, and how many starts they were handed. */
    private val services = HashMap<String, ServiceController<out Service>>()
    private var starts = 0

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
        AppHarness.addPdfViewer() // the phone's PDF viewer app
        // The phone's app that takes shared text and files (a messenger's share target).
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(sharer) }.addIntentFilterForActivity(sharer,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("*/*") })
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
                val screen = reach()
                when (verb) {
                    "tap" -> pick(screen, rest).let { (view, part) -> touch(view, part, 0) }
                    "longtap" -> pick(screen, rest).let { (view, part) -> touch(view, part, ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100L) }
                    "scroll" -> swipe(pick(screen, rest).first)
                    "pull" -> swipe(pick(screen, rest).first, 1)
                    "type" -> {
                        val (id, text) = rest.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
                        val view = views(screen).firstOrNull { name(it) == id } ?: fail("no view '$id' on the screen")
                        field(view).takeIf { view.isEnabled && it.isEnabled }?.setText(text) ?: fail("'$id' is disabled")
                    }
                    // The keyboard's action key on the field that has the focus: the action its IME options name, as Android
                    // resolves them (Done, Search, Go, Next), or Enter where the field has none (a text of several lines).
                    "action" -> {
                        val window = screen.last { !has(it, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) }
                        val focused = window.findFocus() as? EditText ?: fail("no text field has the focus")
                        val info = EditorInfo()
                        val input = focused.onCreateInputConnection(info) ?: fail("'${name(focused)}' takes no keyboard")
                        val action = info.imeOptions and EditorInfo.IME_MASK_ACTION
                        if (info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0 || action == EditorInfo.IME_ACTION_NONE || action == EditorInfo.IME_ACTION_UNSPECIFIED)
                            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { input.sendKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_ENTER)) }
                        else input.performEditorAction(action)
                    }
                    "sms" -> {
                        val code = rest.ifEmpty { AppHarness.backend.bank().outbox().lastOrNull()?.code ?: fail("the stand-in sent no SMS") }
                        val cells = views(screen).firstOrNull { it is SmsAndPinFields } as? SmsAndPinFields ?: fail("no code cells on the screen")
                        code.forEach { cells.addDigit(it) }
                    }
                    "push" -> push(launch, BankFile.fields(rest))
                    "shake" -> shake(launch)
                    "open" -> open(launch, rest)
                    // A bill's recognition dialog loops its scan until the bank answers (LayoutScannerAnimator): from a picture
                    // on, frames come at the display's pace, so the app's clock waits for the answer as a phone's does; the
                    // dialog's first frames come at once, as on a phone the upload takes longer than they do.
                    "scan" -> {
                        ShadowChoreographer.setPaused(true)
                        ScanSteps.scan(activity, File(rest))
                        pass(100)
                    }
                    "relaunch" -> {
                        activity.finish()
                        controller.pause().stop().destroy()
                        start(launch)
                    }
                    // Android hands Back to the topmost window that takes keys: a dialog, sheet or popup closes first.
                    "back" -> screen.last { !has(it, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) }.let { window ->
                        if (window === activity.window.decorView) @Suppress("DEPRECATION") activity.onBackPressed()
                        else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                    }
                    // The app's background timers (Rx debounces and intervals) run in real time.
                    "wait" -> Thread.sleep(rest.toLongOrNull() ?: 1000)
                    "location" -> locate(rest)
                    // The user answers the system's permission dialog that stands: all it asks, or none.
                    "allow", "deny" -> if (!answer(verb == "allow")) fail("no permission dialog on the screen")
                    // The phone's NFC is on; with NUMBER MM/YY a bank card is held to it and Android hands its tag to the app.
                    "nfc" -> {
                        val card = rest.split(Regex("\\s+")).filter { it.isNotEmpty() }
                        // The reader's waves (NFCAnimatedView) start again as each ends: while the reader is open (a second
                        // `nfc`, before its button is tapped) frames come at the display's pace; a card read, they run again.
                        ShadowChoreographer.setPaused(nfc || card.isNotEmpty())
                        nfc = true
                        device.ContactlessCard.phoneHasNfc()
                        if (card.isNotEmpty()) {
                            controller.newIntent(
                                device.ContactlessCard.discovered(activity, device.ContactlessCard(card[0], card.getOrNull(1) ?: fail("nfc takes NUMBER MM/YY")).tag())
                                    ?: fail("the screen asks Android for no card"))
                            repeat(20) { pass(50) }
                            if (org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing != true) ShadowChoreographer.setPaused(false)
                        }
                    }
                    // The bank's state changes while the app runs: a bank-file record (kind `bank` where the line begins with a field).
                    "bank" -> try {
                        BankFile.read(AppHarness.backend, listOf(if (rest.substringBefore(' ').contains('=')) "bank $rest" else rest))
                    } catch (e: IllegalArgumentException) {
                        fail(e.message ?: "no such record")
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
                pass(ms)
                settle()
            }
            if (answer(null)) settle()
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
        val notifications = app.getSystemService(NotificationManager::class.java)
        val shown = notifications.activeNotifications.map { it.notification }
        service.onMessageReceived(RemoteMessage.Builder("${app.packageName}@fcm.googleapis.com").setData(data).build())
        settle()
        // The user taps the newest notification the push posted, if the app posted one instead of showing its screen;
        // tapped, it goes if the app asked so (auto-cancel), as on a phone.
        val posted = notifications.activeNotifications.filter { new -> shown.none { it === new.notification } }.maxByOrNull { it.postTime } ?: return
        posted.notification.contentIntent?.let { app.startActivity(Intent(shadowOf(it).savedIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notifications.cancel(posted.tag, posted.id)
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

    /** The permissions the system's dialog asks for: those of the app's last request, unanswered, that the manifest grants at the phone's SDK and the app doesn't hold. */
    private fun asking(): List<String>? {
        val asked = shadowOf(activity).lastRequestedPermission?.takeIf { it !== ScanSteps.answered } ?: return null
        val app = RuntimeEnvironment.getApplication()
        // Android's package parser leaves out a permission declared up to a lower SDK (maxSdkVersion).
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        return asked.requestedPermissions.filter { it in declared && app.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
    }

    /**
     * Android answers the app's last permission request: at once when no dialog need ask ([allow] null: the others wait),
     * else as the user answered the dialog (true: allowed, false: refused). The app's result holds, for each permission,
     * whether it holds it. False when no request waits, or (with [allow] null) its dialog stands.
     */
    private fun answer(allow: Boolean?): Boolean {
        val dialog = asking() ?: return false
        if (dialog.isNotEmpty() && allow == null) return false
        val app = RuntimeEnvironment.getApplication()
        if (allow == true) shadowOf(app).grantPermissions(*dialog.toTypedArray())
        ScanSteps.answer(activity, shadowOf(activity).lastRequestedPermission.requestedPermissions.map { app.checkSelfPermission(it) }.toIntArray())
        return true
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

    /**
     * After each step Android starts the activities the app asked for, in turn: the running single-task launcher gets each
     * as a new intent; an intent that names no class goes to the app's activity whose intent filter takes it. Then it runs
     * the services the app started: each is created once and handed each start (onStartCommand), until it stops itself.
     */
    private fun follow(launch: Intent) {
        settle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val packages = activity.packageManager
        for (started in generateSequence { app.nextStartedActivity }.toList()) {
            // Android's chooser lists the apps that take the intent it holds: the user picks the phone's one.
            @Suppress("DEPRECATION")
            val next = if (started.action == Intent.ACTION_CHOOSER) started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: continue else started
            val target = if (next.component == null) packages.resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo else null
            // Another app's activity (the phone's viewer or share app) is not run here: the screen's print names the intent
            // it was sent, with the file it reads there (its data, or the shared stream) and the text shared.
            @Suppress("DEPRECATION")
            val data = next.data ?: next.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            if (target != null && target.packageName != launch.component!!.packageName) sent += "${next.action} $data ${next.type} to ${target.packageName}" +
                (runCatching { RuntimeEnvironment.getApplication().contentResolver.openInputStream(data!!)!!.use { it.readBytes() } }.getOrNull()
                    ?.let { ", which reads ${it.size} bytes beginning \"${String(it.take(8).toByteArray(), Charsets.ISO_8859_1)}\"" } ?: "") +
                (next.getCharSequenceExtra(Intent.EXTRA_TEXT)?.let { ", with text \"${it.toString().replace("\n", "\\n")}\"" } ?: "")
            val component = next.component ?: target?.takeIf { it.packageName == launch.component!!.packageName }
                ?.let { next.setClassName(it.packageName, it.name).component } ?: continue
            val mode = runCatching { packages.getActivityInfo(component, 0).launchMode }.getOrNull() ?: continue
            if (next.component == launch.component && !activity.isFinishing && mode != ActivityInfo.LAUNCH_MULTIPLE) {
                controller.newIntent(next)
            } else start(next)
            settle()
        }
        for (next in generateSequence { app.nextStartedService }.toList()) {
            val name = next.component?.className ?: continue
            services[name]?.takeIf { shadowOf(it.get()).isStoppedBySelf }?.let { services.remove(name)?.destroy() }
            @Suppress("UNCHECKED_CAST")
            services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, next).create() }.withIntent(next).startCommand(0, ++starts)
            settle()
        }
    }

    /**
     * Runs the main looper until it and the app's workers (network calls, Rx threads, the stand-in) have been quiet
     * for four rounds in a row and the app's comet service has fetched what the bank queued, in real time, at most 15 s.
     * A timer's ticks (a task due again round after round) are no work: the looper is quiet when nothing else is due.
     */
    private fun settle() {
        val end = System.currentTimeMillis() + 15_000
        var quiet = 0
        val rounds = HashMap<Any, Int>()
        while (quiet < 4 && System.currentTimeMillis() < end) {
            idle(end)
            Thread.sleep(25)
            quiet = if (ticksOnly(rounds) && !busy() && !AppHarness.backend.bank().cometWaiting()) quiet + 1 else 0
        }
        idle(end)
    }

    /**
     * Whether the main looper holds no due task but a repeating tick's: one found due, run in between, in five of this
     * wait's [rounds], as a timer's that posts itself anew every few milliseconds (an Rx interval delivered on the main thread).
     */
    private fun ticksOnly(rounds: HashMap<Any, Int>): Boolean {
        val now = SystemClock.uptimeMillis()
        val queue = Looper.getMainLooper().queue
        val due = synchronized(queue) {
            generateSequence(ReflectionHelpers.getField<Message?>(queue, "mMessages")) { ReflectionHelpers.getField<Message?>(it, "next") }
                .filter { it.`when` <= now }.map(::task).toList()
        }
        due.forEach { rounds.merge(it, 1, Int::plus) }
        return due.all { rounds.getValue(it) >= 5 }
    }

    /** What a message runs: its callback, taken out of the wrappers that hold it (a scheduler's, one Runnable field each), or its handler's code. */
    private fun task(message: Message): Any = message.callback?.let { callback ->
        generateSequence<Any>(callback) { wrapper ->
            wrapper.javaClass.declaredFields.singleOrNull { !Modifier.isStatic(it.modifiers) && Runnable::class.java.isAssignableFrom(it.type) }
                ?.takeIf { it.trySetAccessible() }?.get(wrapper)
        }.take(5).last()
    } ?: (message.target to message.what)

    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Runs the main looper's tasks that are due, one by one, until none is or [end] (real time) has come. Robolectric runs
     * each frame at once, moving the app's clock on by a frame, so an animation that never ends never lets the looper
     * idle: once 10 s of the app's clock pass in one go, frames come at the display's pace from then on.
     */
    private fun idle(end: Long) {
        val from = SystemClock.uptimeMillis()
        while (!looper.isIdle && System.currentTimeMillis() < end) {
            looper.runOneTask()
            if (SystemClock.uptimeMillis() - from > 10_000 && !ShadowChoreographer.isPaused()) {
                println("== an animation never ends: from here the app's frames come at the display's pace")
                ShadowChoreographer.setPaused(true)
            }
        }
    }

    /** Lets [ms] of the app's clock pass, each of the main looper's tasks run as its time comes (in at most 15 s of real time). */
    private fun pass(ms: Long) {
        val until = SystemClock.uptimeMillis() + ms
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            idle(end)
            // Paused frames come as the clock moves: it then moves a frame at a time, as a display's.
            val frame = if (ShadowChoreographer.isPaused()) SystemClock.uptimeMillis() + 16 else Long.MAX_VALUE
            val next = minOf(looper.nextScheduledTaskTime.toMillis().takeIf { it != 0L } ?: Long.MAX_VALUE, frame)
            if (next > until) break
            ShadowSystemClock.advanceBy(Duration.ofMillis(next - SystemClock.uptimeMillis()))
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(maxOf(0, until - SystemClock.uptimeMillis())))
        idle(end)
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

    /** The windows on the screen, bottom to top: the activity's, then the dialogs, sheets and popups it shows (Android's window list). */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().getRootViews(activity.window.attributes.token)
        .map { it.view }.filter { it.visibility == View.VISIBLE && it.width > 0 && it.height > 0 }
        .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }.ifEmpty { listOf(activity.window.decorView) }

    /** The windows a finger reaches, bottom to top: the topmost that takes every touch (the activity, a dialog, a sheet, a popup menu) and those over it. */
    private fun reach(): List<View> = windows().let { shown ->
        shown.drop(maxOf(0, shown.indexOfLast { !has(it, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) && !has(it, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) }))
    }

    private fun has(window: View, flag: Int) = (window.layoutParams as WindowManager.LayoutParams).flags and flag != 0

    /** Prints the views of the windows a finger reaches and the toasts shown since, and draws every window, each in its place, into the PNG. */
    private fun show(title: String) {
        laidOut()
        println("== screen ${shot}: $title")
        reach().forEach { walk(it, 0) }
        val toasts = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        toasts.drop(shownToasts).forEach { println("  toast \"${ReflectionHelpers.getField<String?>(Shadow.extract(it), "text") ?: it.view?.let(AppHarness::texts)}\"") }
        shownToasts = toasts.size
        asking()?.let { println("  permission dialog asks ${it.joinToString()}: allow / deny") }
        sent.forEach { println("  sent $it") }
        sent.clear()
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width.takeIf { it > 0 } ?: 480, screen.height.takeIf { it > 0 } ?: 800, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        for (window in windows()) {
            // Placed as the window manager places it: by its gravity and offset on the screen, dimming what lies behind.
            val params = window.layoutParams as WindowManager.LayoutParams
            if (has(window, WindowManager.LayoutParams.FLAG_DIM_BEHIND)) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            val at = Rect().also { Gravity.apply(params.gravity.takeIf { it != 0 } ?: (Gravity.TOP or Gravity.START), window.width, window.height,
                Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, it) }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val file = File(out, "screen-${shot++}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (${file.path})")
    }

    /** Lets the app's frames come (at most five) while a window still waits for its layout: a sheet just filled is shown laid out. */
    private fun laidOut() = repeat(5) {
        if (WindowManagerGlobal.getInstance().getRootViews(activity.window.attributes.token).none { root -> views(root.view).any { it.isLayoutRequested } }) return
        pass(16)
    }

    private fun walk(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val label = listOfNotNull(name(view), view.javaClass.simpleName, text(view)?.let { "\"$it\"" }, "(disabled)".takeUnless { view.isEnabled }, "(no size)".takeIf { view.width == 0 || view.height == 0 })
        println("  ".repeat(depth) + label.joinToString(" "))
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
    }

    private fun find(view: View, match: (View) -> Boolean): View? = views(view).firstOrNull(match)

    /** The visible views of the windows a finger reaches, the topmost window's first. */
    private fun views(windows: List<View>): Sequence<View> = windows.asReversed().asSequence().flatMap { views(it) }

    /** The visible views under [view], in the printed order. */
    private fun views(view: View): Sequence<View> = if (view.visibility != View.VISIBLE) emptySequence() else sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /**
     * The view a step names and the part of it a finger aims at: the view with that id name, else with that text (its
     * link, if it holds one), else the text holding a link (ClickableSpan) with that text (the link's part); `NAME N`
     * takes the N-th of several.
     */
    private fun pick(screen: List<View>, rest: String): Pair<View, Rect> {
        fun all(what: String): List<Pair<View, Rect>> = views(screen).filter { name(it) == what }.map { it to Rect(0, 0, it.width, it.height) }.toList()
            .ifEmpty { views(screen).filter { text(it) == what }.map { it to (link(it, null) ?: Rect(0, 0, it.width, it.height)) }.toList() }
            .ifEmpty { views(screen).mapNotNull { v -> link(v, what)?.let { v to it } }.toList() }
        val n = rest.substringAfterLast(' ').toIntOrNull()?.takeIf { ' ' in rest && all(rest).isEmpty() }
        val what = if (n == null) rest else rest.substringBeforeLast(' ').trim()
        val found = all(what)
        return found.getOrNull((n ?: 1) - 1) ?: fail(if (found.isEmpty()) "no view '$rest' on the screen" else "only ${found.size} views '$what' on the screen")
    }

    /** Where, in the text view, the link (ClickableSpan) with that text (null: its first link) shows: on its first line. */
    private fun link(view: View, what: String?): Rect? {
        val text = (view as? TextView)?.text as? Spanned ?: return null
        val span = text.getSpans(0, text.length, ClickableSpan::class.java)
            .firstOrNull { what == null || text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString().trim() == what } ?: return null
        val layout = view.layout ?: return null
        val start = text.getSpanStart(span)
        val line = layout.getLineForOffset(start)
        val end = text.getSpanEnd(span)
        val right = if (end < layout.getLineEnd(line)) layout.getPrimaryHorizontal(end) else layout.getLineRight(line)
        return Rect(layout.getPrimaryHorizontal(start).toInt(), layout.getLineTop(line), right.toInt(), layout.getLineBottom(line))
            .apply { offset(view.totalPaddingLeft - view.scrollX, view.totalPaddingTop - view.scrollY) }
    }

    /**
     * Where on the screen the finger lands on [part] of the view: the middle of what of it shows, or null while none shows.
     * The offset getGlobalVisibleRect gives takes off the view's own scroll (a one-line button scrolls far to centre its
     * text), which [part], in the view's own bounds, holds no part of.
     */
    private fun spot(view: View, part: Rect): PointF? {
        val shown = Rect()
        val offset = Point()
        if (!view.getGlobalVisibleRect(shown, offset)) return null
        val aim = Rect(part).apply { offset(offset.x + view.scrollX, offset.y + view.scrollY) }
        if (!aim.intersect(shown)) return null
        val window = IntArray(2).also(view.rootView::getLocationOnScreen)
        return PointF(window[0] + aim.exactCenterX(), window[1] + aim.exactCenterY())
    }

    /**
     * A finger on [part] of the view: down and, [hold] ms later, up, handed to the topmost window at that spot of the
     * screen as Android does (so a disabled view takes it without acting, and what lies on top takes it first). A view
     * off the screen is scrolled to first, as a user does; where no scroll brings it on the screen (a view of no size, a
     * control below the edge of a form that doesn't scroll) no finger reaches it: the step fails.
     */
    private fun touch(view: View, part: Rect, hold: Long) {
        val at = spot(view, part) ?: run { view.requestRectangleOnScreen(Rect(part), true); settle(); spot(view, part) }
            ?: fail("'${name(view) ?: text(view)}' " + if (view.width == 0 || view.height == 0) "has no size" else "does not show on the screen, and no scroll brings it there")
        val down = SystemClock.uptimeMillis()
        fun finger(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }
        ShadowUiAutomation.injectInputEvent(finger(MotionEvent.ACTION_DOWN))
        if (hold > 0) pass(hold)
        ShadowUiAutomation.injectInputEvent(finger(MotionEvent.ACTION_UP))
    }

    /**
     * A finger drags slowly (no fling) up from the lower part of what of the view shows, by most of its height or a third
     * of the screen, whichever is more: a list or scroll view shows its further rows. [way] 1: down from its upper part
     * (a pull: a list at its top refreshes).
     */
    private fun swipe(view: View, way: Int = -1) {
        val middle = spot(view, Rect(0, 0, view.width, view.height)) ?: fail("'${name(view) ?: text(view)}' does not show on the screen")
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        val from = middle.y - way * shown.height() * 0.4f
        val to = (from + way * maxOf(shown.height() * 0.8f, view.rootView.height / 3f)).coerceIn(1f, view.rootView.height - 1f)
        val down = SystemClock.uptimeMillis()
        for (i in 0..11) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, middle.x, from + (to - from) * minOf(i, 10) / 10, 0)
                .apply { source = InputDevice.SOURCE_TOUCHSCREEN })
            val moving = views(view.rootView).filter { it.animation != null }.toList()
            pass(150)
            // Robolectric runs a view animation (a pulled list's spinner) to its end but, unlike Android's drawing, doesn't tell the view.
            moving.filter { it.animation?.hasEnded() != false }.forEach { ReflectionHelpers.callInstanceMethod<Unit>(it, "onAnimationEnd") }
        }
    }

    private fun name(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun text(view: View): String? = (view as? TextView)?.let { tv ->
        tv.text?.toString()?.takeIf { it.isNotEmpty() } ?: (tv as? EditText)?.hint?.let { "hint: $it" }
    } ?: view.contentDescription?.toString()?.takeIf { it.isNotEmpty() } // an icon's word, as a screen reader says it
}
