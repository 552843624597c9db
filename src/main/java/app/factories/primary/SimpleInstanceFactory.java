/*
 * Supplies DocumentSignInfoMapper objects, which need no dependencies. create() returns the one
 * INSTANCE kept in the nested Holder class, while get() and newInstance() construct a fresh mapper
 * on each call.
 */
package app.factories.primary;

import dagger.internal.Factory;

/**
 * Simple factory that creates instance without dependencies
 */
public final class SimpleInstanceFactory implements Factory<DocumentSignInfoMapper> {
    
    public static SimpleInstanceFactory create() {
        return Holder.INSTANCE;
    }

    public static DocumentSignInfoMapper newInstance() {
        return new DocumentSignInfoMapper();
    }

    @Override
    public DocumentSignInfoMapper get() {
        return newInstance();
    }

    private static final class Holder {
        private static final SimpleInstanceFactory INSTANCE = new SimpleInstanceFactory();
    }
}
