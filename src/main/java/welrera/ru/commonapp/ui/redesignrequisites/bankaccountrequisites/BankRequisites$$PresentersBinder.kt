package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BankRequisites$$PresentersBinder` : PresenterBinder<BankRequisites?>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BankRequisites?>> {
        val result = ArrayList<PresenterField<in BankRequisites?>>(1)

        result.add(object : PresenterField<BankRequisites?>("presenter", null, BankRequisitesPresenter::class.java) {
            override fun bind(target: BankRequisites?, presenter: MvpPresenter<*>) {
                target!!.presenter = presenter as BankRequisitesPresenter
            }

            override fun providePresenter(target: BankRequisites?): MvpPresenter<*> {
                return target!!.createPresenter()
            }
        })

        return result
    }
}
