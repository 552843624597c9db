/*
 * Sets the four injected fields of a PushMessagingService from Dagger Providers. injectMembers
 * calls get on each Provider and passes the value to a static inject method that assigns one field
 * directly. Because of that direct assignment, those fields must be visible within this package.
 * The static methods can also set a single field on their own.
 */
package welrera.ru.commonapp.service.push;

import push.mapper.PushMessageMapper;
import welrera.ru.commonapp.core.DeviceTokenStore;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PushReceiverMembersInjector implements MembersInjector<PushMessagingService> {

    private final Provider<PushMessageMapper> pushProvider;

    /**
     * The FcmTokenManager from this Provider is stored in the service's pushSession field.
     */
    private final Provider<FcmTokenManager> tokenManagerProvider;

    private final Provider<PushCommandExecutor> serviceProvider;

    /**
     * Its value goes into deviceTokenProvider; FcmTokenManager also takes a DeviceTokenStore, so
     * whether both share one store depends on that binding.
     */
    private final Provider<DeviceTokenStore> tokenSourceProvider;

    public PushReceiverMembersInjector(Provider<PushMessageMapper> pushProvider, Provider<FcmTokenManager> tokenManagerProvider, Provider<PushCommandExecutor> serviceProvider, Provider<DeviceTokenStore> tokenSourceProvider) {
        this.pushProvider = pushProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.serviceProvider = serviceProvider;
        this.tokenSourceProvider = tokenSourceProvider;
    }

    public static MembersInjector<PushMessagingService> create(Provider<PushMessageMapper> pushProvider, Provider<FcmTokenManager> tokenManagerProvider, Provider<PushCommandExecutor> serviceProvider, Provider<DeviceTokenStore> tokenSourceProvider) {
        return new PushReceiverMembersInjector(pushProvider, tokenManagerProvider, serviceProvider, tokenSourceProvider);
    }

    public static void injectPush(PushMessagingService pushMessagingService, PushMessageMapper push) {
        pushMessagingService.commandFactory = push;
    }

    public static void injectTokenSource(PushMessagingService pushMessagingService, DeviceTokenStore tokenSource) {
        pushMessagingService.deviceTokenProvider = tokenSource;
    }

    public static void injectService(PushMessagingService pushMessagingService, PushCommandExecutor service) {
        pushMessagingService.pushCommandExecutor = service;
    }

    public static void injectTokenManager(PushMessagingService pushMessagingService, FcmTokenManager tokenManager) {
        pushMessagingService.pushSession = tokenManager;
    }

    @Override
    public void injectMembers(PushMessagingService pushMessagingService) {
        // The assignments do not depend on one another, but a Provider that throws leaves the
        // fields after it unset.
        injectPush(pushMessagingService, pushProvider.get());
        injectTokenManager(pushMessagingService, tokenManagerProvider.get());
        injectService(pushMessagingService, serviceProvider.get());
        injectTokenSource(pushMessagingService, tokenSourceProvider.get());
    }
}
