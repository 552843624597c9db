/*
 * Lets Moxy create and inject the two presenters of FilteredTransactionsFragment.
 * getPresenterFields lists the main holder first and the badge holder second. Their tags differ,
 * so Moxy keeps two separate instances. Each instance comes from its own fragment factory,
 * providePresenter or provideBadgePresenter, and each bind writes to presenter or badgePresenter
 * respectively.
 */
package welrera.ru.commonapp.ui.transactionsFilter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FilteredTransactionsFragment$$PresentersBinder` : PresenterBinder<FilteredTransactionsFragment>() {

    class PresenterHolder :
        PresenterField<FilteredTransactionsFragment>("TransactionsFilterFragment", null, FilteredTransactionsPresenter::class.java) {

        override fun bind(target: FilteredTransactionsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FilteredTransactionsPresenter
        }

        override fun providePresenter(delegateTag: FilteredTransactionsFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    /**
     * This holder targets the same fragment as PresenterHolder, and the _Badge suffix keeps its
     * tag apart from the main one.
     */
    class BadgePresenterHolder :
        PresenterField<FilteredTransactionsFragment>("TransactionsFilterFragment_Badge", null, BadgeFilteredTransactionsPresenter::class.java) {

        override fun bind(target: FilteredTransactionsFragment, presenter: MvpPresenter<*>) {
            target.badgePresenter = presenter as BadgeFilteredTransactionsPresenter
        }

        override fun providePresenter(delegateTag: FilteredTransactionsFragment): MvpPresenter<*> {
            return delegateTag.provideBadgePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in FilteredTransactionsFragment>> {
        return listOf(PresenterHolder(), BadgePresenterHolder())
    }
}
