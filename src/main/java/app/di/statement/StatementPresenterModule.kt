/*
 * Builds the five statement presenters, each from the same StatementsManager. The schedule page
 * presenter also gets the account state and the analytics tracker, and the create presenter gets
 * the tracker too. The module holds no state, so each provide call returns a new presenter.
 */
package app.di.statement

import app.analytics6.AnalyticsTracker
import app.statements.StatementsManager
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.statement.presentation.presenter.ChangeScheduledStatementPresenter
import welrera.ru.commonapp.ui.statement.presentation.presenter.CreateStatementPresenter
import welrera.ru.commonapp.ui.statement.presentation.presenter.ScheduleStatementPagePresenter
import welrera.ru.commonapp.ui.statement.presentation.presenter.StatementConfigPresenter
import welrera.ru.commonapp.ui.statement.presentation.presenter.StatementListPresenter

class StatementPresenterModule {

    fun provideStatementListPresenter(
        statementsInteractor: StatementsManager
    ): StatementListPresenter {
        return StatementListPresenter(statementsInteractor)
    }

    fun provideStatementConfigPresenter(
        statementsInteractor: StatementsManager
    ): StatementConfigPresenter {
        return StatementConfigPresenter(statementsInteractor)
    }

    /**
     * The only presenter here that needs the account state; it goes in together with the manager
     * and the tracker.
     */
    fun provideScheduleStatementPagePresenter(
        statementsInteractor: StatementsManager,
        accountContext: AccountState,
        analyticsTracker: AnalyticsTracker
    ): ScheduleStatementPagePresenter {
        // Named arguments, as the presenter's parameter names differ from this module's.
        return ScheduleStatementPagePresenter(
            statementInteractor = statementsInteractor,
            accountContext = accountContext,
            analyticsTracker = analyticsTracker
        )
    }

    fun provideCreateStatementPresenter(
        statementsInteractor: StatementsManager,
        analyticsTracker: AnalyticsTracker
    ): CreateStatementPresenter {
        // The tracker is passed second, by position, in the order of the presenter's constructor.
        return CreateStatementPresenter(statementsInteractor, analyticsTracker)
    }

    /**
     * Has the same single-argument shape as the list and config presenters.
     */
    fun provideChangeScheduledPresenter(
        statementsInteractor: StatementsManager,
    ): ChangeScheduledStatementPresenter {
        return ChangeScheduledStatementPresenter(statementsInteractor)
    }
}
