/*
 * A Moxy presenter binder for FavoriteStoriesFragment declaring its single presenter field. Moxy
 * calls providePresenter to create a FavoriteStoriesPresenter when none is stored yet, and bind to
 * assign the presenter instance to the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.main.stories

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FavoriteStoriesFragment$$PresentersBinder` :
    PresenterBinder<FavoriteStoriesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FavoriteStoriesFragment>> {
        return mutableListOf(
            FavoriteStoriesPresenterField()
        )
    }

    inner class FavoriteStoriesPresenterField :
        PresenterField<FavoriteStoriesFragment>(
            "presenter",
            null,
            FavoriteStoriesPresenter::class.java
        ) {

        override fun bind(
            target: FavoriteStoriesFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds for presenters created by providePresenter below.
            target.presenter = presenter as FavoriteStoriesPresenter
        }

        override fun providePresenter(
            target: FavoriteStoriesFragment
        ): MvpPresenter<*> {
            return FavoriteStoriesPresenter()
        }
    }
}
