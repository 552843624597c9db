/*
 * Dagger factory that builds an InviteFriendPresenter by passing an AccountInfoSource and a
 * CommandListener to createPresenter on an app.di.invite.InviteFriendPresenterFactory object. get
 * reads both providers on each call and forwards to the static provide method, so every call may
 * yield a new presenter. Callers that already have the values can call the static method directly.
 */
package app.di.invite;

import app.account.source.AccountInfoSource;
import app.analytics6.CommandListener;


import welrera.ru.commonapp.ui.invitefriend.InviteFriendPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteFriendPresenterFactory2 implements Factory<InviteFriendPresenter> {
    private final app.di.invite.InviteFriendPresenterFactory factory;

    private final javax.inject.Provider<AccountInfoSource> accountInfoSourceProvider;

    private final javax.inject.Provider<CommandListener> commandListenerProvider;

    public InviteFriendPresenterFactory2(app.di.invite.InviteFriendPresenterFactory factory, javax.inject.Provider<AccountInfoSource> accountInfoSourceProvider, javax.inject.Provider<CommandListener> commandListenerProvider) {
        this.factory = factory;
        this.accountInfoSourceProvider = accountInfoSourceProvider;
        this.commandListenerProvider = commandListenerProvider;
    }

    public static InviteFriendPresenterFactory2 create(app.di.invite.InviteFriendPresenterFactory factory, javax.inject.Provider<AccountInfoSource> accountInfoSourceProvider, javax.inject.Provider<CommandListener> commandListenerProvider) {
        return new InviteFriendPresenterFactory2(factory, accountInfoSourceProvider, commandListenerProvider);
    }

    public static InviteFriendPresenter provideInviteFriendPresenter(app.di.invite.InviteFriendPresenterFactory instance, AccountInfoSource accountInfoSourceProvider, CommandListener commandListenerProvider) {
        // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null,
        // so a null never reaches the injection site.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(accountInfoSourceProvider, commandListenerProvider));
    }

    @Override
    public InviteFriendPresenter get() {
        return provideInviteFriendPresenter(factory, accountInfoSourceProvider.get(), commandListenerProvider.get());
    }
}
