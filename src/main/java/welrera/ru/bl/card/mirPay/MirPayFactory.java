package welrera.ru.bl.card.mirPay;

import android.content.Context;

import M2.a_2;

import v2.d;

import wallet.WalletPayRepository;

/**
 * Holds providers only. Nothing is resolved until get(), and each get() builds a fresh
 * MirPayServiceImpl.
 */
public final class MirPayFactory implements d<MirPayServiceImpl> {
    private final a_2<Context> contextProvider;

    private final a_2<WalletPayRepository> serviceProvider;

    public MirPayFactory(a_2<Context> contextProvider,
            a_2<WalletPayRepository> serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public MirPayServiceImpl get() {
        // Arguments are evaluated left to right, so the context is fetched first. If either
        // throws, no service is built.
        return newService(contextProvider.get(), serviceProvider.get());
    }

    public static MirPayFactory create(a_2<Context> contextProvider,
            a_2<WalletPayRepository> serviceProvider) {
        return new MirPayFactory(contextProvider, serviceProvider);
    }

    public static MirPayServiceImpl newService(Context context, WalletPayRepository service) {
        return new MirPayServiceImpl(context, service);
    }
}
