/*
 * Injects a PaymentReasonCatalog into an existing GkuRequisitesChooserPresenter, which
 * GkuRequisitesChooserPresenterProvider builds with no constructor arguments. Each injectMembers
 * call resolves the catalog from its provider and writes it to the presenter's
 * typesOfPaymentsHolder field.
 */
package welrera.ru.commonapp.ui.newPayment.chooser;

import payment.reason.PaymentReasonCatalog;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GkuRequisitesChooserInjector implements MembersInjector<GkuRequisitesChooserPresenter> {
    private final Provider<PaymentReasonCatalog> typesOfPaymentsHolderProvider;

    public GkuRequisitesChooserInjector(Provider<PaymentReasonCatalog> typesOfPaymentsHolderProvider) {
        this.typesOfPaymentsHolderProvider = typesOfPaymentsHolderProvider;
    }

    public static MembersInjector<GkuRequisitesChooserPresenter> create(Provider<PaymentReasonCatalog> typesOfPaymentsHolderProvider) {
        return new GkuRequisitesChooserInjector(typesOfPaymentsHolderProvider);
    }

    @Override
    public void injectMembers(GkuRequisitesChooserPresenter instance) {
        injectHelper(instance, typesOfPaymentsHolderProvider.get());
    }

    public static void injectHelper(
            GkuRequisitesChooserPresenter instance, PaymentReasonCatalog typesOfPaymentsHolder
    ) {
        // Direct field write with no null check; the presenter must not rely on the field before
        // injection has run.
        instance.typesOfPaymentsHolder = typesOfPaymentsHolder;
    }
}
