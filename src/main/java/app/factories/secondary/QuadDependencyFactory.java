package app.factories.secondary;

import inject.PresenterProvider;
import v2.Factory;

/**
 * Factory with 4 dependencies
 */
public final class QuadDependencyFactory implements Factory<EvmeRenMapper> {
    /**
     * All four providers have distinct types, so a wrong order in the constructor or in create
     * fails to compile.
     */
    private final PresenterProvider<MerchantCategoryCodeMapper> firstProvider;
    private final PresenterProvider<RegisteredEvmeRenStatusMapper> secondProvider;
    private final PresenterProvider<EvmeRenDeviceMapper> thirdProvider;
    private final PresenterProvider<EvmeRenConnectionMapper> fourthProvider;

    public QuadDependencyFactory(
            PresenterProvider<MerchantCategoryCodeMapper> firstProvider,
            PresenterProvider<RegisteredEvmeRenStatusMapper> secondProvider,
            PresenterProvider<EvmeRenDeviceMapper> thirdProvider,
            PresenterProvider<EvmeRenConnectionMapper> fourthProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static QuadDependencyFactory create(
            PresenterProvider<MerchantCategoryCodeMapper> firstProvider,
            PresenterProvider<RegisteredEvmeRenStatusMapper> secondProvider,
            PresenterProvider<EvmeRenDeviceMapper> thirdProvider,
            PresenterProvider<EvmeRenConnectionMapper> fourthProvider
    ) {
        return new QuadDependencyFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Builds directly from mappers already at hand. The order is category code, status, device,
     * then connection.
     */
    public static EvmeRenMapper newInstance(
            MerchantCategoryCodeMapper merchantCategoryCodeMapper,
            RegisteredEvmeRenStatusMapper registeredEvmeRenStatusMapper,
            EvmeRenDeviceMapper evmeRenDeviceMapper,
            EvmeRenConnectionMapper evmeRenConnectionMapper
    ) {
        return new EvmeRenMapper(merchantCategoryCodeMapper, registeredEvmeRenStatusMapper, evmeRenDeviceMapper, evmeRenConnectionMapper);
    }

    @Override
    public EvmeRenMapper get() {
        // Each call asks all four providers in that order and returns a new mapper. If any
        // provider throws, no mapper is built.
        return newInstance(
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get()
        );
    }
}
