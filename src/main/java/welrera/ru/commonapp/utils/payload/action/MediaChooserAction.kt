/*
 * Opens the media chooser sheet over an AppCompatActivity, allowing multiple selection of any file
 * type; other contexts only log an error. The sources offered come from the constructor array,
 * which by default holds taking a photo, picking from the gallery and picking a file.
 */
package welrera.ru.commonapp.utils.payload.action

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import welrera.ru.commonapp.ui.mediaChooser.FileType
import welrera.ru.commonapp.ui.mediaChooser.MediaChoice
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import logging.error

class MediaChooserAction(
	private val fileSourceType: Array<MediaChoice> = arrayOf(
		MediaChoice.MAKE_PHOTO,
		MediaChoice.GET_PHOTO_FROM_GALLERY,
		MediaChoice.GET_FILE
	)
) : PayloadAction {

	override fun execute(text: String, context: Context, controller: NavController?) {
		when (context) {
			is AppCompatActivity -> {
				// A new fragment is built on each call with the same fixed request code; the text
				// and controller arguments are ignored.
				val mediaChooserFragment = MediaChooserFragment
					.newInstance(
						requestCode = "chat_file_request_code",
						multipleSelection = true,
						fileType = FileType.ANY,
						choicesType = fileSourceType
					)
				mediaChooserFragment.show(context.supportFragmentManager, "MediaChooserFragment")
			}
			else -> error(this, "Cannot execute the action: the context is not an Activity")
		}
	}
}
