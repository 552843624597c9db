package welrera.ru.commonapp.ui.invoicePayment;

import com.google.gson.Gson;

import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Assigns fields directly, so gson and navigationManager in InvoicePaymentFragment must not be
 * private.
 */
public final class InvoicePaymentFragmentMembersInjector implements MembersInjector<InvoicePaymentFragment> {
  public static void injectGson(InvoicePaymentFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDependency(InvoicePaymentFragment instance, NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}
