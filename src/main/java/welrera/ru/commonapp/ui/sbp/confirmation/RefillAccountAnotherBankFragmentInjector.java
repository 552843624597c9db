/*
 * Dagger members injector for RefillAccountAnotherBankFragment. Each injectMembers call resolves a
 * FeatureToggleRepository and a DocumentNavigator. It stores the presenter provider itself, not a
 * presenter. The static setters write the fragment's fields directly, so they can be used without
 * an injector instance.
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
public final class RefillAccountAnotherBankFragmentInjector
    implements MembersInjector<RefillAccountAnotherBankFragment> {
    private final Provider<FeatureToggleRepository> garsaToServiceProvider;

    private final Provider<DocumentNavigator> pdfActivityProviderProvider;

    private final Provider<RefillAccountAnotherBankPresenter> presenterProviderProvider;

    /**
     * Providers are only stored here; no dependency is resolved until injectMembers is called.
     */
    public RefillAccountAnotherBankFragmentInjector(Provider<FeatureToggleRepository> garsaToServiceProvider, Provider<DocumentNavigator> pdfActivityProviderProvider, Provider<RefillAccountAnotherBankPresenter> presenterProviderProvider) {
        this.garsaToServiceProvider = garsaToServiceProvider;
        this.pdfActivityProviderProvider = pdfActivityProviderProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    /**
     * Same as the constructor, but returns the injector typed as the MembersInjector interface.
     */
    public static MembersInjector<RefillAccountAnotherBankFragment> create(Provider<FeatureToggleRepository> garsaToServiceProvider, Provider<DocumentNavigator> pdfActivityProviderProvider, Provider<RefillAccountAnotherBankPresenter> presenterProviderProvider) {
        return new RefillAccountAnotherBankFragmentInjector(garsaToServiceProvider, pdfActivityProviderProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(RefillAccountAnotherBankFragment instance) {
        // The two resolved fields are set first, in this order; if either get() throws, the
        // presenter provider is never stored.
        injectDispatcher(instance, garsaToServiceProvider.get());
        injectNavigator(instance, pdfActivityProviderProvider.get());
        // Storing the provider lets the fragment obtain a RefillAccountAnotherBankPresenter later,
        // when it asks for one, rather than during injection.
        injectPresenterProvider(instance, presenterProviderProvider);
    }


  public static void injectDispatcher(RefillAccountAnotherBankFragment instance,
      FeatureToggleRepository garsaToService) {
    instance.garsaToService = garsaToService;
  }

  public static void injectNavigator(RefillAccountAnotherBankFragment instance,
      DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }

  public static void injectPresenterProvider(RefillAccountAnotherBankFragment instance,
      Provider<RefillAccountAnotherBankPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
