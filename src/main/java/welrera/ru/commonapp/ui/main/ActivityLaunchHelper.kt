/*
 * Reads the launching Intent and the top fragment to tell whether a PIN or authorization screen is
 * in front and whether authorization can end early. The ALLOW_ANONYMOUS extra gates both
 * handleDeepLink and handleAnonymousIntent. When either one fires, it casts the activity to
 * AuthNavigation and calls finishAuth, so the activity passed in must implement that interface or
 * the cast throws.
 */
package welrera.ru.commonapp.ui.main

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import security.PinRequirement
import auth.AuthorizationScreen

class ActivityLaunchHelper {
    fun isSpecialFragment(topFragment: Fragment?): Boolean {
        return (topFragment is PinRequirement)
    }

    fun isAnonymousAllowed(topFragment: Fragment?, activity: Activity): Boolean {
        val intent = activity.getIntent()
        // True only when the top fragment is an AuthorizationScreen and the intent does not set
        // ALLOW_ANONYMOUS to true. A missing extra counts as false.
        return (topFragment is AuthorizationScreen) && (intent != null) && !intent.getBooleanExtra("ALLOW_ANONYMOUS", false)
    }

    fun handleDeepLink(activity: Activity) {
        val intent = activity.getIntent()
        val isAnonymousAllowed = (intent != null) && intent.getBooleanExtra("ALLOW_ANONYMOUS", false)
        // On API 33 and up the typed getParcelableExtra overload is used; older releases use the
        // deprecated untyped call, where the safe cast yields null for a parcelable that is not a
        // Uri.
        val deepLinkData: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra<Uri?>("DEEP_LINK_DATA", Uri::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable?>("DEEP_LINK_DATA") as? Uri
        }
        val payload = intent.getBundleExtra("PAYLOAD")

        if (isAnonymousAllowed && ((deepLinkData != null) || (payload != null))) {
            (activity as AuthNavigation).finishAuth()
        }
    }

    fun handleAnonymousIntent(activity: Activity) {
        if (activity.getIntent().getBooleanExtra("ALLOW_ANONYMOUS", false)) {
            (activity as AuthNavigation).finishAuth()
        }
    }

    companion object {
    }
}
