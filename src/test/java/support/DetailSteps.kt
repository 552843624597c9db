package support

import android.app.Activity
import android.view.View
import org.robolectric.shadows.ShadowDialog

/** An operation's details sheet: a dialog window over the activity's. */
object DetailSteps {

    /** The window on top: a showing dialog (a sheet, a message) or else the activity's. */
    fun top(activity: Activity): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: AppHarness.root(activity)

    /** The view with that id name on the top window. */
    fun view(activity: Activity, name: String): View =
        AppHarness.find(top(activity), name) ?: error("no view '$name' on the screen: " + texts(activity))

    /** The operation's details sheet: DetailTransactionBottomSheetContainer's dialog window, while it is there. */
    fun sheet(activity: androidx.fragment.app.FragmentActivity): View? =
        (activity.supportFragmentManager.findFragmentByTag("DetailTransactionBottomSheetContainer") as? androidx.fragment.app.DialogFragment)
            ?.dialog?.window?.decorView

    /** Taps the action [text] on the operation's details sheet once the sheet shows it. */
    fun tapAction(activity: androidx.fragment.app.FragmentActivity, text: String) {
        AppHarness.until { sheet(activity)?.let { text in AppHarness.texts(it) } == true }
        ProductSteps.tapText(sheet(activity)!!) { it == text }
    }

    /** As Android does: the download service the screen started runs its command. */
    fun runDownload() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        var intent: android.content.Intent? = null
        AppHarness.until {
            intent = org.robolectric.Shadows.shadowOf(app).nextStartedService
            intent?.component?.let { Class.forName(it.className) }
                ?.let(welrera.ru.commonapp.service.download.DownloadService::class.java::isAssignableFrom) == true
        }
        val service = Class.forName(intent!!.component!!.className).asSubclass(welrera.ru.commonapp.service.download.DownloadService::class.java)
        org.robolectric.Robolectric.buildService(service, intent).create().startCommand(0, 1)
        AppHarness.idle()
    }

    /** Every visible text on the top window. */
    fun texts(activity: Activity): List<String> = AppHarness.texts(top(activity))
}
