/*
 * Supplies EvmeRenCreateMapper objects with no dependencies. Every create() call returns the one
 * INSTANCE from Holder, initialized on first use; get() and newInstance() create a fresh mapper
 * each time.
 */
package app.factories.secondary;

import dagger.internal.Factory;

/**
 * Simple factory that creates instance without dependencies
 */
public final class SimpleInstanceFactory2 implements Factory<EvmeRenCreateMapper> {
    
    public static SimpleInstanceFactory2 create() {
        return Holder.INSTANCE;
    }

    public static EvmeRenCreateMapper newInstance() {
        return new EvmeRenCreateMapper();
    }

    @Override
    public EvmeRenCreateMapper get() {
        return newInstance();
    }

    private static final class Holder {
        private static final SimpleInstanceFactory2 INSTANCE = new SimpleInstanceFactory2();
    }
}
