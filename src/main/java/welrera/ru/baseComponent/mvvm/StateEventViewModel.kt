package welrera.ru.baseComponent.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.logging.errorThrowableMessage
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Suppress("EmptyFunctionBlock")

abstract class StateEventViewModel<ViewState : Any, ViewEvent> : ViewModel() {

    private val stateLive = MutableLiveData<ViewState>()
    /**
     * onAttached runs once, on the first getState call, before the LiveData is returned.
     */
    private val stateLazy by lazy {
        onAttached()
        stateLive
    }
    private val eventLive = SingleEventLiveData<ViewEvent>()
    private val disposables = CompositeDisposable()

    //region protected

    /**
     * @return new viewState
     */
    protected open fun reduce(prevViewState: ViewState, newViewState: ViewState): ViewState {
        // By default the previous state is ignored and the new state replaces it.
        return newViewState
    }

    /**
     * @return [Optional.Value] with this viewState
     */
    protected fun ViewState.wrap() = Optional.Value(this)

    /**
     * @param viewEventSource viewEvent for postEvent
     * @see ViewEvent for details
     */
    protected open fun emit(viewEventSource: ViewEvent) {
        postEvent(viewEventSource)
    }

    /**
     * Subscribes to this stream of states and publishes them to [getState]
     */
    protected fun Observable<Optional<ViewState>>.bindStates() {
        // scan without a seed emits the first state unchanged and then reduces each new state with
        // the accumulated one. For A, B, C this gives A, then r1 = reduce(A, B), then reduce(r1,
        // C). An error is logged and ends this stream, so later states from it are lost.
        compose { upstream ->
            upstream.mapOptionalState()
                .scan(::reduce)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }
            .subscribe(
                ::setState,
                { this@bindStates.errorThrowableMessage(it, "View state processing error") }
            )
            .addDisposable()
    }

    /**
     * @param viewEventSource viewEventSource for emit observer
     */
    @Synchronized
    protected fun postEvent(viewEventSource: ViewEvent?) {
        // Null events are dropped. Several posts made before main-thread delivery collapse into
        // the last one.
        viewEventSource?.let(eventLive::postValue)
    }

    /**
     * Adds this subscription for disposal in [onCleared]
     */
    protected fun Disposable.addDisposable(): Boolean {
        // Returns false once onCleared has run. The subscription is then disposed right away.
        return disposables.add(this)
    }

    /**
     * Called once, on the first access to [getState]
     */
    open fun onAttached() {}

    //endregion

    //region public

    /**
     * clear references in viewModel
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * @return LiveData with why value for observe in client
     * @see ViewEvent for details
     */
    fun getViewEvents(): LiveData<ViewEvent> =
        eventLive

    /**
     * @return LiveData with ViewState of view for observer
     * @see ViewState for details
     */
    fun getState(): LiveData<ViewState> =
        stateLazy

    //endregion

    //region private
    private fun Observable<Optional<ViewState>>.mapOptionalState() = compose { upstream ->
        upstream.filter { it.isValue() }
            .map { it.unwrapValue() }
    }

    private fun Optional<ViewState>.unwrapValue(): ViewState {
        // Call this only on Value. Empty throws ClassCastException, which is why mapOptionalState
        // filters first.
        return (this as Optional.Value<ViewState>).value
    }

    @Synchronized
    private fun setState(viewState: ViewState) {
        // LiveData.setValue requires the main thread, so bindStates must deliver on it.
        stateLive.value = viewState
    }

    // endregion

}
