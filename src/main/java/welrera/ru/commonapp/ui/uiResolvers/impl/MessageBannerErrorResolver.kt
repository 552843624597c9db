/*
 * Shows a warning NotificationBanner for API errors of type BlockOperationsByPassportExpired, with
 * an action that opens the messages screen for the error's task. The activity is held through a
 * weak reference, so the banner is only built while the activity is still reachable.
 */
package welrera.ru.commonapp.ui.uiResolvers.impl

import androidx.fragment.app.FragmentActivity
import resources.ResIdsInt
import messaging.ErrorResolver
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import ru.welrera.core.network.error.ApiError
import navigation3.DashboardScreen
import java.lang.ref.WeakReference

class MessageBannerErrorResolver(fragmentActivity: @JvmSuppressWildcards FragmentActivity) : ErrorResolver {

    private val activity: WeakReference<FragmentActivity> = WeakReference(fragmentActivity)

    override fun resolve(e: Throwable) {
        // The cast succeeds only for ApiError instances, and canHandle accepts nothing else.
        val error = e as ApiError
        // A missing info or taskId becomes an empty string, which is still passed on as the
        // messages screen argument.
        val taskId = error.info?.taskId ?: ""
        activity.get()?.run {
            NotificationBanner(this)
                .Builder()
                .apply {
                    setType(NotificationBannerView.NotificationType.WARNING)
                    setMessage(error.defaultText.toString())
                    setActionLabel(this@run.getString(ResIdsInt.openChatAction))
                    // The callback captures taskId now; openMessages reads the activity again when
                    // the action is tapped and casts it to DashboardScreen, so the host activity
                    // must implement that type.
                    setActionCallback { openMessages(taskId) }
                    show(animate = true)
                }
        }
    }

    override fun canHandle(e: Throwable): Boolean {
        return e is ApiError
                && e.matchesExceptionType("BlockOperationsByPassportExpired")
    }

    private fun openMessages(taskId: String) {
        (activity.get() as DashboardScreen).navigateWithArgs(MessagesFragment.ARGS(taskId))
    }
}
