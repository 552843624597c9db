/*
 * Starts a background download of the statements file into a "statements" directory, under a file
 * name taken from resources, and tells the user with a toast. It needs a non-blank URL and a
 * FragmentActivity context. Without an activity it shows a toast, and a blank URL only logs an
 * error.
 */
package welrera.ru.commonapp.utils.payload.action

import android.Manifest
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import logging.error
import com.tbruyelle.rxpermissions2.RxPermissions
import resources.Strings
import download.storage.FileStorage
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction

class SaveStatementsAction(
	private val linkUrl: String,
	private val storage: FileStorage
) : PayloadAction {

	override fun execute(text: String, context: Context, controller: NavController?) {
		if (linkUrl.isNotBlank()) {
			(context as? FragmentActivity)?.let {
				// This runs either directly or after the permission grant below; it starts the
				// download and then shows the toast.
				val permissionRequest = {
					DownloadService.startFileDownload(
						context,
						fileUrl = linkUrl,
						fileName = context.getString(Strings.statementsFileName),
						destinationDirectory = "statements"
					)
					Toast.makeText(context, Strings.downloadStarted, Toast.LENGTH_SHORT).show()
				}

				// Only legacy storage needs the write permission at runtime; otherwise the
				// download starts at once.
				if (storage.usesLegacyStorage()) {
					RxPermissions(it).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						.subscribe { isWriteStoragePermissionGranted ->
							if (isWriteStoragePermissionGranted) {
								permissionRequest()
							} else {
								Toast.makeText(context, Strings.storagePermissionDenied, Toast.LENGTH_SHORT).show()
							}
						}
				} else {
					permissionRequest()
				}
			} ?: Toast.makeText(context, Strings.downloadUnavailable, Toast.LENGTH_SHORT).show()
		} else {
			error(
				this,
				"Cannot execute the action: the link is empty"
			)
		}
	}
}
