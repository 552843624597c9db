package support

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendStandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import welrera.ru.commonapp.ui.main.MainActivity
import java.time.Duration

/**
 * What the tests share: the backend stand-in (started before Robolectric creates the Application, which reads its
 * address), the launcher Activity, and finding and working views by their id names, as a user would.
 * Call [startBackend] from a @BeforeClass; test classes run with @LooperMode(PAUSED).
 */
object AppHarness {

    lateinit var backend: BackendStandIn
        private set

    /** FileProvider keeps each authority's roots (a test's data folder) for the whole JVM; each test has its own. */
    fun forgetFileRoots() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    /** Gives the phone a PDF viewer app: it views a PDF handed to it by a content provider or as a .pdf file. */
    fun addPdfViewer(): android.content.ComponentName {
        val viewer = android.content.ComponentName("com.example.pdfviewer", "com.example.pdfviewer.ViewerActivity")
        val packages = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
        packages.addActivityIfNotPresent(viewer)
        packages.addIntentFilterForActivity(viewer, android.content.IntentFilter(android.content.Intent.ACTION_VIEW).apply {
            addCategory(android.content.Intent.CATEGORY_DEFAULT)
            addDataType("application/pdf")
        })
        packages.addIntentFilterForActivity(viewer, android.content.IntentFilter(android.content.Intent.ACTION_VIEW).apply {
            addCategory(android.content.Intent.CATEGORY_DEFAULT)
            addDataScheme("file")
            addDataSchemeSpecificPart(".pdf", android.os.PatternMatcher.PATTERN_SUFFIX)
        })
        return viewer
    }

    fun startBackend() {
        if (!::backend.isInitialized) backend = BackendStandIn.start(0)
        System.setProperty("welrera.backend.url", backend.url())
        System.setProperty("welrera.sbpmembers.url", backend.url())
        System.setProperty("welrera.landing.url", backend.url())
        SignIn.keepHolders()
    }

    fun launch(): MainActivity {
        // The device's media provider (shared Downloads), which Robolectric lacks.
        host.MediaStoreStandIn.register()
        // Material's SnackbarManager is one for the JVM: a snackbar an earlier test's app left showing stays its current
        // one, and this app's first snackbar waits for that one's hiding animation, which no clock of this test runs.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // An earlier test's file roots: a finished download's notification would fail on this app's file, and so the download.
        forgetFileRoots()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** Runs the main looper until it is empty, letting the app's background work (network calls) land first. */
    fun idle(ms: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(20) {
            looper.idle()
            Thread.sleep(25)
        }
        if (ms > 0) looper.idleFor(Duration.ofMillis(ms))
        looper.idle()
    }

    /** Idles until [done] holds or [ms] have passed, for work that lands from the app's background threads. */
    @JvmOverloads
    fun until(ms: Long = 20_000, step: Long = 0, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) idle(step)
    }

    fun root(activity: Activity): View = activity.window.decorView

    fun find(root: View, name: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root.id != View.NO_ID && runCatching { root.resources.getResourceEntryName(root.id) }.getOrNull() == name) {
            return root
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), name)?.let { return it }
        return null
    }

    fun view(activity: Activity, name: String): View = find(root(activity), name) ?: error("no view '$name' on the screen")

    /** The text of the view with that id name, or "" while none shows. */
    fun shown(activity: Activity, name: String): String =
        (find(root(activity), name) as? android.widget.TextView)?.text?.toString().orEmpty()

    fun tap(activity: Activity, name: String) {
        view(activity, name).performClick()
        idle()
    }

    fun type(activity: Activity, name: String, text: String) {
        val field = view(activity, name).let { it as? EditText ?: (it as? com.google.android.material.textfield.TextInputLayout)?.editText }
            ?: error("'$name' is no text field")
        field.setText(text)
        idle()
    }

    /** Every visible text on the screen, top to bottom. */
    fun texts(activity: Activity): List<String> = texts(root(activity))

    /** Every visible text under [root], top to bottom. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            (v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }?.let { out += it }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
