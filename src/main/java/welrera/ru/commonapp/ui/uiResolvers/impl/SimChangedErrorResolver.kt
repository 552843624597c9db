/*
 * Opens the SIM-changed warning dialog for ContractValidation API errors whose message is "sms" in
 * any letter case.
 */
package welrera.ru.commonapp.ui.uiResolvers.impl

import androidx.fragment.app.FragmentActivity
import messaging.ErrorResolver
import welrera.ru.commonapp.ui.simChangedWarning.SimChangedWarningDialogFragment
import ru.welrera.core.network.error.ApiError
import java.lang.ref.WeakReference

class SimChangedErrorResolver(fragmentActivity: @JvmSuppressWildcards FragmentActivity) : ErrorResolver {

    private val activity: WeakReference<FragmentActivity> = WeakReference(fragmentActivity)

    override fun resolve(e: Throwable) {
        val activity = activity.get()
        // The activity is null if it has been collected, and it is passed to
        // SimChangedWarningDialogFragment.show as is.
        SimChangedWarningDialogFragment.show(activity)
    }

    override fun canHandle(e: Throwable): Boolean {
        // lowercase() makes the match case-insensitive, so "SMS" and "Sms" both match; a null
        // message never matches.
        return e is ApiError && e.matchesExceptionType("ContractValidation") && e.message?.lowercase() == "sms"
    }
}
