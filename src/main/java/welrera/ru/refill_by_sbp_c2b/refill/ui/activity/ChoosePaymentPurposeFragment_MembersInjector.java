/*
 * Gives ChoosePaymentPurposeFragment its NavigationManager: injectMembers takes one value from the
 * Provider, and injectFormatter stores it in the fragment's navigationManager field. Only that one
 * field is set, and the Provider is asked again on every injectMembers call.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChoosePaymentPurposeFragment_MembersInjector implements MembersInjector<ChoosePaymentPurposeFragment> {
    private final Provider<NavigationManager> formatterProvider;

    public ChoosePaymentPurposeFragment_MembersInjector(Provider<NavigationManager> formatterProvider) {
        this.formatterProvider = formatterProvider;
    }

    public static MembersInjector<ChoosePaymentPurposeFragment> create(Provider<NavigationManager> formatterProvider) {
        return new ChoosePaymentPurposeFragment_MembersInjector(formatterProvider);
    }

    @Override
    public void injectMembers(ChoosePaymentPurposeFragment instance) {
        injectFormatter(instance, formatterProvider.get());
    }

    /**
     * Can be used alone to set the field without a Provider.
     */
    public static void injectFormatter(ChoosePaymentPurposeFragment instance, NavigationManager formatter) {
        instance.navigationManager = formatter;
    }
}
