/*
 * Injects a Gson instance and a ChainFactory into a PaymentHostFragment, taking a value from each
 * provider every time injectMembers runs.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity;

import com.google.gson.Gson;

import messaging.ChainFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentHostFragment_MembersInjector
    implements MembersInjector<PaymentHostFragment> {
    private final Provider<Gson> gsonProvider;

    private final Provider<ChainFactory> formatterProvider;

    public PaymentHostFragment_MembersInjector(Provider<Gson> gsonProvider, Provider<ChainFactory> formatterProvider) {
        this.gsonProvider = gsonProvider;
        this.formatterProvider = formatterProvider;
    }

    public static MembersInjector<PaymentHostFragment> create(Provider<Gson> gsonProvider, Provider<ChainFactory> formatterProvider) {
        return new PaymentHostFragment_MembersInjector(gsonProvider, formatterProvider);
    }

    @Override
    public void injectMembers(PaymentHostFragment instance) {
        // Gson is set first and the ChainFactory second; each value is fetched from its provider
        // at injection time.
        injectGson(instance, gsonProvider.get());
        injectFormatter(instance, formatterProvider.get());
    }

  public static void injectGson(PaymentHostFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectFormatter(
      PaymentHostFragment instance, ChainFactory formatter) {
    // The ChainFactory passed as the formatter is stored in the fragment's
    // uiExceptionResolverBuilderFactory field.
    instance.uiExceptionResolverBuilderFactory = formatter;
  }
}
