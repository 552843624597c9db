/*
 * Builds FcmTokenManager objects for Dagger from three Providers. get() pulls an ApiRepository, a
 * DeviceTokenStore and a TextHolder and hands them to newInstance, which can also be called
 * directly with ready objects. Each get() call constructs a new manager.
 */
package welrera.ru.commonapp.service.push;

import app.network2.ApiRepository;
import welrera.ru.commonapp.core.DeviceTokenStore;
import welrera.ru.commonapp.core.TextHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FcmTokenManagerFactory implements Factory<FcmTokenManager> {

    private final Provider<ApiRepository> apiProvider;

    private final Provider<DeviceTokenStore> tokenSourceProvider;

    private final Provider<TextHolder> deviceIdProvider;

    public FcmTokenManagerFactory(Provider<ApiRepository> apiProvider, Provider<DeviceTokenStore> tokenSourceProvider, Provider<TextHolder> deviceIdProvider) {
        this.apiProvider = apiProvider;
        this.tokenSourceProvider = tokenSourceProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    public static FcmTokenManagerFactory create(Provider<ApiRepository> apiProvider, Provider<DeviceTokenStore> tokenSourceProvider, Provider<TextHolder> deviceIdProvider) {
        return new FcmTokenManagerFactory(apiProvider, tokenSourceProvider, deviceIdProvider);
    }

    public static FcmTokenManager newInstance(ApiRepository api, DeviceTokenStore tokenSource, TextHolder deviceIdSource) {
        return new FcmTokenManager(api, tokenSource, deviceIdSource);
    }

    @Override
    public FcmTokenManager get() {
        // Argument order follows the FcmTokenManager constructor: the API client, then the token
        // store, then the device-id holder.
        return newInstance(apiProvider.get(), tokenSourceProvider.get(), deviceIdProvider.get());
    }
}
