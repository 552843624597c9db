/*
 * Supplies MoneyBoxPresenter instances to Dagger by delegating construction to
 * MoneyBoxModule.createPresenter. Each get() pulls a MoneyBoxDataSource from its provider and
 * passes it, with the module, to providePresenter, which rejects a null result.
 */
package welrera.ru.commonapp.ui.moneybox;

import javax.inject.Provider;
import app.di.component.MoneyBoxDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyBoxPresenterProvider implements Factory<MoneyBoxPresenter> {
    private final MoneyBoxModule module;

    private final Provider<MoneyBoxDataSource> repository;

    public MoneyBoxPresenterProvider(
            MoneyBoxModule module, Provider<MoneyBoxDataSource> repository) {

        this.module = module;
        this.repository = repository;
    }

    public static MoneyBoxPresenterProvider create(
            MoneyBoxModule module, Provider<MoneyBoxDataSource> repository) {

        return new MoneyBoxPresenterProvider(module, repository);
    }

    public static MoneyBoxPresenter providePresenter(MoneyBoxModule instance, MoneyBoxDataSource repository) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // null presenter never enters the graph.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(repository));
    }

    @Override
    public MoneyBoxPresenter get() {
        return providePresenter(module, repository.get());
    }
}
