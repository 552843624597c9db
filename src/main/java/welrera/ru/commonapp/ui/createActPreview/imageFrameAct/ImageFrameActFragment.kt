/*
 * Shows a signature or seal image in a framing view, lets the user frame it and save it, then
 * returns the result to the caller. onViewCreated reads an ImageFrameActResult from the "params"
 * argument, which createArguments writes, and passes it to viewModel.initFromArgs. Each emitted
 * state draws the preview and picks the title and button texts by image type. The secondary button
 * opens a photo-only media chooser. The primary button exports the framed image, stores its uri in
 * the view model, posts viewModel.saveState() under "IMAGE_FRAME_ACT_REQUEST" and closes the
 * screen.
 */
package welrera.ru.commonapp.ui.createActPreview.imageFrameAct

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope

import app.resources.ResIdsPrimary
import app.resources.ResourceIds2

import by.kirich1409.viewbindingdelegate.viewBinding

import common.ComponentUtils

import java.io.Serializable

import kotlinx.coroutines.launch

import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentImageFrameActBinding
import welrera.ru.commonapp.ui.createActPreview.util.CroppedImageType
import welrera.ru.commonapp.ui.mediaChooser.FileType
import welrera.ru.commonapp.ui.mediaChooser.MediaChoice
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment

class ImageFrameActFragment : MvvmFragment<Any, ImageFrameActViewState, ImageFrameActViewModel>(
    ResIdsPrimary.fragment_image_frame_act,
) {
    override fun getViewModelClass() = ImageFrameActViewModel::class.java

    /**
     * BindingFactory binds the view the fragment has already inflated, so the binding only works
     * while that view exists.
     */
    private val binding by viewBinding(
        BindingFactory(),
        ComponentUtils.viewDestroyedCallback(),
    )

    /**
     * Injects this fragment's dependencies from the application-wide component.
     */
    override fun onPrepare() {
        val component = WelreraApplication.component

        component.imageFrameActComponent().inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and later use the typed getSerializable; older versions cast with as?, so a value
        // of the wrong type becomes null there.
        val params =
            arguments?.let {
                val serializable: Serializable? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable("params", ImageFrameActResult::class.java)
                    } else {
                        it.getSerializable("params") as? ImageFrameActResult
                    }
                serializable as ImageFrameActResult?
            }

        // Missing params are fatal. The save listener is only wired once the view model has been
        // initialised from them.
        params?.let {
            viewModel.initFromArgs(it)
            with(binding) {
                primaryButton.setOnClickListener(::onSaveClick)
            }
        } ?: throw IllegalArgumentException("no ImageFrameActResult")
    }

    override fun onState(state: ImageFrameActViewState) {
        renderState(state)
    }

    @SuppressLint("CommitTransaction")
    private fun renderState(state: ImageFrameActViewState) {
        showStampPreview(state)
        bindViews(state)
    }

    private fun showStampPreview(state: ImageFrameActViewState) {
        with(binding) {
            // This holds the file's extension, not a File.
            val file = state.file?.extension
            // The preview is drawn only when both the bitmap and the file extension are present.
            if (state.imageBitmap != null && file != null) {
                imageFrameView.setImage(state.imageBitmap, state.typeAddingAct, file)
            }
        }
    }

    private fun bindViews(state: ImageFrameActViewState) {
        // NONE leaves the title and button text empty. SEAL, for example, shows the seal title and
        // seal button label.
        val title = when (state.typeAddingAct) {
            CroppedImageType.SIGNATURE -> getString(ResourceIds2.generate_act_logo_frame_title_signature)
            CroppedImageType.SEAL -> getString(ResourceIds2.generate_act_logo_frame_title_seal)
            CroppedImageType.NONE -> ""
        }
        val buttonName = when (state.typeAddingAct) {
            CroppedImageType.SIGNATURE -> getString(ResourceIds2.generate_act_logo_frame_button_signature)
            CroppedImageType.SEAL -> getString(ResourceIds2.generate_act_logo_frame_button_seal)
            CroppedImageType.NONE -> ""
        }

        with(binding) {
            // Listeners are set again on every render, so the secondary button's lambda always
            // captures the latest state and its image type.
            toolbar.setNavigationOnClickListener(::onNavigationClick)
            titleText.setText(title)
            secondaryButton.setText(buttonName)
            secondaryButton.setOnClickListener {
                onAddMediaClick(state)
            }
        }
    }

    private fun onNavigationClick(view: View) {
        // Going back this way sets no fragment result. Only closeWithResult posts one.
        this.requireActivity().onBackPressed()
    }

    private fun onAddMediaClick(state: ImageFrameActViewState) {
        openActMediaChooser(state.typeAddingAct)
    }

    private fun onSaveClick(view: View) {
        with(binding) {
            // The export is a suspend call in the fragment's lifecycleScope. If it yields no uri,
            // a toast appears and the screen stays open.
            lifecycleScope.launch {
                val uri = imageFrameView.exportActImage()

                if (uri == null) {
                    Toast.makeText(requireContext(), "Ошибка сохранения изображения", Toast.LENGTH_SHORT).show()
                } else {
                    // The uri must be stored before closeWithResult reads viewModel.saveState().
                    viewModel.setCroppedUri(uri)

                    closeWithResult()
                }
            }
        }
    }

    private fun openActMediaChooser(typeAddingAct: CroppedImageType) {
        lifecycleScope.launch {
            // Signature and seal use separate request keys. NONE yields an empty key.
            val requestKey = when (typeAddingAct) {
                CroppedImageType.SIGNATURE -> "file_act_signature_request_code_image_frame"
                CroppedImageType.SEAL -> "file_act_seal_request_code_image_frame"
                CroppedImageType.NONE -> ""
            }

            // The chooser is limited to the MAKE_PHOTO choice.
            val mediaChooser = MediaChooserFragment.newInstance(
                requestKey,
                false,
                FileType.ANY,
                choicesType = arrayOf(MediaChoice.MAKE_PHOTO),
            )

            mediaChooser.show(
                childFragmentManager,
                "",
            )
        }
    }

    private fun closeWithResult() {
        // The result is posted before the screen closes, under the key the caller listens on.
        setFragmentResult(
            "IMAGE_FRAME_ACT_REQUEST",
            viewModel.saveState(),
        )
        navigationManager.close(this)
    }

    companion object {
        /**
         * The "params" key must match the one onViewCreated reads.
         */
        fun createArguments(paramsData: ImageFrameActResult): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("params", paramsData)
            return bundle
        }
    }

    class BindingFactory : Function1<Fragment, FragmentImageFrameActBinding> {
        override fun invoke(fragment: Fragment): FragmentImageFrameActBinding {
            return FragmentImageFrameActBinding.bind(fragment.requireView())
        }
    }
}
