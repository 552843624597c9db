/*
 * Holds the tariffs screen state and loads the tariffs list into LiveData. The first call to
 * getLiveState runs the lazy block, which calls onRefresh and then loadTariffs before it returns
 * mutableState. Each load goes through updateState: it sets Loading on subscribe, Error on
 * failure, and Loaded with the list on success. Subscriptions are collected in disposables and
 * disposed in onCleared.
 */
package welrera.ru.commonapp.ui.lorririo.tariffs.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.points.PointApi
import logging.warnThrowableMessage
import io.reactivex.disposables.CompositeDisposable
import welrera.ru.utils.applySingleSchedulers

class LorriRioTariffsViewModel(
    private val lorriRioInteractor: PointApi
) : ViewModel() {

    private val mutableState = MutableLiveData<LorriRioTariffsViewState>()

    // The first access to the state starts loading the tariffs
    private val liveState = lazy {
        onRefresh()
        mutableState
    }

    private val disposables = CompositeDisposable()


    /**
     * Later calls return the same LiveData and do not reload; call loadTariffs to load again.
     */
    fun getLiveState(): LiveData<LorriRioTariffsViewState> = liveState.value


    fun loadTariffs() {
        val disposable = lorriRioInteractor.loadLorriRioTariffs()
            .applySingleSchedulers()
            .doOnSubscribe {
                mutableState.updateState {
                    copy(LorriRioTariffsStatus.LoadingStatus)
                }
            }.doOnError { throwable ->
                warnThrowableMessage(throwable, "loadTariffs failed")
                mutableState.updateState {
                    copy(LorriRioTariffsStatus.ErrorStatus)
                }
            }.subscribe({ tariffsInfo ->
                mutableState.updateState {
                    // Only success replaces the list; the Loading and Error copies keep any
                    // earlier tariffs.
                    copy(LorriRioTariffsStatus.LoadedStatus, tariffs = tariffsInfo)
                }
            }, {
                // The error state is already set in doOnError.
            })

        disposables.add(disposable)
    }


    private fun onRefresh() {
        loadTariffs()
    }


    private fun MutableLiveData<LorriRioTariffsViewState>.updateState(
        reducer: LorriRioTariffsViewState.() -> LorriRioTariffsViewState
    ) {
        // With no value yet, the reducer starts from the default state, which is Loading with null
        // tariffs.
        value = reducer(value ?: LorriRioTariffsViewState())
    }


    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
