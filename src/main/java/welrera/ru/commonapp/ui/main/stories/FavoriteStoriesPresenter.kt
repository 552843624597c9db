/*
 * Keeps the favourites screen's editing flag and forwards every change to the view state.
 */
package welrera.ru.commonapp.ui.main.stories

import welrera.ru.baseComponent.BaseMvpPresenter

class FavoriteStoriesPresenter : BaseMvpPresenter<FavoriteStoriesView>() {

    private var editing = false

    fun getEditing(): Boolean {
        return editing
    }

    fun setEditing(value: Boolean) {
        editing = value
        viewState.setEditing(value)
    }
}
