/*
 * Shows the given bottom sheet dialog fragment when the action runs, using the support fragment
 * manager of an AppCompatActivity context; any other context only logs an error and nothing is
 * shown.
 */
package welrera.ru.commonapp.utils.payload.action

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import logging.error
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welrera.ru.commonapp.utils.payload.action.common.LinkClickLogger
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction

class BottomSheetAction(
	private val fragment: BottomSheetDialogFragment,
	private val clickLogger: LinkClickLogger? = null,
) : PayloadAction {

	override fun execute(text: String, context: Context, controller: NavController?) {
		when (context) {
			is AppCompatActivity -> {
				// The optional logger is told of the click, with no arguments, before the sheet is
				// shown; without a logger nothing is recorded.
				clickLogger?.onLinkClicked()
				fragment.show(context.supportFragmentManager, fragment.javaClass.name)
			}
			else -> error(this, "Cannot execute the action: the context is not an Activity")
		}
	}
}
