package app.injection.account;

import dagger.MembersInjector;

/**
 * Writes fields directly, so TransactionsPagerAdapter must keep these three fields non-private and
 * assignable.
 */
public final class ComponentInjector implements MembersInjector<TransactionsPagerAdapter> {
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
