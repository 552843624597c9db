package app.statement.files;

import app.files.FilesInteractor;
import welrera.ru.commonapp.ui.files.presentation.presenter.StatementFileListPresenter;

import v2.d;
import v2.h_2;

public final class StatementFileListPresenterFactory2 implements d<StatementFileListPresenter> {
    /**
     * Only a static method here; callers pass the factory and interactor directly.
     */
    public static StatementFileListPresenter provideStatementFileListPresenter(
            StatementFileListPresenterFactory factory,
            FilesInteractor filesInteractor) {
        return h_2.e(factory.createPresenter(filesInteractor));
    }
}
