/*
 * Creates a new TotalOnPayBadgeSource on each get(), taking a BankAccountsApi from providerSource
 * and an OperationSource from settings. Both Providers are asked at call time.
 */
package welrera.ru.businesslogic.transactions.badge.impl;

import javax.inject.Provider;

import bankaccounts.BankAccountsApi;

import app.comet.OperationSource;

import dagger.internal.Factory;

public final class BadgeProviderFactory implements Factory<TotalOnPayBadgeSource> {
    private final Provider<BankAccountsApi> providerSource;

    private final Provider<OperationSource> settings;

    public BadgeProviderFactory(Provider<BankAccountsApi> providerSource, Provider<OperationSource> settings){

    this.providerSource=providerSource;
    this.settings=settings;

    }

    public static BadgeProviderFactory create(Provider<BankAccountsApi> providerSource, Provider<OperationSource> settings){
    return new BadgeProviderFactory(providerSource,settings);}

    /**
     * The api comes first and the operation source second; the two types differ, so a swapped call
     * does not compile.
     */
    public static TotalOnPayBadgeSource newProvider(BankAccountsApi providerSource, OperationSource settings){
    return new TotalOnPayBadgeSource(providerSource,settings);
    }

    @Override
    public TotalOnPayBadgeSource get() {
        return newProvider(this.providerSource.get(),this.settings.get());
    }
}
