/*
 * Shows one shared indeterminate progress dialog only after a short wait and keeps a visible one
 * up a little longer when it is hidden. The companion holds the single current dialog, the
 * handler, the one pending runnable and the cancelled flag. show() builds a dialog and posts
 * showIfNotCancelled after DELAY. dismiss() sets cancelled, drops the pending runnable, then
 * closes at once or after DELAY_DISMISS. Each instance also observes its context's lifecycle when
 * it can, so ON_STOP closes it, and cancel() clears the pending callback.
 */
package welrera.ru.commonapp.ui.loading

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.resources.ResIdsPrimary
import app.resources.ResIdsTextual

class LoadingDialog(context: Context) : ProgressDialog(context, ResIdsTextual.loadingDialogStyle), LifecycleObserver {

    private val contextName: String = context::class.java.name

    companion object {

        /**
         * Wait before the dialog appears; if dismiss() comes at 500 ms, the posted runnable is
         * removed and nothing is ever shown.
         */
        private const val DELAY: Long = 800
        /**
         * Extra time a visible dialog stays up: shown at 800 ms and dismissed at 1000 ms, it
         * closes at 1500 ms.
         */
        private const val DELAY_DISMISS: Long = 500
        private var handler: Handler = Handler()
        /**
         * Only one runnable is tracked at a time, either a pending show or a pending dismiss, so
         * removing it cancels whichever is queued.
         */
        private var dismissRunnable: Runnable? = null

        /**
         * Set by every dismissal path and by cancel(), and cleared only when show() schedules a
         * new dialog, so a show runnable that fires late does nothing.
         */
        private var cancelled = false

        /**
         * One dialog for the whole app; every companion method reads or replaces this reference.
         */
        private var currentDialog: LoadingDialog? = null

        private fun dismissNow() {
            cancelled = true
            dismissRunnable?.let { handler.removeCallbacks(it) }
            currentDialog?.let { dialog ->
                if (dialog.isShowing) dialog.dismiss()
                currentDialog = null
            }
        }

        private fun showIfNotCancelled() {
            try {
                if (cancelled) return
                currentDialog?.let { dialog ->
                    val context = dialog.context
                    // A themed context wraps the Activity, so one level is unwrapped; any other
                    // non-Activity context throws here and is swallowed by the catch below.
                    val activity = if (context is ContextThemeWrapper) {
                        context.baseContext as Activity
                    } else {
                        context as Activity
                    }
                    // Showing a window for an Activity that is finishing or destroyed would throw,
                    // so the dialog is silently skipped.
                    if (activity.isDestroyed || activity.isFinishing) return
                    currentDialog?.show()
                }
            } catch (ignored: Exception) {
            }
        }

        // The dialog only appears if loading is still going on after DELAY
        fun show(context: Context?) {
            context?.let { ctx ->
                val locationsDialog = currentDialog
                // An existing dialog is closed and dropped, and the recursive call then starts a
                // fresh 800 ms wait with a new dialog for ctx.
                if (null == locationsDialog) {
                    currentDialog = LoadingDialog(ctx)
                    currentDialog?.setCancelable(true)
                    dismissRunnable = Runnable { showIfNotCancelled() }
                    cancelled = false
                    handler.postDelayed(dismissRunnable!!, DELAY)
                } else {
                    if (locationsDialog.isShowing) {
                        locationsDialog.dismiss()
                    }
                    currentDialog = null
                    show(ctx)
                }
            }
        }

        private fun dismissSafely() {
            try {
                dismissNow()
            } catch (ignored: Exception) {
            }
        }

        // A visible dialog stays a little longer so that it does not just flash
        fun dismiss() {
            cancelled = true
            dismissRunnable?.let { handler.removeCallbacks(it) }
            // A dialog that is not yet visible is closed at once; a visible one goes through
            // dismissSafely after DELAY_DISMISS.
            currentDialog?.let { dialog ->
                if (dialog.isShowing) {
                    dismissRunnable = Runnable { dismissSafely() }
                    handler.postDelayed(dismissRunnable!!, DELAY_DISMISS)
                } else {
                    dismissNow()
                }
            }
        }

        private const val tag: String = "Loader"
    }

    /**
     * Back-press cancellation is possible because show() makes the dialog cancelable; clearing the
     * pending runnable keeps a queued callback from acting on it afterwards.
     */
    override fun cancel() {
        cancelled = true
        dismissRunnable?.let { handler.removeCallbacks(it) }
        super.cancel()
    }

    /**
     * Runs on the owner's ON_STOP, so the dialog is closed as soon as the Activity leaves the
     * screen.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onDestroyActivity() {
        dismissNow()
    }

    init {
        configureProgress()
        // Only LifecycleOwner contexts get this automatic close; with any other context the caller
        // must call dismiss().
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun show() {
        super.show()
        // The custom layout is set after super.show(), so it replaces the default progress
        // content.
        setContentView(
            LayoutInflater.from(context)
                .inflate(ResIdsPrimary.loadingDialogLayout, null)
        )
    }

    private fun configureProgress() {
        // The companion's show() sets this back to cancelable right after construction.
        setCancelable(false)
        isIndeterminate = true
    }
}
