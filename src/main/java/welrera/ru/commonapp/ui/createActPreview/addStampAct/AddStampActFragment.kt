/*
 * Bottom sheet that shows the signature and seal slots of an act and lets the user pick one to
 * add, clear one, or send both to the server. It is a thin Moxy view: on view creation it hands
 * its arguments to AddStampActPresenter, which pushes row states and image previews back through
 * the view interface. Choosing a slot closes the sheet with an ADD_STAMP_ACT_REQUEST result naming
 * the type. A finished upload closes it with a SUCCESSFULLY_ADDED_SEAL_OR_SIGNATURE_REQUEST result
 * holding the current uris. Views named second belong to the signature, and views named first
 * belong to the seal.
 */
package welrera.ru.commonapp.ui.createActPreview.addStampAct

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding.CoordinatorLayoutBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import javax.inject.Inject
import javax.inject.Provider
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.createActPreview.util.CroppedImageType
import welrera.ru.design.extensions.visibleOr
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.resources.DrawableRes2
import app.resources.ResourceIds2
import app.ui.sheet.BottomSheetMvpFragment

class AddStampActFragment : BottomSheetMvpFragment(), AddStampActView {
    private var binding: CoordinatorLayoutBinding? = null

    /**
     * Supplies the presenter instance for providePresenter, so it must be injected before Moxy
     * asks for a presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<AddStampActPresenter>

    @InjectPresenter
    lateinit var presenter: AddStampActPresenter
    /**
     * Read once, on first access, from the "params" key written by createArguments. API 33 and
     * later use the typed getSerializable, and older versions cast. Missing or wrong-typed
     * arguments throw IllegalArgumentException.
     */
    private val params: AddStampActParams by lazy<AddStampActParams> {
        arguments?.let(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            { it.getSerializable("params", AddStampActParams::class.java) as AddStampActParams? }
        } else {
            { it.getSerializable("params") as? AddStampActParams }
        })
            ?: throw IllegalArgumentException(getString(ResourceIds2.missing_params_error))
    }

    private fun requireBinding(): CoordinatorLayoutBinding = binding!!

    /**
     * Sends the chosen slot type under ADD_STAMP_ACT_BUNDLE through the presenter's bundle, then
     * closes the sheet.
     */
    private fun finishWithResult(typeAddingAct: CroppedImageType) {
        setFragmentResult("ADD_STAMP_ACT_REQUEST", presenter.createTypeBundle(typeAddingAct))
        dialog?.dismiss()
    }

    /**
     * A filled slot disables its add row, so tapping it no longer opens a chooser. Signature state
     * drives the second views and seal state drives the first views.
     */
    override fun setActionsEnabled(hasSeal: Boolean, hasSignature: Boolean) {
        with(requireBinding()) {
            secondLinearLayout.visibility = hasSignature.visibleOr(0)
            secondLinearLayout.isEnabled = !hasSignature
            secondFrameLayout.visibility = hasSignature.visibleOr(4)
            firstLinearLayout.visibility = hasSeal.visibleOr(0)
            firstLinearLayout.isEnabled = !hasSeal
            firstFrameLayout.visibility = hasSeal.visibleOr(4)
        }
    }

    /**
     * A null or missing file leaves the current image untouched. The bitmap is set only while
     * the view exists.
     */
    override fun showSignaturePreview(signatureFile: File?) {
        if (signatureFile != null && signatureFile.exists()) {
            Glide.with(this)
                .asBitmap()
                .load(signatureFile)
                .placeholder(DrawableRes2.placeholder)
                .fitCenter()
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        binding?.secondAppCompatImageView?.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Mirrors showSignaturePreview but writes into firstAppCompatImageView, with the same null and
     * missing-file handling.
     */
    override fun showSealPreview(sealIconUrl: File?) {
        if (sealIconUrl != null && sealIconUrl.exists()) {
            Glide.with(this)
                .asBitmap()
                .load(sealIconUrl)
                .placeholder(DrawableRes2.placeholder)
                .fitCenter()
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        binding?.firstAppCompatImageView?.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider is set when the presenter is
        // created.
        WelreraApplication.getComponent().asContext().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(savedInstanceState, 3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            CoordinatorLayoutBinding.inflate(getLayoutInflater(), container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireBinding()) {
            // Runs on every view creation, so a recreated view resets both uris to the argument
            // values and discards any clears made before.
            presenter.initFromParams(params)
            secondLinearLayout.setOnClickListener { finishWithResult(CroppedImageType.SIGNATURE) }
            firstLinearLayout.setOnClickListener { finishWithResult(CroppedImageType.SEAL) }
            secondImageView.setOnClickListener {
                // clearStamp only changes presenter state; the refresh that follows updates the
                // rows and previews. A cleared slot becomes a delete call on the next upload.
                presenter.clearStamp(CroppedImageType.SIGNATURE)
                presenter.refreshViewState()
            }
            firstImageView.setOnClickListener {
                presenter.clearStamp(CroppedImageType.SEAL)
                presenter.refreshViewState()
            }
            // Uploads present slots and deletes cleared ones; on success the presenter calls
            // hideLoading.
            actionButton.setOnClickListener { presenter.uploadStamps() }
        }
    }

    override fun hideLoading() {
        // Despite its name, this is the upload success path: it publishes the current uris and
        // dismisses the sheet.
        setFragmentResult("SUCCESSFULLY_ADDED_SEAL_OR_SIGNATURE_REQUEST", presenter.createSuccessBundle())
        dialog?.dismiss()
    }

    @ProvidePresenter
    fun providePresenter(): AddStampActPresenter {
        return presenterProvider.get()
    }

    companion object {
        /**
         * Stores params under the same "params" key that the lazy params property reads back.
         */
        fun createArguments(params: AddStampActParams): Bundle {
            return bundleOf("params" to params)
        }
    }
}
