package app.statement.files;

import app.files.FilesInteractor;
import welrera.ru.commonapp.ui.files.presentation.presenter.StatementFileListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatementFileListPresenterFactory2 implements Factory<StatementFileListPresenter> {
    /**
     * Only a static method here; callers pass the factory and interactor directly.
     */
    public static StatementFileListPresenter provideStatementFileListPresenter(
            StatementFileListPresenterFactory factory,
            FilesInteractor filesInteractor) {
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(filesInteractor));
    }
}
