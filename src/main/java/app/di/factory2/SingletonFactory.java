/*
 * Dagger factory that keeps one shared factory object but builds a new SearchNavigator on every
 * get call. The shared factory is created lazily on the first getInstance call through a holder
 * class.
 */
package app.di.factory2;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<SearchNavigator> {
    @Override
    public SearchNavigator get() {
        return provideInstance();
    }

    public static SingletonFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static SearchNavigator provideInstance() {
        return new SearchNavigator();
    }

    private static final class InstanceHolder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();

        static SingletonFactory getInstance() {
            return INSTANCE;
        }
    }
}
