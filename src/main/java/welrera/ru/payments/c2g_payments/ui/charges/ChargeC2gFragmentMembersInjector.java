/*
 * Fills four fields of a ChargeC2gFragment. injectMembers calls get() once on each provider and
 * hands the value to a static setter, which writes one field directly. Any setter can also be
 * called alone to set a single field. The setter names do not match the fields they write:
 * injectStatsHandler sets intentProvider, injectFormHandler sets pdfActivityProvider,
 * injectStateHandler sets signViewProvider and injectChargeFactory sets viewModelAssistedFactory.
 */
package welrera.ru.payments.c2g_payments.ui.charges;

import paymentsapi.DocumentNavigator;

import paymentsapi.SmsSignDialogController;

import paymentsapi.PaymentFragmentFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChargeC2gFragmentMembersInjector implements MembersInjector<ChargeC2gFragment> {
    private final Provider<PaymentFragmentFactory> paymentFragmentFactoryProvider;

    private final Provider<DocumentNavigator> documentNavigatorProvider;

    private final Provider<SmsSignDialogController> smsSignDialogControllerProvider;

    /**
     * This holds a factory rather than a ready view model, because ChargeC2gViewModel needs a
     * ChargeParams argument that no provider supplies. ChargeFactoryProvider fills that gap
     * through AssistedFactory.create.
     */
    private final Provider<ChargeC2gViewModel.AssistedFactory> assistedFactoryProvider;

    public ChargeC2gFragmentMembersInjector(Provider<PaymentFragmentFactory> paymentFragmentFactoryProvider, Provider<DocumentNavigator> documentNavigatorProvider, Provider<SmsSignDialogController> smsSignDialogControllerProvider, Provider<ChargeC2gViewModel.AssistedFactory> assistedFactoryProvider) {
        this.paymentFragmentFactoryProvider = paymentFragmentFactoryProvider;
        this.documentNavigatorProvider = documentNavigatorProvider;
        this.smsSignDialogControllerProvider = smsSignDialogControllerProvider;
        this.assistedFactoryProvider = assistedFactoryProvider;
    }

    public static MembersInjector<ChargeC2gFragment> create(Provider<PaymentFragmentFactory> paymentFragmentFactoryProvider, Provider<DocumentNavigator> documentNavigatorProvider, Provider<SmsSignDialogController> smsSignDialogControllerProvider, Provider<ChargeC2gViewModel.AssistedFactory> assistedFactoryProvider) {
        return new ChargeC2gFragmentMembersInjector(paymentFragmentFactoryProvider, documentNavigatorProvider, smsSignDialogControllerProvider, assistedFactoryProvider);
    }

    /**
     * The four fields are set in a fixed order, but no setter reads another field, so the order
     * carries no dependency. Each provider's get() runs exactly once per injected fragment.
     */
    @Override
    public void injectMembers(ChargeC2gFragment instance) {
        injectStatsHandler(instance, paymentFragmentFactoryProvider.get());
        injectFormHandler(instance, documentNavigatorProvider.get());
        injectStateHandler(instance, smsSignDialogControllerProvider.get());
        injectChargeFactory(instance, assistedFactoryProvider.get());
    }

  public static void injectStatsHandler(ChargeC2gFragment instance,
                                        PaymentFragmentFactory paymentFragmentFactory) {
    instance.intentProvider = paymentFragmentFactory;
  }

  public static void injectFormHandler(ChargeC2gFragment instance,
                                       DocumentNavigator documentNavigator) {
    instance.pdfActivityProvider = documentNavigator;
  }

  public static void injectStateHandler(ChargeC2gFragment instance,
                                        SmsSignDialogController smsSignDialogController) {
    instance.signViewProvider = smsSignDialogController;
  }

  public static void injectChargeFactory(ChargeC2gFragment instance,
                                         ChargeC2gViewModel.AssistedFactory assistedFactory) {
    instance.viewModelAssistedFactory = assistedFactory;
  }
}
