/*
 * Dagger members injector for RefillFenbeRioFragment. injectMembers gets a NavigationManager from
 * the stored provider and passes it to the static injectFactory, which assigns the fragment's
 * navigationManager field.
 */
package welrera.ru.commonapp.ui.refillFenbeRioAction;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefillFenbeRioFragmentMembersInjector implements MembersInjector<RefillFenbeRioFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public RefillFenbeRioFragmentMembersInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<RefillFenbeRioFragment> create(Provider<NavigationManager> navigationManagerProvider) {
        return new RefillFenbeRioFragmentMembersInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(RefillFenbeRioFragment instance) {
        // The provider is asked again on every injection; whether that yields a shared or a new
        // manager depends on its binding.
        injectFactory(instance, navigationManagerProvider.get());
    }


    /**
     * Sets navigationManager rather than any factory; being static, it needs no Provider and can
     * be called on its own.
     */
    public static void injectFactory(RefillFenbeRioFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
