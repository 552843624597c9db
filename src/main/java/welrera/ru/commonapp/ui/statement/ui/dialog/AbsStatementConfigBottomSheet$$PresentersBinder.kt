/*
 * Tells Moxy how to fill the presenter property of an AbsStatementConfigBottomSheet. A single
 * field entry, named "presenter" with a null tag, has the StatementConfigPresenter created through
 * the sheet's createPresenter. It then assigns the instance Moxy hands back to the sheet's
 * lateinit property.
 */
package welrera.ru.commonapp.ui.statement.ui.dialog

import welrera.ru.commonapp.ui.statement.presentation.presenter.StatementConfigPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AbsStatementConfigBottomSheet$$PresentersBinder` : PresenterBinder<AbsStatementConfigBottomSheet>() {
    override fun getPresenterFields(): List<PresenterField<in AbsStatementConfigBottomSheet>> {
        // A new list is built on each call, holding just the one presenter field.
        return mutableListOf(StatementConfigPresenterField())
    }

    inner class StatementConfigPresenterField : PresenterField<AbsStatementConfigBottomSheet>(
        "presenter", null, StatementConfigPresenter::class.java
    ) {

        override fun bind(abstractStatementConfigBottomSheet: AbsStatementConfigBottomSheet, presenter: MvpPresenter<*>) {
            abstractStatementConfigBottomSheet.presenter = presenter as StatementConfigPresenter
        }

        override fun providePresenter(abstractStatementConfigBottomSheet: AbsStatementConfigBottomSheet): MvpPresenter<*> {
            return abstractStatementConfigBottomSheet.createPresenter()
        }
    }

}
