/*
 * Supplies EvmeRenDeviceMapper objects, which have no dependencies. The factory returned by
 * create() is the single INSTANCE in Holder, created on first access; get() and newInstance()
 * build a fresh mapper each call.
 */
package app.factories.secondary;

import dagger.internal.Factory;

/**
 * Simple factory that creates instance without dependencies
 */
public final class SimpleInstanceFactory5 implements Factory<EvmeRenDeviceMapper> {
    
    public static SimpleInstanceFactory5 create() {
        return Holder.INSTANCE;
    }

    public static EvmeRenDeviceMapper newInstance() {
        return new EvmeRenDeviceMapper();
    }

    @Override
    public EvmeRenDeviceMapper get() {
        return newInstance();
    }

    private static final class Holder {
        private static final SimpleInstanceFactory5 INSTANCE = new SimpleInstanceFactory5();
    }
}
