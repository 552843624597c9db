/*
 * Supplies EvmeRenSummaryMapper objects with no dependencies. create() gives out the one factory
 * stored in Holder, whose class initializes on first use, and get() and newInstance() build a new
 * mapper each time.
 */
package app.factories.secondary;

import dagger.internal.Factory;

/**
 * Simple factory that creates instance without dependencies
 */
public final class SimpleInstanceFactory6 implements Factory<EvmeRenSummaryMapper> {
    
    public static SimpleInstanceFactory6 create() {
        return Holder.INSTANCE;
    }

    public static EvmeRenSummaryMapper newInstance() {
        return new EvmeRenSummaryMapper();
    }

    @Override
    public EvmeRenSummaryMapper get() {
        return newInstance();
    }

    private static final class Holder {
        private static final SimpleInstanceFactory6 INSTANCE = new SimpleInstanceFactory6();
    }
}
