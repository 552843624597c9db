package welrera.ru.bl.card.samsungPay;

import android.content.Context;

import M2.a_2;

import v2.d;

import wallet.WalletPayRepository;

/**
 * Holds providers only. Nothing is resolved until get(), and each get() builds a fresh
 * SamsungPayCardService.
 */
public final class SamsungPayFactory implements d<SamsungPayCardService> {
    private final a_2<Context> contextProvider;

    private final a_2<WalletPayRepository> serviceProvider;

    public SamsungPayFactory(a_2<Context> contextProvider,
            a_2<WalletPayRepository> serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public SamsungPayCardService get() {
        // Arguments are evaluated left to right, so the context is fetched first. If either
        // throws, no service is built.
        return newService(contextProvider.get(), serviceProvider.get());
    }

    public static SamsungPayFactory create(a_2<Context> contextProvider,
            a_2<WalletPayRepository> serviceProvider) {
        return new SamsungPayFactory(contextProvider, serviceProvider);
    }

    public static SamsungPayCardService newService(Context context, WalletPayRepository service) {
        return new SamsungPayCardService(context, service);
    }
}
