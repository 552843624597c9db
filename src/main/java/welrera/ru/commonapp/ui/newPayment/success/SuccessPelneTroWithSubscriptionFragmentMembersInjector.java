/*
 * Sets the pdfActivityProvider field of a SuccessPelneTroWithSubscriptionFragment to a
 * DocumentNavigator. injectMembers calls get() on the single stored provider once per injection
 * and passes the value to injectSubscriptionPresenter. That method only assigns the value, and no
 * presenter is created or stored.
 */
package welrera.ru.commonapp.ui.newPayment.success;

import paymentsapi.DocumentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SuccessPelneTroWithSubscriptionFragmentMembersInjector implements MembersInjector<SuccessPelneTroWithSubscriptionFragment> {
    private final Provider<DocumentNavigator> serviceProvider;

    public SuccessPelneTroWithSubscriptionFragmentMembersInjector(Provider<DocumentNavigator> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<SuccessPelneTroWithSubscriptionFragment> create(Provider<DocumentNavigator> serviceProvider) {
        return new SuccessPelneTroWithSubscriptionFragmentMembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(SuccessPelneTroWithSubscriptionFragment instance) {
        injectSubscriptionPresenter(instance, serviceProvider.get());
    }

  public static void injectSubscriptionPresenter(SuccessPelneTroWithSubscriptionFragment instance,
      DocumentNavigator service) {
    instance.pdfActivityProvider = service;
  }
}
