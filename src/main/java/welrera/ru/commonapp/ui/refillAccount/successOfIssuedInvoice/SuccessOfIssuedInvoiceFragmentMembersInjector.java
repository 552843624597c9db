/*
 * Dagger members injector that fills the navigationManager field of a
 * SuccessOfIssuedInvoiceFragment. injectMembers asks the stored Provider for a NavigationManager
 * on every call and passes it to the static injectDependency, which does the plain field
 * assignment.
 */
package welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SuccessOfIssuedInvoiceFragmentMembersInjector implements MembersInjector<SuccessOfIssuedInvoiceFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public SuccessOfIssuedInvoiceFragmentMembersInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<SuccessOfIssuedInvoiceFragment> create(Provider<NavigationManager> navigationManagerProvider) {
        return new SuccessOfIssuedInvoiceFragmentMembersInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(SuccessOfIssuedInvoiceFragment instance) {
        // The provider is queried here rather than in the constructor, so each injected fragment
        // gets whatever the binding supplies at injection time.
        injectDependency(instance, navigationManagerProvider.get());
    }


    /**
     * Static so the assignment can be done with an already obtained NavigationManager and no
     * Provider at all.
     */
    public static void injectDependency(SuccessOfIssuedInvoiceFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
