/*
 * Gives TestApiFragment two presenters through Moxy. A TestApiPresenter, tagged
 * "testApiPresenter", comes from provideTestApiPresenter and goes into testApiPresenter. A
 * DebugUserInfoPresenter, tagged "userInfoPresenter", comes from provideUserInfoPresenter and goes
 * into userInfoPresenter. Each holder casts in bind, so a presenter of the wrong type under its
 * tag throws ClassCastException.
 */
package welrera.ru.debug_menu.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.debug_menu.presentation.presenter.DebugUserInfoPresenter
import welrera.ru.debug_menu.presentation.presenter.TestApiPresenter

class `TestApiFragment$$PresentersBinder` : PresenterBinder<TestApiFragment>() {

    class TestApiPresenterHolder :
        PresenterField<TestApiFragment>("testApiPresenter", null, TestApiPresenter::class.java) {

        override fun bind(target: TestApiFragment, presenter: MvpPresenter<*>) {
            target.testApiPresenter = presenter as TestApiPresenter
        }

        override fun providePresenter(delegateTag: TestApiFragment): MvpPresenter<*> {
            return delegateTag.provideTestApiPresenter()
        }
    }

    class UserInfoPresenterHolder :
        PresenterField<TestApiFragment>("userInfoPresenter", null, DebugUserInfoPresenter::class.java) {

        override fun bind(target: TestApiFragment, presenter: MvpPresenter<*>) {
            target.userInfoPresenter = presenter as DebugUserInfoPresenter
        }

        override fun providePresenter(delegateTag: TestApiFragment): MvpPresenter<*> {
            return delegateTag.provideUserInfoPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in TestApiFragment>> {
        // Each holder has its own tag, so the fragment keeps two separate presenters, not one
        // shared.
        return listOf(TestApiPresenterHolder(), UserInfoPresenterHolder())
    }
}
