/*
 * A read-only bottom sheet that shows the details of one PointInfo taken from its arguments. It
 * sets the name as the subtitle, a title chosen by point type and, for internet acquiring, the
 * site when one is present. There is no view model, so everything is rendered once in
 * onViewCreated. Sheet expansion happens in the show listener, as in the bind dialog.
 */
package welrera.ru.commonapp.ui.sbp.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.TripleTextBinding
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import resources.Ids
import resources.Strings
import resources.Styles
import app.evmeren.registration.PointInfo

class EvmeRenDetailsDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, Styles.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            setupBottomSheet(dialogInterface)
        }
        return dialog
    }

    private var binding: TripleTextBinding? = null
    /**
     * This accessor is valid only between onCreateView and onDestroyView, and it throws
     * NullPointerException outside that window.
     */
    private val _binding: TripleTextBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TripleTextBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from keeping destroyed views alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and above the typed lookup is used, and older versions cast with as?. Absent
        // arguments or a null value throw IllegalArgumentException.
        val params: PointInfo = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    PARAM_POINT,
                    PointInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(PARAM_POINT) as? PointInfo
            }
        } ?: throw IllegalArgumentException("no PointDetailsParams")

        _binding.subtitleView.text = params.name

        // MODULKASSA hides the value row. INTERNET_ACQUIRING shows the site unless it is null or
        // empty, so "" hides the row too. Other types leave the title and value as the layout
        // defines them.
        when(params.pointType) {
            PointInfo.PointType.MODULKASSA -> {
                _binding.titleView.setText(Strings.modulkassa)
                _binding.valueView.hide()
            }
            PointInfo.PointType.INTERNET_ACQUIRING -> {
                _binding.titleView.setText(Strings.internet_acquiring)
                if (params.site.isNullOrEmpty()) {
                    _binding.valueView.hide()
                } else {
                    _binding.valueView.show()
                    _binding.valueView.text = params.site
                }
            }
            else -> {

            }
        }
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // The !! assumes the dialog's layout contains this frame.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(Ids.design_bottom_sheet)!!
        // The sheet opens fully expanded. skipCollapsed with isHideable makes a downward drag hide
        // it rather than collapse it.
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
        BottomSheetBehavior.from(bottomSheet).isHideable = true
    }

    companion object {

        private const val PARAM_POINT = "ARG_PARAMS"

        /**
         * Callers set this bundle as arguments before showing the dialog, because onViewCreated
         * throws without it.
         */
        fun createArguments(params: PointInfo): Bundle {
            return bundleOf(PARAM_POINT to params)
        }

    }
}
