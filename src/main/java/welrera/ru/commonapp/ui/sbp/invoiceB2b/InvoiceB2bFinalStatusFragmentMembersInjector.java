package welrera.ru.commonapp.ui.sbp.invoiceB2b;

import javax.inject.Provider;

import welrera.ru.commonapp.utils.BitmapShareHelper;

import dagger.MembersInjector;

public final class InvoiceB2bFinalStatusFragmentMembersInjector implements MembersInjector<InvoiceB2bFinalStatusFragment> {
  public static void injectSharingHelper(InvoiceB2bFinalStatusFragment instance,
      BitmapShareHelper sharingHelper) {
    instance.sharingHelper = sharingHelper;
  }

  /**
   * The fragment receives a Provider, not a presenter, so the fragment decides when and how often
   * a presenter is created.
   */
  public static void injectPresenterProvider(InvoiceB2bFinalStatusFragment instance,
      Provider<InvoiceB2bFinalStatusPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
