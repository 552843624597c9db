/*
 * Assigns the repository field of an InvoicePaymentPresenter from a provider. injectMembers takes
 * one InvoicePaymentRepository per call and passes it to the static injectRepository, which writes
 * the package-visible field directly. The presenter's load and payment methods call into that
 * field, so injection has to run before any of them is used.
 */
package welrera.ru.commonapp.ui.invoicePayment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoicePaymentPresenterMembersInjector implements MembersInjector<InvoicePaymentPresenter> {
    private final Provider<InvoicePaymentRepository> repositoryProvider;

    public InvoicePaymentPresenterMembersInjector(Provider<InvoicePaymentRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<InvoicePaymentPresenter> create(Provider<InvoicePaymentRepository> repositoryProvider) {
        return new InvoicePaymentPresenterMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(InvoicePaymentPresenter instance) {
        injectRepository(instance, repositoryProvider.get());
    }

  public static void injectRepository(InvoicePaymentPresenter instance, InvoicePaymentRepository repository) {
    instance.repository = repository;
  }
}
