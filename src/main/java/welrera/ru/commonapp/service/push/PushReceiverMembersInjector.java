package welrera.ru.commonapp.service.push;

import push.mapper.PushMessageMapper;
import welrera.ru.commonapp.core.DeviceTokenStore;

/**
 * Member injector for PushMessagingService. It sets four fields directly, so those fields must
 * stay visible from this package.
 */
public final class PushReceiverMembersInjector implements u2.b_2<PushMessagingService> {

    private final M2.a_2<PushMessageMapper> pushProvider;

    private final M2.a_2<FcmTokenManager> tokenManagerProvider;

    private final M2.a_2<PushCommandExecutor> serviceProvider;

    private final M2.a_2<DeviceTokenStore> tokenSourceProvider;

    public PushReceiverMembersInjector(M2.a_2<PushMessageMapper> pushProvider, M2.a_2<FcmTokenManager> tokenManagerProvider, M2.a_2<PushCommandExecutor> serviceProvider, M2.a_2<DeviceTokenStore> tokenSourceProvider) {
        this.pushProvider = pushProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.serviceProvider = serviceProvider;
        this.tokenSourceProvider = tokenSourceProvider;
    }

    public static u2.b_2<PushMessagingService> create(M2.a_2<PushMessageMapper> pushProvider, M2.a_2<FcmTokenManager> tokenManagerProvider, M2.a_2<PushCommandExecutor> serviceProvider, M2.a_2<DeviceTokenStore> tokenSourceProvider) {
        return new PushReceiverMembersInjector(pushProvider, tokenManagerProvider, serviceProvider, tokenSourceProvider);
    }

    /**
     * Names differ from targets: push goes to commandFactory, tokenManager to pushSession, service
     * to pushCommandExecutor, tokenSource to deviceTokenProvider.
     */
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

    /**
     * Any argument that is not a PushMessagingService fails the cast with ClassCastException.
     */
    public void injectMembers(Object pushMessagingService) {
        injectFields((PushMessagingService) pushMessagingService);
    }

    /**
     * Each get() runs once per call, in this order. A failure stops the remaining assignments.
     */
    public void injectFields(PushMessagingService pushMessagingService) {
        injectPush(pushMessagingService, pushProvider.get());
        injectTokenManager(pushMessagingService, tokenManagerProvider.get());
        injectService(pushMessagingService, serviceProvider.get());
        injectTokenSource(pushMessagingService, tokenSourceProvider.get());
    }
}
