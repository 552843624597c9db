/*
 * Sets the single pdfActivityProvider field of a PelneTroFragment from a DocumentNavigator
 * provider, resolving it each time injectMembers runs.
 */
package welrera.ru.payments.payments_by_qr.ui;

import paymentsapi.DocumentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PelneTroFragmentMembersInjector implements MembersInjector<PelneTroFragment> {
    private final Provider<DocumentNavigator> pdfActivityProviderProvider;

    public PelneTroFragmentMembersInjector(Provider<DocumentNavigator> pdfActivityProviderProvider) {
        this.pdfActivityProviderProvider = pdfActivityProviderProvider;
    }

    public static MembersInjector<PelneTroFragment> create(Provider<DocumentNavigator> pdfActivityProviderProvider) {
        return new PelneTroFragmentMembersInjector(pdfActivityProviderProvider);
    }

    @Override
    public void injectMembers(PelneTroFragment instance) {
        // Resolved at injection time, so the fragment holds a DocumentNavigator object, not a
        // provider.
        injectInteractor(instance, pdfActivityProviderProvider.get());
    }

  /**
   * Public and static, so a caller can set the field without building an injector.
   */
  public static void injectInteractor(PelneTroFragment instance,
      DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }
}
