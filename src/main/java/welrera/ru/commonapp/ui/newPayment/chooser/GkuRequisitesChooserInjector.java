package welrera.ru.commonapp.ui.newPayment.chooser;

import payment.reason.PaymentReasonCatalog;
import dagger.MembersInjector;

public final class GkuRequisitesChooserInjector implements MembersInjector<GkuRequisitesChooserPresenter> {
    /**
     * Field injection after construction. Until this runs, typesOfPaymentsHolder keeps whatever
     * the constructor left.
     */
    public static void injectHelper(
            GkuRequisitesChooserPresenter instance, PaymentReasonCatalog typesOfPaymentsHolder
    ) {
        instance.typesOfPaymentsHolder = typesOfPaymentsHolder;
    }
}
