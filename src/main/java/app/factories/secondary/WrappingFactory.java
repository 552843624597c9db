/*
 * Produces MerchantCategoryGroupMapper objects, each built around a MerchantCategoryCodeMapper
 * taken from the stored provider. get() queries the provider on every call and hands the result to
 * newInstance, so each call returns a new group mapper.
 */
package app.factories.secondary;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory that delegates to provider
 */
public final class WrappingFactory implements Factory<MerchantCategoryGroupMapper> {
    private final Provider<MerchantCategoryCodeMapper> provider;

    public WrappingFactory(Provider<MerchantCategoryCodeMapper> provider) {
        this.provider = provider;
    }

    public static WrappingFactory create(Provider<MerchantCategoryCodeMapper> provider) {
        return new WrappingFactory(provider);
    }

    public static MerchantCategoryGroupMapper newInstance(MerchantCategoryCodeMapper merchantCategoryCodeMapper) {
        return new MerchantCategoryGroupMapper(merchantCategoryCodeMapper);
    }

    @Override
    public MerchantCategoryGroupMapper get() {
        return newInstance(provider.get());
    }
}
