/*
 * Builds a SamsungPayCardService from the same two dependencies the Mir Pay factory takes, a
 * Context and a WalletPayRepository. get() resolves both and hands them to newService in
 * constructor order.
 */
package welrera.ru.bl.card.samsungPay;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import wallet.WalletPayRepository;

public final class SamsungPayFactory implements Factory<SamsungPayCardService> {
    private final Provider<Context> contextProvider;

    private final Provider<WalletPayRepository> serviceProvider;

    public SamsungPayFactory(Provider<Context> contextProvider,
            Provider<WalletPayRepository> serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public SamsungPayCardService get() {
        return newService(contextProvider.get(), serviceProvider.get());
    }

    public static SamsungPayFactory create(Provider<Context> contextProvider,
            Provider<WalletPayRepository> serviceProvider) {
        return new SamsungPayFactory(contextProvider, serviceProvider);
    }

    /**
     * Static path for callers that already hold the values. get() routes through it, so a change
     * to the SamsungPayCardService constructor needs a matching change only here and in get().
     */
    public static SamsungPayCardService newService(Context context, WalletPayRepository service) {
        return new SamsungPayCardService(context, service);
    }
}
