package support

import android.app.Activity
import android.app.Instrumentation
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import welrera.ru.commonapp.ui.main.MainActivity

/** For the bank products' tests: links the app opens, and what a screen shows. */
object ProductSteps {

    /** The link reaches the running app as Android hands it over (MainActivity is singleTask). */
    fun open(activity: MainActivity, uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
            .setComponent(ComponentName(activity, MainActivity::class.java))
        Instrumentation().callActivityOnNewIntent(activity, intent)
        AppHarness.idle()
    }

    /** The screen the activity's nav host shows. */
    fun screen(activity: MainActivity): Fragment? = SignIn.shown(activity)

    fun shown(activity: MainActivity): Class<*>? = screen(activity)?.javaClass

    /** Taps the text as a finger does: the click lands on its nearest clickable parent. */
    fun tapText(activity: Activity, text: String) = tapText(AppHarness.root(activity)) { it == text }

    /** Taps the first text under [root] that [match] accepts (spaces made plain), on its nearest clickable parent. */
    fun tapText(root: View, match: (String) -> Boolean) {
        fun find(v: View): View? = if (v is TextView && match(plain(v.text.toString()))) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view: View = find(root) ?: error("nothing to tap on the screen: " + AppHarness.texts(root))
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        AppHarness.idle()
    }

    /** The visible texts inside the view with that id name, spaces made plain. */
    fun texts(activity: Activity, name: String): List<String> =
        AppHarness.find(AppHarness.root(activity), name)?.let { AppHarness.texts(it).map(::plain) }.orEmpty()

    fun plain(text: String) = text.replace(Regex("[\\u00a0\\u202f]"), " ")
}
