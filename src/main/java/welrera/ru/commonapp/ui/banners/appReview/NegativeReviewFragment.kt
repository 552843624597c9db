/*
 * Bottom sheet that collects free-text feedback and hands it to its presenter. The submit button
 * is enabled only while the input has text, and tapping it passes that text to sendReview. When
 * the presenter reports success through onReviewed, three things happen: the host is told if it
 * implements ReviewDismissListener, the sheet closes, and a success banner thanks the user, by
 * first name when one is known.
 */
package welrera.ru.commonapp.ui.banners.appReview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.ButtonEditTextBinding
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import moxy.presenter.InjectPresenter
import app.ui.sheet.BottomSheetMvpFragment
import text.mask.BaseTextWatcher

/**
 * Bottom sheet that collects free-text feedback. The presenter sends it and calls onReviewed once
 * the send completes.
 */
class NegativeReviewFragment : BottomSheetMvpFragment(), NegativeReviewView {

    @InjectPresenter
    lateinit var presenter: NegativeReviewPresenter

    private var binding: ButtonEditTextBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; used outside
     * that window it throws.
     */
    private val safeBinding get() = binding!!

    private var listener: ReviewDismissListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only hosts that implement the interface are notified; otherwise listener stays null and
        // onReviewed skips it.
        if (context is ReviewDismissListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog(
        savedInstanceState,
        BottomSheetBehavior.STATE_EXPANDED
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonEditTextBinding.inflate(inflater, container, false)

        return safeBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not hold the view tree after it is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        safeBinding.footer.background.level = 1
        safeBinding.button.setOnClickListener(::onSubmitClicked)
        safeBinding.input.addTextChangedListener(object: BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Empty text disables submission, so typing and then deleting every character
                // turns the button off again.
                safeBinding.button.isEnabled = editable.length > 0
            }
        })
    }

    override fun onReviewed(name: String?) {
        listener?.onReviewSent()
        // The banner is then built from requireContext, so this path relies on the fragment still
        // being attached when the presenter calls back.
        dialog?.dismiss()
        showThanksBanner(name)
    }

    private fun onSubmitClicked(view: View) {
        presenter.sendReview(safeBinding.input.text.toString())
    }


    private fun showThanksBanner(name: String?) {
        // A null name, such as when no user info is stored, gives the title without a name.
        val title = if (name != null) "Спасибо за ваш отзыв, $name!"
        else "Спасибо за ваш отзыв!"

        val text = "Мы учтём его и свяжемся с вами, если возникнут дополнительные вопросы."
        val context = requireContext()

        NotificationBanner(context)
                .Builder()
                .apply {
                    setType(NotificationBannerView.NotificationType.SUCCESS)
                    setMessage(text)
                    setTitle(title)
                    show(true)
                }
    }
}
