/*
 * Dagger bindings for the push pipeline: the notifier feeds the message mapper, and the executor
 * gets the token manager, action results, icon badges and Gson. No method is scoped, so each
 * injection builds fresh instances.
 */
package welrera.ru.commonapp.service.push

import app.analytics6.CommandListener
import android.content.Context
import app.badge.AppIconBadgeManager
import app.provider2.ChatStateProvider
import com.google.gson.Gson
import app.company.CompanyManager
import dagger.Module
import dagger.Provides
import welrera.ru.commonapp.service.push.impl.PushCommandHandler
import welrera.ru.commonapp.service.push.impl.PushNotifier
import app.push.handler.PushHandlerFactory
import push.mapper.PushMessageMapper
import app.transaction2.ActionResultRepository

@Module
class PushModule {
    /**
     * The PushNotificator argument comes from createNotificator below, so the mapper always uses a
     * PushNotifier.
     */
    @Provides
    fun createCommandFactory(
        appContext: Context,
        notificator: PushNotificator,
        changeCompanyService: CompanyManager,
        analyticsTracker: CommandListener,
        chatStateObserver: ChatStateProvider,
    ): PushMessageMapper = PushHandlerFactory(
        appContext,
        notificator,
        changeCompanyService,
        analyticsTracker,
        chatStateObserver
    )

    /**
     * Unscoped, so every request, including the mapper's, gets a new PushNotifier.
     */
    @Provides
    fun createNotificator(
        appContext: Context
    ): PushNotificator = PushNotifier(appContext)

    @Provides
    fun createPushCommandExecutor(
        pushSession: FcmTokenManager,
        signCodeManager: ActionResultRepository,
        appIconBadgeManager: AppIconBadgeManager,
        gson: Gson
    ): PushCommandExecutor = PushCommandHandler(
        pushSession,
        signCodeManager,
        appIconBadgeManager,
        gson
    )
}
