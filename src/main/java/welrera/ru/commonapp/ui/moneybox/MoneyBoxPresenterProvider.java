package welrera.ru.commonapp.ui.moneybox;

import M2.a_2;
import app.di.component.MoneyBoxDataSource;
import v2.d;
import v2.h_2;

/**
 * The module instance is fixed at construction. Only the data source is read on each get().
 */
public final class MoneyBoxPresenterProvider implements d<MoneyBoxPresenter> {
    private final MoneyBoxModule module;

    private final a_2<MoneyBoxDataSource> repository;

    public MoneyBoxPresenterProvider(
            MoneyBoxModule module, a_2<MoneyBoxDataSource> repository) {

        this.module = module;
        this.repository = repository;
    }

    public static MoneyBoxPresenterProvider create(
            MoneyBoxModule module, a_2<MoneyBoxDataSource> repository) {

        return new MoneyBoxPresenterProvider(module, repository);
    }

    public static MoneyBoxPresenter providePresenter(MoneyBoxModule instance, MoneyBoxDataSource repository) {
        // Presenter construction happens in MoneyBoxModule.createPresenter. This class only
        // forwards to it.
        return h_2.e(instance.createPresenter(repository));
    }

    @Override
    public MoneyBoxPresenter get() {
        return providePresenter(module, repository.get());
    }
}
