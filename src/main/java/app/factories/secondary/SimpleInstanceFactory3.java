/*
 * Supplies RegisteredEvmeRenStatusMapper objects, which need no constructor arguments. create()
 * always hands back the shared factory kept in Holder, and both get() and newInstance() return a
 * newly built mapper per call.
 */
package app.factories.secondary;

import dagger.internal.Factory;

/**
 * Simple factory that creates instance without dependencies
 */
public final class SimpleInstanceFactory3 implements Factory<RegisteredEvmeRenStatusMapper> {
    
    public static SimpleInstanceFactory3 create() {
        return Holder.INSTANCE;
    }

    public static RegisteredEvmeRenStatusMapper newInstance() {
        return new RegisteredEvmeRenStatusMapper();
    }

    @Override
    public RegisteredEvmeRenStatusMapper get() {
        return newInstance();
    }

    private static final class Holder {
        private static final SimpleInstanceFactory3 INSTANCE = new SimpleInstanceFactory3();
    }
}
