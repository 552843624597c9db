/*
 * Constructs EvmeRenMapper objects from four other mappers: a MerchantCategoryCodeMapper, a
 * RegisteredEvmeRenStatusMapper, an EvmeRenDeviceMapper and an EvmeRenConnectionMapper. create()
 * records one provider for each. Every get() call reads all four providers and passes the results
 * to newInstance, which forwards them unchanged to the EvmeRenMapper constructor.
 */
package app.factories.secondary;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory with 4 dependencies
 */
public final class QuadDependencyFactory implements Factory<EvmeRenMapper> {
    /**
     * Field order matches the parameter order of newInstance and of the EvmeRenMapper constructor,
     * and because all four types differ, a reordering mistake shows up as a compile error.
     */
    private final Provider<MerchantCategoryCodeMapper> firstProvider;
    private final Provider<RegisteredEvmeRenStatusMapper> secondProvider;
    private final Provider<EvmeRenDeviceMapper> thirdProvider;
    private final Provider<EvmeRenConnectionMapper> fourthProvider;

    public QuadDependencyFactory(
            Provider<MerchantCategoryCodeMapper> firstProvider,
            Provider<RegisteredEvmeRenStatusMapper> secondProvider,
            Provider<EvmeRenDeviceMapper> thirdProvider,
            Provider<EvmeRenConnectionMapper> fourthProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static QuadDependencyFactory create(
            Provider<MerchantCategoryCodeMapper> firstProvider,
            Provider<RegisteredEvmeRenStatusMapper> secondProvider,
            Provider<EvmeRenDeviceMapper> thirdProvider,
            Provider<EvmeRenConnectionMapper> fourthProvider
    ) {
        return new QuadDependencyFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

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
        // Each of the four providers is queried once per call, first to fourth, and the resulting
        // mapper is not kept by this factory.
        return newInstance(
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get()
        );
    }
}
