/*
 * Extends the shared media chooser with a three-row layout whose rows start a camera permission
 * request, a gallery permission request or the file picker, all inherited from
 * MediaChooserFragment. The binding exists only between onCreateView and onDestroyView. The click
 * listeners are attached in onViewCreated, inside that window.
 */
package welrera.ru.commonapp.ui.createActPreview.actMediaChooser

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.RowsBinding
import welrera.ru.commonapp.ui.createActPreview.util.CroppedImageType
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment
import app.resources.ResourceIds2

class ActMediaChooserFragment : MediaChooserFragment() {
    private var binding: RowsBinding? = null
    private val params: CroppedImageType by lazy<CroppedImageType> {
        arguments?.let(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            { it.getSerializable("params", CroppedImageType::class.java) as CroppedImageType? }
        } else {
            { it.getSerializable("params") as? CroppedImageType }
        })
            ?: throw IllegalArgumentException(getString(ResourceIds2.missing_params_error))
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    private fun requireBinding(): RowsBinding = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(savedInstanceState, 3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RowsBinding.inflate(layoutInflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding()) {
            // Rows map in reverse order: the third row asks for camera permission, the second for
            // gallery and the first opens the file picker.
            defaultRowsItem3.setOnClickListener { requestCameraPermission() }
            defaultRowsItem2.setOnClickListener { requestGalleryPermission() }
            defaultRowsItem1.setOnClickListener { openFilePicker() }
        }
    }

    companion object
}
