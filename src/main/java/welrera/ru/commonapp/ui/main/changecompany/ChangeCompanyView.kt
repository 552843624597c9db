/*
 * A clickable label with the current company's short name. It is the view for both the listener
 * presenter and ChangeCompanyPresenter. During setup it asks the app component's
 * ChangeCompanyBinder to bind it, which is skipped in the layout editor. The arrow and the click
 * listener are turned on and off together, so without the arrow a click does nothing. Clicks go to
 * the ClickCallback, which the top-sheet controller sets to toggle the sheet.
 */
package welrera.ru.commonapp.ui.main.changecompany

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import app.ui.binding.TextItemBinding
import app.company.blocking.Company
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.CommonApplication.component
import welrera.ru.commonapp.ui.main.changecompany.shared.ChangeCompanyListenerPresenter
import welrera.ru.commonapp.ui.main.changecompany.shared.ChangeCompanyListenerView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Provider
import resources.R.drawable as Drawable

class ChangeCompanyView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs), ChangeCompanyListenerView, ChangeCompanyMvpView {
    private val binding = TextItemBinding.inflate(LayoutInflater.from(context), this)

    private var clickCallback: ClickCallback? = null

    init {
        setupView()
    }

    /**
     * The callback is read at click time, so setClickCallback still takes effect after the
     * listener is created.
     */
    private fun createClickListener() = OnClickListener {
        dispatchClick(this, it)
    }

    private fun dispatchClick(view: ChangeCompanyView, v: View) {
        // A null callback means the click is ignored.
        view.clickCallback?.onClick()
    }

    private fun setupView() {
        isClickable = true
        // setFocusable(int) exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setFocusable(View.FOCUSABLE)
        }

        if (!isInEditMode) {
            component.changeCompanyBinder().bindView(this)
        }
    }

    override fun allowChangeCompany(arrowVisible: Boolean) {
        // A resource id of 0 means no end drawable.
        val end = if (arrowVisible) Drawable.ic_arrow else 0
        val listener = if (arrowVisible) createClickListener() else null
        // Passing null removes the listener, but isClickable from setupView stays true.
        setOnClickListener(listener)
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            binding.text,
            0,
            0,
            end,
            0
        )
    }

    /**
     * The host must pass its own MvpDelegate here so that this view's presenters follow its
     * lifecycle.
     */
    fun attachMvpDelegate(parentDelegate: MvpDelegate<*>) {
        ViewDelegateHolder(this, parentDelegate)
    }

    @InjectPresenter(tag = "ChangeCompanyListenerPresenter")
    lateinit var changeCompanyListenerPresenter: ChangeCompanyListenerPresenter

    @InjectPresenter(tag = "ChangeCompanyPresenter")
    lateinit var changeCompanyPresenterPresenter: ChangeCompanyPresenter

    @Inject
    lateinit var changeCompanyListenerPresenterProvider: Provider<ChangeCompanyListenerPresenter>

    @Inject
    lateinit var changeCompanyPresenterProvider: Provider<ChangeCompanyPresenter>

    /**
     * Called through ChangeCompanyListenerView to show the company's short name.
     */
    override fun setCurrentCompany(company: Company) {
        binding.text.text = company.shortName
    }

    @ProvidePresenter(tag = "ChangeCompanyListenerPresenter")
    fun createListenerPresenter() = changeCompanyListenerPresenterProvider.get()

    @ProvidePresenter(tag = "ChangeCompanyPresenter")
    fun createChangeCompanyPresenter() = changeCompanyPresenterProvider.get()

    fun setClickCallback(callback: ClickCallback?) {
        clickCallback = callback
    }

    fun interface ClickCallback {
        fun onClick()
    }
}
