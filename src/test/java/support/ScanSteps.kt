package support

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.awt.image.BufferedImage
import java.io.File
import java.net.URLConnection
import javax.imageio.ImageIO

/**
 * The phone's side of scanning a code (J034, J043): the user allows the camera and the photos when the app asks, and
 * the picture picker the app opened (ACTION_GET_CONTENT / ACTION_OPEN_DOCUMENT) hands it the picked file as Android
 * does, a content:// URI of a documents provider ([Gallery]) that tells its name and size and opens its bytes.
 */
object ScanSteps {

    const val AUTHORITY = "host.gallery"

    /** The user allows what the app asked for (and, from now on, the camera and the photos without asking). */
    @JvmStatic
    fun allow(activity: Activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val asked = shadowOf(activity).lastRequestedPermission ?: return
        if (asked === answered) return
        answer(activity, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /** The app's permission request last answered (here or by the start's phone). */
    var answered: Any? = null

    /**
     * Android hands the activity's last permission request its [results] as the system's dialog does, through the
     * activity, which ends the request (one asked while another is open is refused at once).
     */
    @JvmStatic
    fun answer(activity: Activity, results: IntArray) {
        val asked = shadowOf(activity).lastRequestedPermission
        answered = asked
        ReflectionHelpers.callInstanceMethod<Any>(activity, "dispatchRequestPermissionsResult", ClassParameter.from(Int::class.javaPrimitiveType, asked.requestCode),
            ClassParameter.from(Intent::class.java, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)))
    }

    /** The start's step `scan FILE`: the user allows what the app asked for, then picks [file] if it opened the picker. */
    @JvmStatic
    fun scan(activity: Activity, file: File) {
        allow(activity)
        shadowOf(Looper.getMainLooper()).idle()
        pick(activity, file)
    }

    /** The picker the app opened hands it [file]; false when the app opened none. */
    @JvmStatic
    fun pick(activity: Activity, file: File): Boolean {
        // ML Kit's own manifest provider starts it on a phone; aapt merges no library manifests.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        val asked = shadowOf(activity).nextStartedActivityForResult?.intent ?: return false
        if (asked.action != Intent.ACTION_GET_CONTENT && asked.action != Intent.ACTION_OPEN_DOCUMENT) return false
        Robolectric.setupContentProvider(Gallery::class.java, AUTHORITY)
        val type = URLConnection.guessContentTypeFromName(file.name)
        // The phone's type table knows the picture's type, as Android's does.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(file.extension.lowercase(), type)
        val uri = Uri.Builder().scheme("content").authority(AUTHORITY).path(file.absolutePath).build()
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent().setData(uri))
        return true
    }

    /** A PNG of a QR code holding [text] (UTF-8), as a printed invoice carries it. */
    @JvmStatic
    fun code(text: String): File {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        return File.createTempFile("code", ".png").apply { deleteOnExit(); ImageIO.write(image, "png", this) }
    }

    /** The documents provider of the phone's picker: the path of its URI is the file's. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            val file = File(uri.path!!)
            return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file.name, file.length())) }
        }

        override fun getType(uri: Uri): String? = URLConnection.guessContentTypeFromName(uri.path)

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)

        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
