/*
 * Sets the Gson and NavigationManager fields of an InvoicePaymentFragment from two providers.
 * injectMembers takes one value from each provider per call and hands them to the static
 * injectGson and injectDependency setters. Those setters write the fragment's package-visible
 * fields directly, so both fields stay unset until injection has run.
 */
package welrera.ru.commonapp.ui.invoicePayment;

import com.google.gson.Gson;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoicePaymentFragmentMembersInjector implements MembersInjector<InvoicePaymentFragment> {
    private final Provider<Gson> gsonProvider;

    private final Provider<NavigationManager> dependencyProvider;

    public InvoicePaymentFragmentMembersInjector(Provider<Gson> gsonProvider, Provider<NavigationManager> dependencyProvider) {
        this.gsonProvider = gsonProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static MembersInjector<InvoicePaymentFragment> create(Provider<Gson> gsonProvider, Provider<NavigationManager> dependencyProvider) {
        return new InvoicePaymentFragmentMembersInjector(gsonProvider, dependencyProvider);
    }

    @Override
    public void injectMembers(InvoicePaymentFragment instance) {
        // Each provider is asked for a value on every injection, so whether two fragments share
        // one Gson depends on the provider's scope.
        injectGson(instance, gsonProvider.get());
        injectDependency(instance, dependencyProvider.get());
    }

  public static void injectGson(InvoicePaymentFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDependency(InvoicePaymentFragment instance, NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}
