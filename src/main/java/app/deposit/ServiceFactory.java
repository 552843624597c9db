package app.deposit;

import v2.h_2;

/**
 * Hands out a DepositService built by the module from a DepositApi; the api is taken from its
 * provider on every get() call, never stored here.
 */
public final class ServiceFactory implements v2.d<DepositService> {
    private final DepositServiceFactory module;
    private final M2.a_2<DepositApi> depositApiProvider;

    public ServiceFactory(DepositServiceFactory module, M2.a_2<DepositApi> depositApiProvider) {
        this.module = module;
        this.depositApiProvider = depositApiProvider;
    }

    public static ServiceFactory create(DepositServiceFactory module, M2.a_2<DepositApi> depositApiProvider) {
        return new ServiceFactory(module, depositApiProvider);
    }

    public static DepositService provideService(DepositServiceFactory module, DepositApi depositApi) {
        // Static so the service can be built from a module and api without creating a factory
        // instance.
        return h_2.e(module.provideDepositService(depositApi));
    }

    @Override
    public DepositService get() {
        return provideService(this.module, this.depositApiProvider.get());
    }
}
