package welrera.ru.businesslogic.transactions.badge.impl;

import M2.a_2;

import bankaccounts.BankAccountsApi;

import app.comet.OperationSource;

import v2.d;

/**
 * Each get() fetches both dependencies and builds a new TotalOnPayBadgeSource. The field named
 * settings holds the OperationSource.
 */
public final class BadgeProviderFactory implements d<TotalOnPayBadgeSource> {
    private final a_2<BankAccountsApi> providerSource;

    private final a_2<OperationSource> settings;

    public BadgeProviderFactory(a_2<BankAccountsApi> providerSource, a_2<OperationSource> settings){

    this.providerSource=providerSource;
    this.settings=settings;

    }

    public static BadgeProviderFactory create(a_2<BankAccountsApi> providerSource, a_2<OperationSource> settings){
    return new BadgeProviderFactory(providerSource,settings);}

    public static TotalOnPayBadgeSource newProvider(BankAccountsApi providerSource, OperationSource settings){
    return new TotalOnPayBadgeSource(providerSource,settings);
    }

    @Override
    public TotalOnPayBadgeSource get() {
        return newProvider(this.providerSource.get(),this.settings.get());
    }
}
