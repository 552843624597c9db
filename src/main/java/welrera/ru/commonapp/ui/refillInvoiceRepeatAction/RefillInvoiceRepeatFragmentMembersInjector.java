/*
 * Dagger members injector for RefillInvoiceRepeatFragment. injectMembers gets a NavigationManager
 * from the stored provider and passes it to the static injectFactory, which assigns the fragment's
 * navigationManager field.
 */
package welrera.ru.commonapp.ui.refillInvoiceRepeatAction;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefillInvoiceRepeatFragmentMembersInjector implements MembersInjector<RefillInvoiceRepeatFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public RefillInvoiceRepeatFragmentMembersInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<RefillInvoiceRepeatFragment> create(Provider<NavigationManager> navigationManagerProvider) {
        return new RefillInvoiceRepeatFragmentMembersInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(RefillInvoiceRepeatFragment instance) {
        // The provider is asked again for each fragment; whether the manager is shared depends on
        // its binding.
        injectFactory(instance, navigationManagerProvider.get());
    }


    /**
     * Sets navigationManager rather than any factory; being static, it needs no Provider and can
     * be called on its own.
     */
    public static void injectFactory(RefillInvoiceRepeatFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
