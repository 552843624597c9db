package welrera.ru.commonapp.ui.newPayment.mainActivity;

import com.google.gson.Gson;

import messaging.ChainFactory;
import dagger.MembersInjector;

public final class PaymentHostFragment_MembersInjector
    implements MembersInjector<PaymentHostFragment> {
  public static void injectGson(PaymentHostFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectFormatter(
      PaymentHostFragment instance, ChainFactory formatter) {
    // The ChainFactory is stored in uiExceptionResolverBuilderFactory, whatever the parameter name
    // suggests.
    instance.uiExceptionResolverBuilderFactory = formatter;
  }
}
