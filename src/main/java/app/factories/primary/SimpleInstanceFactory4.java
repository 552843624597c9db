/*
 * Supplies PaginationMapper objects, which need no dependencies. Every create() call returns the
 * same factory stored in Holder, whose class is initialized once, on first use; get() and
 * newInstance() make a new mapper each time.
 */
package app.factories.primary;

import dagger.internal.Factory;

/**
 * Simple factory that creates instance without dependencies
 */
public final class SimpleInstanceFactory4 implements Factory<PaginationMapper> {
    
    public static SimpleInstanceFactory4 create() {
        return Holder.INSTANCE;
    }

    public static PaginationMapper newInstance() {
        return new PaginationMapper();
    }

    @Override
    public PaginationMapper get() {
        return newInstance();
    }

    private static final class Holder {
        private static final SimpleInstanceFactory4 INSTANCE = new SimpleInstanceFactory4();
    }
}
