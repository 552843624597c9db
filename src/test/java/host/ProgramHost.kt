package host

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendStandIn
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The host's part of starting the program: Robolectric creates the Application from the manifest,
 * this launches the launcher Activity, lets its looper run, prints the screen (each visible view's
 * id, class and text) and writes it as a PNG. -Dsteps=FILE gives user steps, one a line:
 * `tap ID_OR_TEXT`, `type ID TEXT`, `back`, `wait [MS]`; the screen is printed after each.
 * The backend stand-in is started first and the app pointed at it. Not a test: run it by name (README, Start).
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
            System.setProperty("welrera.backend.url", BackendStandIn.start(0).url())
        }
    }

    private val out = File(System.getProperty("screens", "target/screens")).apply { mkdirs() }
    private var shot = 0

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        idle(0)
        show(activity, "start")
        val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() } ?: emptyList()
        for (line in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val (verb, rest) = line.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
            val root = top(activity)
            when (verb) {
                "tap" -> (find(root) { name(it) == rest } ?: find(root) { text(it) == rest }
                    ?: error("no view '$rest' on the screen")).performClick()
                "type" -> {
                    val (id, text) = rest.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
                    (find(root) { name(it) == id } as? EditText ?: error("no field '$id' on the screen")).setText(text)
                }
                "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
                "wait" -> Unit
                else -> error("unknown step: $line")
            }
            idle(if (verb == "wait") rest.toLongOrNull() ?: 1000 else 0)
            show(activity, line)
        }
    }

    private fun idle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        if (ms > 0) looper.idleFor(Duration.ofMillis(ms)) else looper.idle()
    }

    private fun top(activity: Activity): View {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        return if (dialog != null && dialog.isShowing) dialog.window!!.decorView else activity.window.decorView
    }

    private fun show(activity: Activity, title: String) {
        val root = top(activity)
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

    private fun name(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun text(view: View): String? = (view as? TextView)?.let { tv ->
        tv.text?.toString()?.takeIf { it.isNotEmpty() } ?: (tv as? EditText)?.hint?.let { "hint: $it" }
    }
}
