/*
 * Fills the two injectable fields of a MoneyBoxFragment from Dagger providers. injectMembers gives
 * the fragment the presenter Provider itself, so the fragment decides when presenters get built.
 * The navigation manager, by contrast, is resolved once per injection and stored as an instance.
 * The static inject methods only write fields, so they work without an injector object.
 */
package welrera.ru.commonapp.ui.moneybox;

import javax.inject.Provider;
import navigation.NavigationManager;
import dagger.MembersInjector;

public final class MoneyBoxFragmentInjector implements MembersInjector<MoneyBoxFragment> {
    private final Provider<MoneyBoxPresenter> presenterProviderProvider;

    private final Provider<NavigationManager> dispatcherProvider;

    public MoneyBoxFragmentInjector(Provider<MoneyBoxPresenter> presenterProviderProvider, Provider<NavigationManager> dispatcherProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static MembersInjector<MoneyBoxFragment> create(Provider<MoneyBoxPresenter> presenterProviderProvider, Provider<NavigationManager> dispatcherProvider) {
        return new MoneyBoxFragmentInjector(presenterProviderProvider, dispatcherProvider);
    }

    @Override
    public void injectMembers(MoneyBoxFragment instance) {
        // The provider is stored unresolved, so no presenter is created during injection.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectDispatcher(instance, dispatcherProvider.get());
    }

    public static void injectPresenterProvider(
            MoneyBoxFragment instance, Provider<MoneyBoxPresenter> presenterProvider
    ) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectDispatcher(MoneyBoxFragment instance, NavigationManager dispatcher) {
        instance.navigationManager = dispatcher;
    }
}
