/*
 * Dagger members injector for SbpTransferWithoutConfirmationFragment, shaped like the one for
 * RefillAccountAnotherBankFragment. Each injectMembers call resolves a FeatureToggleRepository and
 * a DocumentNavigator and stores them, then stores the presenter provider itself. The static
 * setters assign the fragment's fields directly and work without an injector instance.
 */
package welrera.ru.commonapp.ui.sbp.confirmation;

import paymentsapi.DocumentNavigator;
import app.providers.FeatureToggleRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets fields on an existing fragment. injectDispatcher fills garsaToService and
 * injectNavigator fills pdfActivityProvider.
 */
public final class SbpTransferWithoutConfirmationFragmentInjector
    implements MembersInjector<SbpTransferWithoutConfirmationFragment> {
    private final Provider<FeatureToggleRepository> garsaToServiceProvider;

    private final Provider<DocumentNavigator> pdfActivityProviderProvider;

    private final Provider<SbpTransferWithoutConfirmationPresenter> presenterProviderProvider;

    /**
     * Keeps the three providers only; no get() is made here, so nothing is resolved before
     * injectMembers.
     */
    public SbpTransferWithoutConfirmationFragmentInjector(Provider<FeatureToggleRepository> garsaToServiceProvider, Provider<DocumentNavigator> pdfActivityProviderProvider, Provider<SbpTransferWithoutConfirmationPresenter> presenterProviderProvider) {
        this.garsaToServiceProvider = garsaToServiceProvider;
        this.pdfActivityProviderProvider = pdfActivityProviderProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    /**
     * Static equivalent of the constructor that returns the injector as the MembersInjector
     * interface.
     */
    public static MembersInjector<SbpTransferWithoutConfirmationFragment> create(Provider<FeatureToggleRepository> garsaToServiceProvider, Provider<DocumentNavigator> pdfActivityProviderProvider, Provider<SbpTransferWithoutConfirmationPresenter> presenterProviderProvider) {
        return new SbpTransferWithoutConfirmationFragmentInjector(garsaToServiceProvider, pdfActivityProviderProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(SbpTransferWithoutConfirmationFragment instance) {
        // Calls run in this order; a throwing get() stops injection, leaving the later fields as
        // they were.
        injectDispatcher(instance, garsaToServiceProvider.get());
        injectNavigator(instance, pdfActivityProviderProvider.get());
        // Passing the provider rather than its value means each
        // SbpTransferWithoutConfirmationPresenter is created only when the fragment asks the
        // provider for one.
        injectPresenterProvider(instance, presenterProviderProvider);
    }


  public static void injectDispatcher(SbpTransferWithoutConfirmationFragment instance,
      FeatureToggleRepository garsaToService) {
    instance.garsaToService = garsaToService;
  }

  public static void injectNavigator(SbpTransferWithoutConfirmationFragment instance,
      DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }

  public static void injectPresenterProvider(
      SbpTransferWithoutConfirmationFragment instance,
      Provider<SbpTransferWithoutConfirmationPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
