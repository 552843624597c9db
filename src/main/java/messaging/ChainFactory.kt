/*
 * Assembles the ordered resolvers for a screen and returns the unfinished builder, so callers may
 * add more before build appends the generic message resolver. A root-view resolver comes first,
 * activity-bound resolvers follow only when an activity is given, then access-denied and signer
 * resolvers. Since the chain uses the first resolver whose canHandle accepts an error, this order
 * sets precedence.
 */
package messaging

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.ui.uiResolvers.impl.AccessDeniedErrorResolver
import welrera.ru.commonapp.ui.uiResolvers.impl.ObsoleteAppVersionErrorResolver
import welrera.ru.commonapp.ui.uiResolvers.impl.OfflineErrorResolver
import welrera.ru.commonapp.ui.uiResolvers.impl.PaymentRequiredErrorResolver
import welrera.ru.commonapp.ui.uiResolvers.impl.RootViewErrorResolver
import welrera.ru.commonapp.ui.uiResolvers.impl.SessionErrorResolver
import welrera.ru.commonapp.ui.uiResolvers.impl.SimChangedErrorResolver
import welrera.ru.commonapp.ui.uiResolvers.impl.UnauthorizedErrorResolver

class ChainFactory(
    private val processManager: ProcessManagerFacade,
    private val app: WelreraApplication,
    private val gson: Gson
) {

    fun build(activity: FragmentActivity?, rootView: View): ResolverChain.Builder {
        val builder = ResolverChain.Builder(rootView)
            .add(RootViewErrorResolver(rootView, processManager, app))

        // AccessDeniedErrorResolver sits ahead of SignerErrorResolver, so any error both accept
        // goes to the former.
        return addActivityResolvers(builder, activity)
            .add(AccessDeniedErrorResolver(rootView))
            .add(SignerErrorResolver(rootView))
    }

    private fun addActivityResolvers(
        builder: ResolverChain.Builder,
        activity: FragmentActivity?
    ): ResolverChain.Builder {
        // With a null activity these six resolvers are skipped and the builder is returned
        // unchanged.
        return if (activity != null) builder
            .add(SimChangedErrorResolver(activity))
            .add(SessionErrorResolver(activity))
            .add(OfflineErrorResolver(activity, app))
            .add(UnauthorizedErrorResolver(activity, processManager, app))
            .add(ObsoleteAppVersionErrorResolver())
            .add(PaymentRequiredErrorResolver(activity, gson))
        else builder
    }
}
