/*
 * Wizard view listing employees to pick one for a card, driven by EmployeePresenter through Moxy.
 * The constructor injects a presenter provider built from the wizard data and ties the Moxy
 * delegate to the parent's. The presenter calls showUsers, setLoading and setAddButtonEnabled. A
 * row click marks only that row selected and sets presenter.selectedUser, whose setter calls
 * showUser, which forwards a non-null user to onUserChanged.
 */
package welrera.ru.commonapp.ui.wizard.employee

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ui.adapter.list.ListAdapter2
import app.card2.UserForCardRequestDto
import javax.inject.Inject
import javax.inject.Provider
import welrera.ru.baseComponent.FirstAttachListener
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.design.extensions.visibleOr
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.ui.binding.EmptyListBinding

class EmployeeView(
    context: Context,
    data: String,
    users: List<UserForCardRequestDto>?,
    cardType: CardType,
    private val onUserChanged: ((UserForCardRequestDto) -> Unit)?,
    parentDelegate: MvpDelegate<*>
) : LinearLayout(context), EmployeeWizardView, FirstAttachListener {

    private val binding: EmptyListBinding = EmptyListBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = ListAdapter2<EmployeeItem>()

    @Inject
    lateinit var presenterProvider: Provider<EmployeePresenter>

    @InjectPresenter
    lateinit var presenter: EmployeePresenter

    private val delegate: ViewDelegateHolder

    /**
     * Injection has to come before the delegate is created, because Moxy's createPresenter uses
     * presenterProvider.
     */
    init {
        WelreraApplication.getComponent().employeeComponent(
            EmployeePresenterFactory(
                data,
                users,
                cardType
            )
        ).inject(this)
        delegate = ViewDelegateHolder(this, parentDelegate)
    }

    /**
     * Read-only mirror of the presenter's choice; this is null before any selection or match.
     */
    val selectedUser: UserForCardRequestDto?
        get() = presenter.selectedUser

    /**
     * Null users are dropped, so the callback never receives null.
     */
    override fun showUser(user: UserForCardRequestDto?) {
        onUserChanged?.let { function ->
            user?.also(function)
        }
    }

    override fun setLoading(value: Boolean) {
        binding.loadingView.visibility = value.visibleOr()
    }

    /**
     * Calls destroy on the delegate holder on first attach.
     */
    override fun onFirstAttach() {
        delegate.destroy()
    }

    /**
     * The flag controls the empty-text view inside the list binding.
     */
    override fun setAddButtonEnabled(value: Boolean) {
        binding.emptyText.visibility = value.visibleOr()
    }

    /**
     * Each call replaces the rows and sets the click handler, the layout manager and the adapter
     * again.
     */
    override fun showUsers(staff: List<EmployeeItem>) {
        adapter.replaceItems(staff)
            .withOnClickListener { _, itemAdapter, item, _ ->
                //set selected only for this user
                itemAdapter.adapterItems.forEach { it.isSelected = false }

                item.isSelected = true

                // The whole list is redrawn, so the previously selected row is updated too.
                adapter.notifyAdapterDataSetChanged()
                presenter.selectedUser = item.staff
                true
            }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@EmployeeView.context)
            adapter = this@EmployeeView.adapter
        }
    }

    @ProvidePresenter
    fun createPresenter(): EmployeePresenter {
        return presenterProvider.get()
    }
}
