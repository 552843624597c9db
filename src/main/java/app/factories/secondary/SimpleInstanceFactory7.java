/*
 * Supplies MerchantInfoMapper objects, which need no dependencies. Each create() call returns the
 * shared factory held by the nested Holder class; get() and newInstance() return a newly
 * constructed mapper on every call.
 */
package app.factories.secondary;

import dagger.internal.Factory;

/**
 * Simple factory that creates instance without dependencies
 */
public final class SimpleInstanceFactory7 implements Factory<MerchantInfoMapper> {
    
    public static SimpleInstanceFactory7 create() {
        return Holder.INSTANCE;
    }

    public static MerchantInfoMapper newInstance() {
        return new MerchantInfoMapper();
    }

    @Override
    public MerchantInfoMapper get() {
        return newInstance();
    }

    private static final class Holder {
        private static final SimpleInstanceFactory7 INSTANCE = new SimpleInstanceFactory7();
    }
}
