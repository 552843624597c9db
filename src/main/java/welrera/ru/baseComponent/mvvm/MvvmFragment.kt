/*
 * Fragment base that inflates its layout through the Fragment constructor, obtains its view model
 * in onCreate and wires the view model's state and one-shot event streams to onState and onEvent
 * for each created view. The order is fixed: onPrepare runs, then createViewModel in onCreate, and
 * observers are added in onViewCreated. Card styling (elevation, outline clipping, default
 * background) is applied once per view in onStart, and onReleased runs before super.onDestroy.
 */
package welrera.ru.baseComponent.mvvm

import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.logging.error
import welrera.ru.commonapp.utils.dpToPx
import navigation.NavigationHolder
import navigation.NavigationManager
import showLimitChanged.Colors

/**
 * в конструкторе фрагмента указывается только R.layout
 */
abstract class MvvmFragment<T, S, V : BaseViewModel<T, S>>(@LayoutRes layout: Int) :
    Fragment(layout) {
    lateinit var navigationManager: NavigationManager
    lateinit var navigationDestinations: NavigationHolder
    /**
     * Must be set before onCreate reaches createViewModel, for instance in onPrepare, which runs
     * first; otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: V

    /**
     * ViewModelProvider returns the instance already held in the owner's store for this class, so
     * the factory runs only on the first request for that store.
     */
    protected open fun createViewModel(): V =
        ViewModelProvider(getViewModelStoreOwner(), viewModelFactory).get(getViewModelClass())

    @Suppress("EmptyFunctionBlock")
    open fun onPrepare() {
        // Do nothing
    }

    @Suppress("EmptyFunctionBlock")
    open fun onEvent(event: T) {
    }

    @Suppress("EmptyFunctionBlock")
    open fun onState(state: S) {
    }

    /**
     * Returning the activity or a parent fragment here lets several fragments share one view model
     * instance.
     */
    open fun getViewModelStoreOwner(): ViewModelStoreOwner = this
    protected open fun onReleased() {}

    protected abstract fun getViewModelClass(): Class<V>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare()
        viewModel = createViewModel()

        logCreation()
    }

    override fun onDestroy() {
        onReleased()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        applyCardStyle()
    }
    /**
     * Tracks whether the current view has already been styled; onViewCreated sets it back to
     * false.
     */
    private var elevationApplied = false

    private fun applyCardStyle() {
        // The flag is reset whenever a new view is created, so the style is applied at most once per
        // view.
        if (elevationApplied) return
        // Without a view there is nothing to style, and the flag stays false so a later onStart
        // can retry.
        val view = view ?: return
        elevationApplied = true
        val context = requireContext()
        val elevationPx = 16f.dpToPx(context)

        // Добавляем тень / поднятие
        ViewCompat.setElevation(view, elevationPx)

        // Обрезаем содержимое по границам view, фон задаём только если его нет
        view.outlineProvider = ViewOutlineProvider.BOUNDS
        view.clipToOutline = true

        // A background already set by the layout is kept, and only a view with none gets the
        // shared background color.
        if (view.background == null) {
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), Colors.backgroundColor))
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        elevationApplied = false

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not receive duplicate callbacks.
        viewModel.getStateLiveData().observe(viewLifecycleOwner, this::onState)
        viewModel.getViewEventsLiveData().observe(viewLifecycleOwner, this::onEvent)
    }

    /**
     * Logs the concrete subclass name through app.logging's error on each onCreate.
     */
    private fun logCreation(){
        try {
            error("Fragment: ${this::class.java.name}")
        } catch (e: Exception){
            // ошибка логирования не прерывает создание фрагмента
        }
    }
}

/**
 * Fragments of the newer screens extend MvvmFragment under this name.
 */
typealias BaseMvvmFragment<T, S, V> = MvvmFragment<T, S, V>
