/*
 * Injects an InvoiceB2bFinalStatusFragment with a BitmapShareHelper instance and with the Provider
 * of its presenter. The helper is resolved with get() during injectMembers. The presenter Provider
 * is handed over unresolved, so the fragment decides when a presenter is obtained.
 */
package welrera.ru.commonapp.ui.sbp.invoiceB2b;

import javax.inject.Provider;

import welrera.ru.commonapp.utils.BitmapShareHelper;

import dagger.MembersInjector;

public final class InvoiceB2bFinalStatusFragmentMembersInjector implements MembersInjector<InvoiceB2bFinalStatusFragment> {
    private final Provider<BitmapShareHelper> sharingHelperProvider;

    private final Provider<InvoiceB2bFinalStatusPresenter> presenterProviderProvider;

    public InvoiceB2bFinalStatusFragmentMembersInjector(Provider<BitmapShareHelper> sharingHelperProvider, Provider<InvoiceB2bFinalStatusPresenter> presenterProviderProvider) {
        this.sharingHelperProvider = sharingHelperProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<InvoiceB2bFinalStatusFragment> create(Provider<BitmapShareHelper> sharingHelperProvider, Provider<InvoiceB2bFinalStatusPresenter> presenterProviderProvider) {
        return new InvoiceB2bFinalStatusFragmentMembersInjector(sharingHelperProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(InvoiceB2bFinalStatusFragment instance) {
        injectSharingHelper(instance, sharingHelperProvider.get());
        // Passes the Provider object, not presenterProviderProvider.get(), so no presenter is
        // created during injection.
        injectPresenterProvider(instance, presenterProviderProvider);
    }

  public static void injectSharingHelper(InvoiceB2bFinalStatusFragment instance,
      BitmapShareHelper sharingHelper) {
    instance.sharingHelper = sharingHelper;
  }

  /**
   * Stores the Provider in the fragment's presenterProvider field; each later get() on it follows
   * whatever scoping the binding has.
   */
  public static void injectPresenterProvider(InvoiceB2bFinalStatusFragment instance,
      Provider<InvoiceB2bFinalStatusPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
