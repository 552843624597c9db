package app.injection.account;

import u2.b_2;

/**
 * Writes fields directly, so TransactionsPagerAdapter must keep these three fields non-private and
 * assignable.
 */
public final class ComponentInjector implements b_2<TransactionsPagerAdapter> {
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
