/*
 * A form for one invoice item with four fields: name, quantity, price and VAT. Every edit in any
 * of these fields sends all four raw strings to the presenter. The presenter answers through the
 * view callbacks: it fills the form, updates the sum and feeds or toggles the product dropdown.
 * Typing in the name field also starts a debounced product search, and choosing a result hands
 * that product to the presenter. On submit, the presenter's bundle is returned to the caller as a
 * fragment result and the screen closes.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationManager
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.dataModel.ProductItem
import welrera.ru.commonapp.databinding.FragmentAddProductBinding
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.utils.hideKeyboard
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.DecimalInputWatcher
import moxy.presenter.InjectPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import text.mask.BaseTextWatcher

/**
 * Фрагмент добавления позиции в счет.
 *
 * Предоставляет кнопку для отправки результата работы фрагмента.
 */
class AddProductFragment : BaseFragment(R.layout.fragment_add_product),
    AddProductView, ProductListAdapter.ProductItemListener {

    @InjectPresenter
    lateinit var addProductPresenter: AddProductPresenter
    lateinit var navigationManager: NavigationManager

    /**
     * Disposed before each new subscription, so calling setupQueryDebounce again leaves only one
     * search subscription.
     */
    private var queryDisposable: Disposable? = null
    private val binding by viewBinding(FragmentAddProductBinding::bind)
    /**
     * A PublishSubject passes items only to current subscribers, so queries pushed before
     * setupQueryDebounce runs would be lost.
     */
    private val queryRelay: PublishSubject<String> by lazy { PublishSubject.create<String>() }
    private var productsAdapter: ProductListAdapter? = null

    /**
     * One watcher instance is shared by all four inputs, so a change in any of them resends the
     * whole form.
     */
    private val textWatcher = object : BaseTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            pushFormValues()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
        // Subscribes the search stream before setupTextWatchers starts pushing queries into it.
        setupQueryDebounce()
        setupRateInput()
        setupAmountInput()
        setupTextWatchers()
        setupProductsList()
        setupConfirmButton()
    }

    /** Настраивает навигационные компоненты. */
    private fun setupNavigation() {
        binding.toolbar.setNavigationOnClickListener {
            closeScreen()
        }
    }

    /** Настраивает обработчик с задержкой для поисковых запросов. */
    private fun setupQueryDebounce() {
        queryDisposable?.dispose()
        // Searches only after 800 ms without new input, on the main thread. Typing "milk" quickly
        // gives one search for "milk" instead of one per letter.
        queryDisposable = queryRelay
            .debounce(DEBOUNCE_DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                addProductPresenter.searchProducts(it)
            }, {})
    }

    /** Настраивает обработку изменений текста в полях ввода. */
    private fun setupTextWatchers() {
        binding.thirdInput.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val query = editable.toString()
                // Skips queries of one or two characters but passes an empty one. "m" and "mi" are
                // dropped, "mil" is sent, and clearing the field sends "".
                if (query.isEmpty() || query.length > 2) queryRelay.onNext(query)
            }
        })

        binding.firstInput.addTextChangedListener(textWatcher)
        // The name field now has two watchers: one for search and one for the form.
        binding.thirdInput.addTextChangedListener(textWatcher)

        binding.thirdInput.setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                pushFormValues()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Focusing the name field searches at once with its current text, without the debounce or
        // the length filter.
        binding.thirdInput.setOnFocusChangeListener { view, b ->
            if (b) addProductPresenter.searchProducts(binding.thirdInput.text.toString())
        }
    }

    /** Обновляет данные формы в презентере. */
    private fun pushFormValues() {
        val name = binding.thirdInput.text.toString()
        val count = binding.secondInput.text.toString()
        val price = binding.fourthInput.text.toString()
        val vat = binding.firstInput.text.toString()
        // Values go over unparsed; converting and checking them is the presenter's job.
        addProductPresenter.updateProduct(name, count, price, vat)
    }

    /** Настраивает десятичный ввод с двумя знаками после разделителя. */
    private fun setupAmountInput() {
        // Quantity takes up to two decimal places with '.' as separator. Its form watcher is
        // registered after the decimal watcher.
        binding.secondInput.addTextChangedListener(DecimalInputWatcher(DECIMAL_SEPARATOR, 2, null))
        binding.secondInput.addTextChangedListener(textWatcher)
    }

    /** Настраивает десятичный ввод с тремя знаками после разделителя. */
    private fun setupRateInput() {
        // Price takes up to three decimal places.
        binding.fourthInput.addTextChangedListener(DecimalInputWatcher(DECIMAL_SEPARATOR, 3, null))
        binding.fourthInput.addTextChangedListener(textWatcher)
    }

    /** Настраивает RecyclerView для списка продуктов. */
    private fun setupProductsList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        productsAdapter = ProductListAdapter(this, listOf(), false)
        binding.recyclerView.adapter = productsAdapter
        // A pivot at the top edge makes the scaleY animation grow and shrink the list downward
        // from its top.
        binding.productsContainer.pivotY = 0.toFloat()
    }

    /** Скрывает клавиатуру и закрывает экран. */
    private fun closeScreen() {
        hideKeyboard()
        navigationManager.close(this)
    }

    /** Настраивает кнопку отправки формы. */
    private fun setupConfirmButton() {
        binding.submitButton.setOnClickListener {
            submitAndClose()
        }
    }

    /** Отправляет результат работы фрагмента обратно вызывающему компоненту. */
    private fun submitAndClose() {
        hideKeyboard()
        // Both the layout validator and the presenter check must pass. Otherwise nothing is sent
        // and the screen stays open, though the keyboard is already hidden.
        if (!binding.validator.isValid() || !addProductPresenter.isProductValid()) return
        val result = addProductPresenter.toBundle()
        // The caller must listen on this same request key to receive the bundle.
        setFragmentResult("ADD_PRODUCT_REQUEST", result)
        closeScreen()
    }

    /** Анимирует пявление/скрытие списка продуктов. */
    private fun animateProductsContainer(show: Boolean) {
        val animAnimator = if (show) ObjectAnimator.ofFloat(binding.productsContainer, View.SCALE_Y, 0F, 1F)
        else ObjectAnimator.ofFloat(binding.productsContainer, View.SCALE_Y, 1F, 0F)
        // The container is made visible when the show animation starts, so the growth can be seen.
        // On hide it is removed only at the end, and only if the fragment is still added.
        animAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (show) binding.productsContainer.show()
            }
            override fun onAnimationEnd(animation: Animator) {
                if (!show && isAdded) binding.productsContainer.hide()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Both directions last 300 ms.
        AnimatorSet().apply { setDuration(300L).play(animAnimator) }.start()
    }

    /** Передает список продуктов в адаптер. */
    override fun fillProductList(products: List<ProductItem>) {
        productsAdapter?.setProducts(products)
    }

    /** Показывает список продуктов. */
    override fun showProductList() {
        // The visibility check stops a repeated show from restarting the animation. During a hide
        // animation the container is still VISIBLE, so a show call in that time does nothing.
        if (binding.productsContainer.visibility == View.GONE) {
            animateProductsContainer(show = true)
        }
    }

    /** Скрывыет список продуктов. */
    override fun hideProductList() {
        if (binding.productsContainer.visibility == View.VISIBLE) {
            animateProductsContainer(show = false)
        }
    }

    /** Обновляет отображение сумы позиции. */
    override fun updateSum(sum: String) {
        binding.titleText.text = sum
    }

    /**
     * Picking a suggestion closes the dropdown before the presenter takes the product.
     */
    override fun onProductClicked(product: ProductItem) {
        hideProductList()
        addProductPresenter.setProduct(product)
    }

    /**
     * Removal is ignored; this adapter is built with false as its third argument.
     */
    override fun onProductRemoved(position: Int) {}

    override fun onPreCreate() {
        // Fills navigationManager from the application component; closeScreen depends on it.
        WelreraApplication.getComponent().inject(this)
    }

    /** Заполняет форму ввода данными. */
    override fun fillForm(
        productName: String?,
        productPrice: String?,
        productQuantity: String?,
        productVat: String?,
        totalSum: String?
    ) {
        // A null argument leaves its field as it is. Once the watchers are attached, each setText
        // here resends the form, and setting the name can also queue a search.
        productName?.let { binding.thirdInput.setText(it) }
        productVat?.let { binding.firstInput.setText(it) }
        productQuantity?.let { binding.secondInput.setText(it) }
        productPrice?.let { binding.fourthInput.setText(it) }
        totalSum?.let { updateSum(it) }
    }

    /** Показывает сообщение об ошибке. */
    override fun showError() {
        SnackbarHelper.showWithBackground(binding.root, getString(R.string.something_went_wrong))
    }

    companion object {
        /**
         * Separator for both decimal inputs.
         */
        const val DECIMAL_SEPARATOR = '.'
        /**
         * Search debounce in milliseconds.
         */
        const val DEBOUNCE_DELAY = 800L
    }
}
