/*
 * Collects widget builders from every registered loader, combines them into one list and hands it
 * to the view, reloading whenever the current company changes. buildWidgets turns each loader's
 * Single into one that swaps a failure for an EmptyWidgetBuilder, then zips them in loader-key
 * order. loadWidgets disposes any load still running before subscribing the new one, and shows and
 * hides the loader around each load. emitWidgets runs the same pipeline for an external
 * Completable and keeps the result in widgets. A weak-reference cache lets callers reuse widget
 * views by name without keeping them alive.
 */
package welrera.ru.commonapp.ui.widget.layout

import app.company.CompanyManager
import app.logging.warnThrowable
import app.logging.warnThrowableMessage
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.lang.ref.WeakReference
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.EmptyWidgetBuilder
import welrera.ru.commonapp.ui.widget.WidgetBuilder
import welrera.ru.commonapp.ui.widget.WidgetLoader
import welrera.ru.commonapp.ui.widget.WidgetType
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState

/**
 * Аттачит все полученные виджеты
 */
@InjectViewState
class WidgetLayoutPresenter(
    private val loaders: MutableMap<WidgetType, WidgetLoader>,
    private val changeCompanyService: CompanyManager,
) :
    BaseMvpPresenter<WidgetLayoutView>() {

    //кэш виджетов, все созданные когда-либо виджеты хранятся в этом кэше (ссылки на кэшированные
    //виджеты обнуляются в GC)
    private val widgetCache: MutableMap<String, WeakReference<BaseWidgetView>> = mutableMapOf()

    /**
     * Null both for a name never stored and for a widget that has since been collected.
     */
    fun getWidget(name: String) = widgetCache[name]?.get()


    fun putWidget(name: String, widget: BaseWidgetView) {
        // Replaces any earlier widget stored under the same name.
        widgetCache[name] = WeakReference(widget)
    }

    /**
     * Every zipped item comes from a loader Single of WidgetBuilder, so the cast holds. Builders
     * that are not available are dropped.
     */
    private val zipper = Function<Array<Any>, List<WidgetBuilder>> { result ->
        return@Function result.map { it as WidgetBuilder }
            .filter { it.isAvailable() }
    }

    /**
     * Built on first use from a sorted copy of the map, so loaders added to the map later are not
     * included.
     */
    private val sortedLoaders: Collection<WidgetLoader> by lazy {
        loaders.toSortedMap().values
    }

    private var loadDisposable: Disposable? = null

    private var widgets: List<WidgetBuilder>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadWidgets(buildWidgets())

        changeCompanyService.observeCurrentCompany()
            .applyObservableSchedulers()
            .doOnNext {
                loadWidgets(buildWidgets())
            }
            .retry { throwable ->
                warnThrowableMessage(
                    this@WidgetLayoutPresenter,
                    throwable,
                    "onCompanyChange observer failed. Retry"
                )
                // Returning true resubscribes after any error, with no limit on attempts.
                true
            }
            .subscribe(
                {},
                {
                    warnThrowable(this@WidgetLayoutPresenter, it)
                }
            ).addDestroyableAlt()
    }

    private fun loadWidgets(single: Single<List<WidgetBuilder>>) {
        // Cancels an earlier load so its result cannot reach showWidgets after a newer one starts.
        loadDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        loadDisposable = single
            .applySingleSchedulers()
            .doOnSubscribe {
                viewState.showLoader()
            }
            .doFinally {
                // doFinally also runs when a newer load disposes this one, hiding the loader just
                // before the new subscription shows it again.
                viewState.hideLoader()
            }
            .subscribe(
                {
                    viewState.showWidgets(it)
                },
                {
                    warnThrowable(single, it)
                }
            )
        loadDisposable?.addDestroyableAlt()
    }

    private fun buildWidgets(): Single<List<WidgetBuilder>> {
        // With three loaders where the second fails, zip receives builder, EmptyWidgetBuilder,
        // builder, so one failing loader does not fail the whole list.
        return sortedLoaders.map { builderLoader ->
            builderLoader.load().onErrorReturn { throwable ->
                warnThrowableMessage(
                    this@WidgetLayoutPresenter,
                    throwable,
                    "WidgetLoader failed"
                )
                return@onErrorReturn EmptyWidgetBuilder()
            }
        }.run {
            // zip waits for every loader's Single and passes the results to zipper in
            // sortedLoaders order.
            Single.zip(this, zipper)
        }
    }

    /**
     * Загружает виджеты, сохраняет их и завершает emitter по окончании загрузки.
     * При ошибке загрузки ошибка передается в emitter.
     */
    fun emitWidgets(emitter: CompletableEmitter) {
        // On success doOnEvent completes the emitter; on error the emitter first gets onError, and
        // the later onComplete has no effect on a finished emitter. If a newer load disposes this
        // one, doOnDispose still completes it so the caller does not wait forever.
        val single = buildWidgets()
            .doOnSuccess { widgets = it }
            .doOnError { emitter.onError(it) }
            .doOnEvent { _, _ -> emitter.onComplete() }
            .doOnDispose { emitter.onComplete() }

        loadWidgets(single)
    }
}
