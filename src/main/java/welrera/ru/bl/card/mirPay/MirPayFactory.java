/*
 * Builds a MirPayServiceImpl from a Context and a WalletPayRepository. get() resolves both
 * providers and passes them to newService, which calls the constructor in the same order.
 */
package welrera.ru.bl.card.mirPay;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import wallet.WalletPayRepository;

public final class MirPayFactory implements Factory<MirPayServiceImpl> {
    private final Provider<Context> contextProvider;

    /**
     * Holds the WalletPayRepository despite its name. Every get() asks both providers again, so a
     * new MirPayServiceImpl is built on each call.
     */
    private final Provider<WalletPayRepository> serviceProvider;

    public MirPayFactory(Provider<Context> contextProvider,
            Provider<WalletPayRepository> serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public MirPayServiceImpl get() {
        return newService(contextProvider.get(), serviceProvider.get());
    }

    public static MirPayFactory create(Provider<Context> contextProvider,
            Provider<WalletPayRepository> serviceProvider) {
        return new MirPayFactory(contextProvider, serviceProvider);
    }

    public static MirPayServiceImpl newService(Context context, WalletPayRepository service) {
        return new MirPayServiceImpl(context, service);
    }
}
