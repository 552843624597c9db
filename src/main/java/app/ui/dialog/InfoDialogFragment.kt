/*
 * Shows a fixed info layout in a bottom sheet; it takes no arguments and holds no view logic of
 * its own.
 */
package app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.ResIdsPrimary
import app.ui.sheet.BottomSheetMvpFragment

class InfoDialogFragment :
    BottomSheetMvpFragment() {

    /**
     * Dialog creation is delegated to the base class, with 3 passed through to createDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            createDialog(savedInstanceState, 3)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(ResIdsPrimary.info_dialog, container, false)

    companion object {

        // Takes no arguments, so no Bundle is set.
        fun newInstance() = InfoDialogFragment()
    }
}
