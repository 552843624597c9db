/*
 * Hands out one shared factory whose get builds a fresh NavigationEventHolder on each call, so
 * callers share the factory but never a holder.
 */
package welrera.ru.commonapp.ui.chat.common.navigation;

import dagger.internal.Factory;

public final class NavigationEventsFactory<NavigationEvent> implements Factory<NavigationEventHolder<NavigationEvent>> {
    public static <NavigationEvent> NavigationEventsFactory<NavigationEvent> getInstance() {
        return SingletonHolder.getInstance$docs_simplebankRelease();
    }

    public static <NavigationEvent> NavigationEventHolder<NavigationEvent> newInstance() {
        return new NavigationEventHolder();
    }

    @Override
    public NavigationEventHolder<NavigationEvent> get() {
        return newInstance();
    }

    /**
     * The nested class is first initialised when getInstance runs, so by Java class initialisation
     * rules INSTANCE is created lazily and exactly once.
     */
    private static final class SingletonHolder {
        private static final NavigationEventsFactory INSTANCE = new NavigationEventsFactory();

        static NavigationEventsFactory getInstance$docs_simplebankRelease() {
            return INSTANCE;
        }
    }
}
