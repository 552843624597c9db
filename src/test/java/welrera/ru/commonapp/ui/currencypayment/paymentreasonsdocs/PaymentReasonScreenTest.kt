/*
 * Covers a currency payment's reason documents: it seeds a USD account and an executed operation
 * holding two document names, then opens the list from the payment details. Each document is
 * requested by a long press. The started download service is then run by hand, because Robolectric
 * only records started services. The checks cover the bytes in the app cache, one finished row in
 * MediaStore Downloads, the completion notification, and a view intent that resolves to the one
 * registered viewer. The bank then drops the second document, and its download must end in an
 * error notification with no file saved.
 */
package welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.content.IntentFilter
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import backend.SytaVelRoutes
import backend.TransactionRoutes
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.DetailSteps
import support.HistorySteps
import support.ProductSteps
import support.SignIn
import welrera.ru.commonapp.service.download.DownloadService
import java.math.BigDecimal

/** J037: a currency payment's reason documents, listed from its details; one is downloaded (its PNG) to shared Downloads and opened, one the bank no longer holds fails. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentReasonScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * Drops FirebaseApp instances after each test, so the next test starts without them.
     */
    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    /** Long-presses the list row showing [name] (the screen opens a document on a long press). */
    private fun press(activity: android.app.Activity, name: String) {
        // Only rows currently laid out are searched; first throws if no visible row shows the
        // name.
        val list = AppHarness.view(activity, "recyclerView") as RecyclerView
        (0 until list.childCount).map(list::getChildAt).first { name in AppHarness.texts(it) }.performLongClick()
        // Lets the long press's work run on the paused looper before the caller goes on.
        AppHarness.idle()
    }

    /** As Android does: the download service the screen started runs its command. */
    private fun runDownload() {
        val app = RuntimeEnvironment.getApplication()
        var service: Class<out DownloadService>? = null
        var intent: Intent? = null
        AppHarness.until {
            // Each poll takes one intent off the shadow's queue of started services, so starts of
            // other services are consumed and skipped.
            intent = shadowOf(app).nextStartedService
            // Accepts only a component class that is DownloadService or one of its subclasses.
            service = intent?.component?.let { Class.forName(it.className) }?.takeIf(DownloadService::class.java::isAssignableFrom)
                ?.asSubclass(DownloadService::class.java)
            service != null
        }
        // Creates the service and calls onStartCommand with flags 0 and start id 1, as the system
        // would after startService.
        Robolectric.buildService(service, intent).create().startCommand(0, 1)
        AppHarness.idle()
    }

    @Test
    fun j037_reasonDocuments_listedFromTheDetails_oneDownloaded_oneNoLongerHeldFails() {
        val seeded = HistorySteps.client()
        val usd = AppHarness.backend.bank().addAccount(seeded.company, "USD", BigDecimal("5000.00"), "CheckingAccount")
        val payment = TransactionRoutes.addOperation(AppHarness.backend.bank(), usd, "Credit", BigDecimal("1200.00"), "Executed",
            "ACME Trading Ltd", "Payment under contract 7")
        payment.reasonDocs.addAll(listOf("Контракт 7.png", "Инвойс 12.png"))
        val app = RuntimeEnvironment.getApplication()
        // Granted up front, since the test later reads the download notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Payment under contract 7" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Payment under contract 7")
        DetailSteps.tapAction(activity, "Payment reasons docs action")
        AppHarness.until { SignIn.shown(activity) is PaymentReasonFragment && "Инвойс 12.png" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Контракт 7.png" in AppHarness.texts(activity))

        // The document is downloaded into the app's files, copied on to shared Downloads (host/MediaStoreStandIn), its
        // notification posted, and the screen opens it in the phone's picture viewer.
        val viewer = ComponentName("com.example.viewer", "com.example.viewer.ViewActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("image/*")
        })
        press(activity, "Контракт 7.png")
        runDownload()
        val held = SytaVelRoutes.png("Контракт 7.png")
        // Returns null unless the path is an existing regular file, so it serves both as a wait
        // condition and as the check that nothing was saved.
        val saved = { name: String -> app.cacheDir.resolve("payment_reason_files/$name").takeIf { it.isFile } }
        AppHarness.until { saved("Контракт 7.png") != null }
        assertArrayEquals(held, saved("Контракт 7.png")!!.readBytes())
        // Counts only rows whose IS_PENDING is 0, so a copy still being written is not seen. Rows
        // are read until moveToNext fails, and use closes the cursor.
        val downloads = { app.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH),
            "${MediaStore.MediaColumns.IS_PENDING} = ?", arrayOf("0"), null)!!.use { c ->
                generateSequence { if (c.moveToNext()) Triple(c.getLong(0), c.getString(1), c.getString(2)) else null }.toList() } }
        // single fails on zero or several rows, so exactly one copy must reach Downloads.
        val (id, stored, folder) = downloads().single()
        // The stored name gets a dash and six digits before the extension, for example "Контракт
        // 7-123456.png".
        assertTrue(stored, stored.matches(Regex("Контракт 7-\\d{6}\\.png")))
        assertEquals("Download/ExampleBank/payment_reason_files/", folder)
        assertArrayEquals(held, app.contentResolver.openInputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id))!!.use { it.readBytes() })
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // "android.title" and "android.text" are Notification.EXTRA_TITLE and EXTRA_TEXT, so this
        // lists the texts of notifications with the given title.
        val posted = { title: String -> notifications.allNotifications.filter { it.extras.getString("android.title") == title }
            .map { it.extras.getCharSequence("android.text").toString() } }
        AppHarness.until { "Контракт 7.png" in posted("Download complete title") }
        assertTrue(posted("Download complete title").toString(), "Контракт 7.png" in posted("Download complete title"))
        var opened: Intent? = null
        // Drains the started activities until the queue is empty and keeps the last view intent;
        // once found, opened stays set.
        AppHarness.until { generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.action == Intent.ACTION_VIEW }?.let { opened = it }; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals(listOf(viewer), app.packageManager.queryIntentActivities(opened, 0).map { it.activityInfo.run { ComponentName(packageName, name) } })
        assertArrayEquals(held, app.contentResolver.openInputStream(opened!!.data!!)!!.use { it.readBytes() })

        // The invoice is removed from the bank's list while the screen still shows it, so its
        // download must fail.
        payment.reasonDocs.removeAt(1)
        press(activity, "Инвойс 12.png")
        runDownload()
        AppHarness.until { "Инвойс 12.png" in posted("Download error title") }
        assertTrue(posted("Download error title").toString(), "Инвойс 12.png" in posted("Download error title"))
        assertEquals(null, saved("Инвойс 12.png"))
    }
}
