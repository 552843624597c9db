/*
 * Declares what the statement component offers: injection into the statement list fragment and the
 * scheduled-statement change fragment, and direct access to five statement presenters. inject and
 * presenter are default methods that forward to injectStatementList and statementListPresenter, so
 * an implementation only supplies the abstract members.
 */
package app.di.statement

import welrera.ru.commonapp.ui.statement.presentation.presenter.ChangeScheduledStatementPresenter
import welrera.ru.commonapp.ui.statement.presentation.presenter.CreateStatementPresenter
import welrera.ru.commonapp.ui.statement.presentation.presenter.ScheduleStatementPagePresenter
import welrera.ru.commonapp.ui.statement.presentation.presenter.StatementConfigPresenter
import welrera.ru.commonapp.ui.statement.presentation.presenter.StatementListPresenter
import welrera.ru.commonapp.ui.statement.ui.fragment.ChangeScheduledStatementFragment
import welrera.ru.commonapp.ui.statement.ui.fragment.StatementListFragment

interface StatementComponent {
  fun injectStatementList(fragment: StatementListFragment)

  /**
   * Forwards to injectStatementList, so both names inject the list fragment the same way.
   */
  fun inject(fragment: StatementListFragment) = injectStatementList(fragment)

  /** The statement list presenter, under the name the list screen asks for it by. */
  fun presenter(): StatementListPresenter = statementListPresenter

  fun injectChangeScheduledStatement(fragment: ChangeScheduledStatementFragment)

  val changeScheduledStatementPresenter: ChangeScheduledStatementPresenter

  val scheduleStatementPagePresenter: ScheduleStatementPagePresenter

  val createStatementPresenter: CreateStatementPresenter

  val statementConfigPresenter: StatementConfigPresenter

  val statementListPresenter: StatementListPresenter
}
