package welrera.ru.commonapp.ui.invoicePayment;

import com.google.gson.Gson;

import di.NavigationManager;

/**
 * Assigns fields directly, so gson and navigationManager in InvoicePaymentFragment must not be
 * private.
 */
public final class InvoicePaymentFragmentMembersInjector implements u2.b_2<InvoicePaymentFragment> {
  public static void injectGson(InvoicePaymentFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDependency(InvoicePaymentFragment instance, NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}
