/*
 * Shows a bottom sheet dialog with an optional title above a content layout, both described by a
 * BottomSheetConfig passed in the fragment arguments. onCreate applies the sheet style and reads
 * the config. onCreateView inflates the shared frame, sets up the title and inflates the content
 * layout into its fl_content container. onViewCreated then hands that container to subclasses.
 * Each time the dialog is shown, the sheet is forced open and set to skip its collapsed state;
 * subclasses may override the title and layout getters instead of relying on the config.
 */
package bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.swipe.BottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uikit.R

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null.
     */
    private val binding get() = _binding!!

    protected open fun getTitleText(): CharSequence {
        // A string resource wins over the plain title; with neither set the result is empty, which
        // hides the title view in setupViews.
        return config.titleRes?.let { btRes -> resources.getString(btRes) } ?: config.title
    }

    /**
     * Placeholder with layout 0 until onCreate replaces it with the config from arguments.
     */
    private var config: BottomSheetConfig = BottomSheetConfig(0)

    protected open fun getContentLayoutId(): Int {
        return config.contentLayoutRes
    }

    companion object {

        fun newInstance(config: BottomSheetConfig): BaseBottomSheetFragment {
            val bundle = Bundle().apply {
                putSerializable("EXT_CONFIG", config)
            }

            return BaseBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun loadConfig(): BottomSheetConfig {
        return if (arguments != null) {
            // If arguments exist but lack the key, the current config is kept.
            requireArguments().getSerializable("EXT_CONFIG") as BottomSheetConfig? ?: config
        } else {
            BottomSheetConfig(0)
        }
    }

    private fun inflateContent(container: ViewGroup) {
        // attachToRoot is true, so the content is added directly to the container and nothing is
        // returned for later use.
        LayoutInflater.from(requireContext()).inflate(getContentLayoutId(), container, true)
    }

    protected open fun onContentViewCreated(contentView: View) {}

    private fun setupViews() {
        binding.title.isVisible = getTitleText().isNotEmpty()
        bindTitle()
        bindTitleSize()
    }

    private fun configureSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet as FrameLayout).apply {
                // Opens fully expanded; skipCollapsed makes a downward drag go straight to hidden
                // instead of stopping half open.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isHideable = true
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The behavior is set up on every show, using the dialog's design_bottom_sheet view.
        dialog.setOnShowListener {
            configureSheet(it)
        }

        return dialog
    }

    override fun onDestroyView() {
        // The binding is dropped before super so the fragment keeps no views after they are
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    private fun bindTitle() {
        binding.title.text = getTitleText()
    }

    private fun bindTitleSize() {
        config.titleTextSize?.let {
            binding.title.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(it)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ActionSheet)
        // Must run before onCreateView, which reads config for the title and the content layout.
        config = loadConfig()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetBinding.inflate(inflater, container, false)
        setupViews()
        inflateContent(binding.root.findViewById(R.id.fl_content))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val contentView = view.findViewById<View>(R.id.fl_content)
        onContentViewCreated(contentView)
    }
}
