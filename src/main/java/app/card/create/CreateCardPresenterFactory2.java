/*
 * Supplies CreateCardPresenter instances for dependency injection: each get() pulls an
 * AccountState from its provider and hands it to CreateCardPresenterFactory.createPresenter, with
 * a non-null check on the result. Nothing is cached here, so every call builds through the factory
 * again.
 */
package app.card.create;

import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.card.createcard.CreateCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreateCardPresenterFactory2 implements Factory<CreateCardPresenter> {
    private final CreateCardPresenterFactory factory;

    private final Provider<AccountState> accountStateProvider;

    public CreateCardPresenterFactory2(CreateCardPresenterFactory factory,
            Provider<AccountState> accountStateProvider) {
        this.factory = factory;
        this.accountStateProvider = accountStateProvider;
    }

    @Override
    public CreateCardPresenter get() {
        // The AccountState is fetched at call time, not at construction, so each presenter gets
        // whatever the provider returns at that moment.
        return provideCreateCardPresenter(factory, accountStateProvider.get());
    }

    public static CreateCardPresenterFactory2 create(CreateCardPresenterFactory factory,
            Provider<AccountState> accountStateProvider) {
        return new CreateCardPresenterFactory2(factory, accountStateProvider);
    }

    public static CreateCardPresenter provideCreateCardPresenter(CreateCardPresenterFactory factory,
            AccountState accountState) {
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(accountState));
    }
}
