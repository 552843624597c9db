/*
 * Bottom sheet that asks the user to rate the app in the store. Rate opens the store listing and
 * sets openedStore; Later records a "not now" event and closes the sheet. Every dismissal goes
 * through onDismiss. There, openedStore decides whether the presenter marks the app as rated or
 * schedules a reminder.
 */
package welrera.ru.commonapp.ui.banners.appReview

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.PositiveReviewBinding
import moxy.presenter.InjectPresenter
import app.ui.sheet.BottomSheetMvpFragment

class PositiveReviewFragment : BottomSheetMvpFragment() {

    @InjectPresenter
    lateinit var presenter: PositiveReviewPresenter

    private var binding: PositiveReviewBinding? = null
    private val safeBinding get() = binding!!

    /**
     * Set before the store is launched, so the dismiss in openStoreRating's finally block already
     * sees it as true.
     */
    private var openedStore = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog(
            savedInstanceState,
            BottomSheetBehavior.STATE_EXPANDED
    )

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = PositiveReviewBinding.inflate(inflater, container, false)

        return safeBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * This also runs for swipe-down or outside-tap dismissals, which are treated the same as Later
     * and schedule a reminder.
     */
    override fun onDismiss(dialog: DialogInterface) {
        handleDismiss()

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        safeBinding.footer.background.level = 1
        safeBinding.rateButton.setOnClickListener(::onRateClick)
        safeBinding.laterButton.setOnClickListener(::onLaterClick)
    }

    private fun handleDismiss() {
        if (!openedStore) presenter.scheduleReminder()
        else presenter.markRatedInStore()
    }

    private fun onRateClick(view: View) {
        openStoreRating()
    }

    private fun onLaterClick(view: View) {
        onNoThanksClick()
    }

    private fun onNoThanksClick() {
        presenter.trackNotNow()
        dialog?.dismiss()
    }

    private fun openStoreRating() {
        presenter.trackRatingOpened()
        openedStore = true

        val context = requireContext()
        val appPackageName = context.packageName

        // The market scheme opens the store app; if no activity handles it, the web listing is
        // tried instead.
        try {
            startActivity(
                    Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)))
        } finally {
            // Runs after either launch and closes the sheet, which triggers markRatedInStore
            // through onDismiss.
            dialog?.dismiss()
        }
    }

    companion object {

        /**
         * Factory with no arguments, because the fragment needs no bundle.
         */
        fun create() = PositiveReviewFragment()
    }
}
