/*
 * Supplies DocumentFilterFromDtoMapper objects, which take no constructor arguments. create()
 * hands out the one shared factory from the nested Holder class, and both get() and newInstance()
 * return a newly constructed mapper on each call.
 */
package app.factories.primary;

import dagger.internal.Factory;

/**
 * Simple factory that creates instance without dependencies
 */
public final class SimpleInstanceFactory3 implements Factory<DocumentFilterFromDtoMapper> {
    
    public static SimpleInstanceFactory3 create() {
        return Holder.INSTANCE;
    }

    public static DocumentFilterFromDtoMapper newInstance() {
        return new DocumentFilterFromDtoMapper();
    }

    @Override
    public DocumentFilterFromDtoMapper get() {
        return newInstance();
    }

    private static final class Holder {
        private static final SimpleInstanceFactory3 INSTANCE = new SimpleInstanceFactory3();
    }
}
