/*
 * Exposes a static entry point that turns the app's runtime values into the core dependency graph.
 * The caller passes create the build number, context, header providers, listeners and shared
 * services. create wraps them all in one CoreModule and hands it to CoreComponent2's builder. The
 * result is returned typed as CoreDependencies, so callers see only the accessors declared there.
 */
package ru.welrera.core.di

import android.content.Context
import app.appinfo.AppInfoRepository
import dagger.Component
import javax.inject.Provider
import javax.inject.Singleton
import ru.welrera.core.network.NetworkLogger
import ru.welrera.core.network.ErrorHandlingCallAdapterFactory.RxErrorHandler
import ru.welrera.core.network.interceptors.AccountBlockedInterceptor
import ru.welrera.core.network.interceptors.ActualMobileBuildInterceptor
import ru.welrera.core.network.interceptors.AuthInterceptor
import ru.welrera.core.network.interceptors.UpdateInProgressInterceptor

/**
 * Every binding comes from CoreModule, which needs constructor arguments, so the module is
 * supplied through the builder rather than created by Dagger.
 */
@Component(
    modules = [CoreModule::class]
)
@Singleton
interface CoreComponent : CoreDependencies {

    companion object {
            /**
             * JvmStatic lets Java callers write CoreComponent.create(...) without going through
             * Companion. Arguments are forwarded by position and several are Provider<String>, so
             * their order must match CoreModule's constructor exactly.
             */
            @JvmStatic
            fun create(
                currentActualMobileBuild: Int,
                context: Context,
                instanceIdProvider: Provider<String>,
                xTokenProvider: Provider<String>,
                companyIdProvider: Provider<String>,
                userIdProvider: Provider<String>,
                onAuthInterceptorFired: AuthInterceptor.AuthFiredListener,
                onAccountBlockedFireListener: AccountBlockedInterceptor.AccountBlockedListener,
                rxOnErrorHandler: RxErrorHandler,
                onOldVersionListener: ActualMobileBuildInterceptor.OldVersionListener,
                onUpdateInProgressListener: UpdateInProgressInterceptor.UpdateInProgressListener,
                appInfoRepository: AppInfoRepository,
                networkLogger: NetworkLogger,
                ibSdkCookieProvider: Provider<String>
            ): CoreDependencies = CoreComponent2.builder()
                    .module(
                        CoreModule(
                            currentActualMobileBuild,
                            context,
                            instanceIdProvider,
                            xTokenProvider,
                            companyIdProvider,
                            userIdProvider,
                            onAuthInterceptorFired,
                            onAccountBlockedFireListener,
                            rxOnErrorHandler,
                            onOldVersionListener,
                            onUpdateInProgressListener,
                            appInfoRepository,
                            networkLogger,
                            ibSdkCookieProvider
                        )
                    ).build()
    }
}
