/*
 * Loads the options list once, when the first view attaches, and reports loader, error, empty or
 * filled state to OptionsListView.
 */
package welrera.ru.commonapp.ui.tariffs.options

import app.logging.warnThrowable
import app.options.flow.OptionsRepository
import welrera.ru.baseComponent.BaseMvpPresenter
import app.option.model.OptionsList
import welrera.ru.utils.applyObservableSchedulers
import moxy.InjectViewState
import java.util.concurrent.TimeUnit

@InjectViewState
class OptionsViewPresenter(private val optionsListInteractor: OptionsRepository) :
    BaseMvpPresenter<OptionsListView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Shows the loader, then holds the result back a fixed 600 ms before it reaches the view.
        // Errors are logged and turned into showLoadError. The subscription is registered through
        // addDetachable.
        viewState.showLoader()

        optionsListInteractor
            .loadOptions()

            .delay(600, TimeUnit.MILLISECONDS)

            .applyObservableSchedulers()

            .subscribe(
                { optionsList ->

                    optionsListLoaded(optionsList)
                },
                { throwable: Throwable ->

                    warnThrowable(throwable)

                    viewState.showLoadError(throwable)
                }
            ).addDetachable()
    }

    private fun optionsListLoaded(optionsList: OptionsList) {

        // An empty list goes to hideLoader, which in OptionsView reveals the empty placeholder, so
        // showOptions only receives non-empty lists from here.
        if (optionsList.options.isEmpty()) {
            viewState.hideLoader()
        } else {
            viewState.showOptions(optionsList.options)
        }
    }
}
