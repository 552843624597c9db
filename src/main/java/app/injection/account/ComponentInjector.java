/*
 * Dagger members injector that fills the three page fields of a TransactionsPagerAdapter: all
 * transactions, on-pay transactions and scheduled transactions. injectMembers reads one value from
 * each provider and hands it to a static injector that assigns the field directly, so those fields
 * must stay accessible from this package. The static injectors can also be called one at a time to
 * set a single page.
 */
package app.injection.account;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ComponentInjector implements MembersInjector<TransactionsPagerAdapter> {
    private final Provider<AllTransactionsPage> accountProvider;

    private final Provider<OnPayTransactionsPage> syvinorProvider;

    private final Provider<ScheduledTransactionsPage> settingsProvider;

    public ComponentInjector(Provider<AllTransactionsPage> accountProvider, Provider<OnPayTransactionsPage> syvinorProvider, Provider<ScheduledTransactionsPage> settingsProvider) {
        this.accountProvider = accountProvider;
        this.syvinorProvider = syvinorProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<TransactionsPagerAdapter> create(Provider<AllTransactionsPage> accountProvider, Provider<OnPayTransactionsPage> syvinorProvider, Provider<ScheduledTransactionsPage> settingsProvider) {
        return new ComponentInjector(accountProvider, syvinorProvider, settingsProvider);
    }

    @Override
    public void injectMembers(TransactionsPagerAdapter instance) {
        // Fields are set in the order all, on-pay, scheduled, and each provider is called once per
        // injectMembers call.
        injectAccount(instance, accountProvider.get());
        injectSyvinor(instance, syvinorProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

  public static void injectAccount(
      TransactionsPagerAdapter instance, AllTransactionsPage account) {
    instance.allTransactionsPage = account;
  }

  public static void injectSyvinor(TransactionsPagerAdapter instance, OnPayTransactionsPage syvinor) {
    instance.onPayTransactionsPage = syvinor;
  }

  public static void injectSettings(
      TransactionsPagerAdapter instance, ScheduledTransactionsPage settings) {
    instance.scheduledTransactionsPage = settings;
  }
}
