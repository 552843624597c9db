package welrera.ru.commonapp.service.push;

import app.network2.ApiRepository;
import welrera.ru.commonapp.core.DeviceTokenStore;
import welrera.ru.commonapp.core.TextHolder;

/**
 * Every get() constructs a new FcmTokenManager. Disposables are per instance, so two instances do
 * not cancel each other's requests.
 */
public final class FcmTokenManagerFactory implements v2.d<FcmTokenManager> {

    private final M2.a_2<ApiRepository> apiProvider;

    private final M2.a_2<DeviceTokenStore> tokenSourceProvider;

    private final M2.a_2<TextHolder> deviceIdProvider;

    public FcmTokenManagerFactory(M2.a_2<ApiRepository> apiProvider, M2.a_2<DeviceTokenStore> tokenSourceProvider, M2.a_2<TextHolder> deviceIdProvider) {
        this.apiProvider = apiProvider;
        this.tokenSourceProvider = tokenSourceProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    public static FcmTokenManagerFactory create(M2.a_2<ApiRepository> apiProvider, M2.a_2<DeviceTokenStore> tokenSourceProvider, M2.a_2<TextHolder> deviceIdProvider) {
        return new FcmTokenManagerFactory(apiProvider, tokenSourceProvider, deviceIdProvider);
    }

    /**
     * A plain constructor call with no caching. Callers that need one shared manager must keep the
     * instance themselves.
     */
    public static FcmTokenManager newInstance(ApiRepository api, DeviceTokenStore tokenSource, TextHolder deviceIdSource) {
        return new FcmTokenManager(api, tokenSource, deviceIdSource);
    }

    @Override
    public FcmTokenManager get() {
        return newInstance(apiProvider.get(), tokenSourceProvider.get(), deviceIdProvider.get());
    }
}
