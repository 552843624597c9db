package app.factories.secondary;

import inject.PresenterProvider;
import v2.Factory;

/**
 * Factory that delegates to provider
 */
public final class WrappingFactory implements Factory<MerchantCategoryGroupMapper> {
    private final PresenterProvider<MerchantCategoryCodeMapper> provider;

    public WrappingFactory(PresenterProvider<MerchantCategoryCodeMapper> provider) {
        this.provider = provider;
    }

    public static WrappingFactory create(PresenterProvider<MerchantCategoryCodeMapper> provider) {
        return new WrappingFactory(provider);
    }

    /**
     * Builds directly from a code mapper already at hand, without touching the provider.
     */
    public static MerchantCategoryGroupMapper newInstance(MerchantCategoryCodeMapper merchantCategoryCodeMapper) {
        return new MerchantCategoryGroupMapper(merchantCategoryCodeMapper);
    }

    @Override
    public MerchantCategoryGroupMapper get() {
        // Each call asks the provider for a code mapper and wraps it in a new group mapper.
        return newInstance(provider.get());
    }
}
