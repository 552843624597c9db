/*
 * Starts loading a statement as soon as the view model is created, choosing the request by the
 * kind of AcquiringStatement it was given, and publishes progress as StatementState: Generating on
 * subscribe, then Succeeded or Failed. Both loads follow the same path through
 * applySingleSchedulers and hand their subscription to attach(). Instances come from the assisted
 * Factory, which the companion wraps in a ViewModelProvider.Factory so the statement step can be
 * passed at creation.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import app.acquiring.AcquiringStatement
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.EvmeRenApi
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import logging.warnThrowable
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.commonscreen.StatementSigningState
import welrera.ru.utils.applySingleSchedulers
import statement.state.StatementState

class SytavelWebviewStatementViewModel @AssistedInject constructor(
    private val sytaVelInteractor: EvmeRenApi,
    @Assisted private val statementStep: AcquiringStatement,
) : BaseViewModel<StatementSigningState, StatementState>() {

    init {
        when (statementStep) {
            is AcquiringStatement.TradeAcquiring -> {
                loadTradeAcquiringStatement(statementStep.productId)
            }
            is AcquiringStatement.InternetAcquiring -> {
                // A null storeId is sent as an empty string; the request is still made.
                loadStatement(statementStep.storeId ?: "")
            }
        }
    }

    private fun loadStatement(evmeRenId: String) {
        sytaVelInteractor.getStatement(evmeRenId).applySingleSchedulers()
            .doOnSubscribe {
                // Set on subscription, so observers see Generating before either outcome.
                getState().value = StatementState.Generating
            }.subscribe({ statement ->
                getState().value =
                    StatementState.Succeeded(statement)
            }, {
                warnThrowable(it)
                // An error without a message yields Failed with an empty string.
                val error = StatementState.Failed(it.message ?: "")
                getState().value = error
            }).attach()
    }

    private fun loadTradeAcquiringStatement(productId: String) {
        sytaVelInteractor.getTradeAcquiringStatement(productId).applySingleSchedulers()
            .doOnSubscribe {
                getState().value = StatementState.Generating
            }.subscribe({ statement ->
                getState().value =
                    StatementState.Succeeded(statement)
            }, {
                warnThrowable(it)
                val error = StatementState.Failed(it.message ?: "")
                getState().value = error
            }).attach()
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            statementStep: AcquiringStatement
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Ignores modelClass and casts without a check, so this factory should only be
                    // asked for this view model type.
                    return assistedFactory.create(statementStep) as T
                }
            }
    }

    @AssistedFactory
    interface Factory {
        fun create(params: AcquiringStatement): SytavelWebviewStatementViewModel
    }


}
