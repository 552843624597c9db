package welrera.ru.commonapp.ui.zalratra

import welrera.ru.commonapp.logic.AccountState
import zalratra.ZalraTraRepository

/**
 * Stateless. Each call builds a new ZalraTraPresenter from the injected dependencies.
 */
class ZalraTraPresenterFactory {

    /** Метод создания ZalraTraPresenter. */
    fun createPresenter(
        zalraTraService: ZalraTraRepository,
        accountContext: AccountState
    ): ZalraTraPresenter {
        return ZalraTraPresenter(
            zalraTraService,
            accountContext
        )
    }
}
