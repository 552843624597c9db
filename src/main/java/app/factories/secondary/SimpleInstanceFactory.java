/*
 * Supplies MerchantCategoryCodeMapper objects, which take no dependencies. create() returns the
 * single factory held in the nested Holder class, while get() and newInstance() build a new mapper
 * on every call.
 */
package app.factories.secondary;

import dagger.internal.Factory;

/**
 * Simple factory that creates instance without dependencies
 */
public final class SimpleInstanceFactory implements Factory<MerchantCategoryCodeMapper> {
    
    public static SimpleInstanceFactory create() {
        return Holder.INSTANCE;
    }

    public static MerchantCategoryCodeMapper newInstance() {
        return new MerchantCategoryCodeMapper();
    }

    @Override
    public MerchantCategoryCodeMapper get() {
        return newInstance();
    }

    private static final class Holder {
        private static final SimpleInstanceFactory INSTANCE = new SimpleInstanceFactory();
    }
}
