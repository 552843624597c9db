/*
 * Base for statement setup sheets. It declares the injected StatementConfigPresenter and builds it
 * from a statement subcomponent of the application graph. The two mass-transfer result callbacks
 * are left empty, so subclasses only handle showMassTransferDialog.
 */
package welrera.ru.commonapp.ui.statement.ui.dialog

import app.di.statement.StatementPresenterModule
import app.filter.view.MassTransferView
import welrera.ru.baseComponent.BaseMvpFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.statement.presentation.presenter.StatementConfigPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

abstract class AbsStatementConfigBottomSheet : BaseMvpFragment(), MassTransferView {

    @InjectPresenter
    lateinit var presenter: StatementConfigPresenter

    @ProvidePresenter
    fun createPresenter() : StatementConfigPresenter {
        // Each call adds a fresh statement subcomponent with a new module before reading the
        // presenter from it.
        return WelreraApplication.getComponent().plusStatementComponent(
            StatementPresenterModule()
        ).statementConfigPresenter
    }

    override fun showMassTransferDone() {}

    override fun showMassTransferError(throwable: Throwable) {}
}
