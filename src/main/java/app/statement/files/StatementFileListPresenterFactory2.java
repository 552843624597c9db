/*
 * Supplies StatementFileListPresenter instances: get() reads a FilesInteractor from its provider
 * and passes it to StatementFileListPresenterFactory.createPresenter. It has no static create()
 * method, so it is built with the constructor directly.
 */
package app.statement.files;

import javax.inject.Provider;
import app.files.FilesInteractor;
import welrera.ru.commonapp.ui.files.presentation.presenter.StatementFileListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatementFileListPresenterFactory2 implements Factory<StatementFileListPresenter> {
    private final StatementFileListPresenterFactory factory;
    private final Provider<FilesInteractor> filesInteractorProvider;

    public StatementFileListPresenterFactory2(StatementFileListPresenterFactory factory, Provider<FilesInteractor> filesInteractorProvider) {
        this.factory = factory;
        this.filesInteractorProvider = filesInteractorProvider;
    }

    @Override
    public StatementFileListPresenter get() {
        return provideStatementFileListPresenter(factory, filesInteractorProvider.get());
    }

    public static StatementFileListPresenter provideStatementFileListPresenter(
            StatementFileListPresenterFactory factory,
            FilesInteractor filesInteractor) {
        // A null from createPresenter fails here with a NullPointerException instead of reaching
        // the injection site.
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(filesInteractor));
    }
}
