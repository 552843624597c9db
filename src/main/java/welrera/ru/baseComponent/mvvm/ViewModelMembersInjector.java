/*
 * Fills three fields of an MvvmFragment from Dagger providers: a ViewModelProvider.Factory, a
 * NavigationHolder and a NavigationManager. injectMembers resolves each provider once per call and
 * passes the value to one of the three static inject methods, which assign the fragment's fields
 * directly. Those static methods can also be called on their own with values already in hand. The
 * fields are written without any null check, so whatever a provider returns, null included, ends
 * up on the fragment.
 */
package welrera.ru.baseComponent.mvvm;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationHolder;
import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Внедряет зависимости в поля MvvmFragment.
 */
public final class ViewModelMembersInjector<T, S, V extends BaseViewModel<T, S>> implements MembersInjector<MvvmFragment<T, S, V>> {

    /**
     * Providers are stored here, not resolved. A null provider is accepted by the constructor and
     * only throws NullPointerException when injectMembers first calls get() on it.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<NavigationHolder> navigationHolderProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public ViewModelMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<NavigationHolder> navigationHolderProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigationHolderProvider = navigationHolderProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static <T, S, V extends BaseViewModel<T, S>> MembersInjector<MvvmFragment<T, S, V>> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NavigationHolder> navigationHolderProvider,
            Provider<NavigationManager> navigationManagerProvider) {
        return new ViewModelMembersInjector<>(viewModelFactoryProvider, navigationHolderProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(MvvmFragment<T, S, V> instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectDiComponent(instance, navigationHolderProvider.get());
        injectDiDependency(instance, navigationManagerProvider.get());
    }

    public static <T, S, V extends BaseViewModel<T, S>> void injectViewModelFactory(
            MvvmFragment<T, S, V> instance, ViewModelProvider.Factory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The NavigationHolder lands in the field named navigationDestinations, not in a field named
     * after its type. MvvmFragment is not imported and so comes from this package; these fields
     * need at least package visibility for the direct assignments to compile.
     */
    public static <T, S, V extends BaseViewModel<T, S>> void injectDiComponent(
            MvvmFragment<T, S, V> instance, NavigationHolder navigationHolder
    ) {
        instance.navigationDestinations = navigationHolder;
    }

    public static <T, S, V extends BaseViewModel<T, S>> void injectDiDependency(
            MvvmFragment<T, S, V> instance, NavigationManager navigationManager
    ) {
        instance.navigationManager = navigationManager;
    }
}
