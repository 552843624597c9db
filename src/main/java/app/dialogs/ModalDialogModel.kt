/*
 * Holds every setting ModalDialog reads in onCreate: a null field hides the matching view or
 * button, and the three flags default to false.
 */
package app.dialogs

import android.content.DialogInterface
import android.view.View

/**
 * The Builder has already turned empty strings into null when filling this model. A null
 * headerGravity makes the header fall back to centered horizontally.
 */
data class ModalDialogModel(
    val image: Int? = null,
    val header: String? = null,
    val headerGravity: Int? = null,
    val mainText: String? = null,
    val notes: String? = null,
    val customView: View? = null,
    val primaryButtonText: String? = null,
    val primaryButtonOnClickListener: DialogInterface.OnClickListener? = null,
    val positiveButtonText: String? = null,
    val positiveButtonOnClickListener: DialogInterface.OnClickListener? = null,
    val negativeButtonText: String? = null,
    val negativeButtonOnClickListener: DialogInterface.OnClickListener? = null,
    val secondaryButtonText: String? = null,
    val secondaryButtonOnClickListener: DialogInterface.OnClickListener? = null,
    val isCancelable: Boolean = false,
    val centerAlign: Boolean = false,
    val showProgress: Boolean = false
)
