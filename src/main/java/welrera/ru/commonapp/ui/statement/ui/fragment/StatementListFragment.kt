/*
 * Shows a paged list of payment documents with pull-to-refresh, endless scrolling, a download
 * action and navigation buttons, acting as the ChatHistoryView that StatementListPresenter drives.
 * The presenter pushes state back through the view callbacks: showEmpty shows a loading state,
 * showItems appends each page, clearList empties the adapter, and showError or showLoadError hands
 * failures to the injected exception chain. A download starts from the toolbar menu, goes through
 * StatementDownloadBottomSheet, comes back in onStatementDownloadClick and is passed to the
 * presenter, which then reports through showSuccess and showDone. Dependencies are injected twice,
 * once through a subcomponent built with StatementPresenterModule and once through the root
 * component.
 */
package welrera.ru.commonapp.ui.statement.ui.fragment

import ui.adapter.list.ListAdapter2
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentStatementListBinding
import navigation.NavigationManager
import app.sytalio.PaymentDocument
import messaging.ChainFactory
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import formats.StatementFormat
import ui.statements.TransactionItem
import javax.inject.Inject
import app.di.statement.StatementPresenterModule
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.statement.presentation.presenter.StatementListPresenter
import welrera.ru.commonapp.ui.statement.ui.dialog.StatementDownloadBottomSheet
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsItemDecoration
import welrera.ru.commonapp.utils.MenuUtils.tintMenuIcon
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import scrolling.EndlessScrollListener
import res.Colors
import res.Drawables
import res.Ids
import res.Layouts
import res.Menus
import app.filter.view.ChatHistoryView

class StatementListFragment : BaseFragment(Layouts.fragment_statement_list), ChatHistoryView,
  StatementDownloadBottomSheet.DownloadListener {
  private val binding by viewBinding(FragmentStatementListBinding::bind)

  /**
   * Created in setupViews, so handleRefresh and the scroll callbacks only work after onViewCreated
   * has run.
   */
  private lateinit var endlessScrollListener: EndlessScrollListener

  /**
   * Held by the fragment rather than the view binding, and it only grows through addItems, so
   * pages pile up until clearList is called.
   */
  private val adapter = ListAdapter2<TransactionItem>()

  @Inject
  lateinit var uiExceptionResolver: ChainFactory

  @Inject
  lateinit var garsaToService: FeatureToggleRepository

  @Inject
  lateinit var navigationManager: NavigationManager

  @InjectPresenter
  lateinit var presenter: StatementListPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Second injection through the root component, separate from the subcomponent injection in
    // onPreCreate.
    WelreraApplication.getComponent().inject(this)
  }

  override fun onPreCreate() {
    WelreraApplication.getComponent().plus(StatementPresenterModule()).inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setupViews()
  }

  private fun setupViews() {
    // The page number passed to onLoadMore is ignored; the presenter tracks which page comes next.
    endlessScrollListener = object : EndlessScrollListener(50) {
      override fun onLoadMore(page: Int) {
        presenter.loadNextPage()
      }
    }

    with(binding) {

      recyclerView.apply {
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = this@StatementListFragment.adapter
        addItemDecoration(TransactionsItemDecoration(requireContext()))
        addOnScrollListener(endlessScrollListener)
      }
      refreshLayout.setOnRefreshListener {
        handleRefresh()
      }
      refreshLayout.setColorSchemeColors(
        ResourcesCompat.getColor(resources, Colors.refresh_indicator, null),
      )

      toolbar.inflateMenu(Menus.menu_statement_list)

      toolbar.setOnMenuItemClickListener { item ->
        handleMenuItemClick(item)
      }

      tintMenuIcon(
        requireContext(),
        toolbar.menu,
        Ids.action_download_statement,
      )

      toolbar.setNavigationOnClickListener { view ->
        handleBackClick(view)
      }
      button.setOnClickListener { view ->
        handleAddClick(view)
      }

      updateIcon()
    }
  }

  private fun handleRefresh() {
    // Resets the listener's paging state before reloading, so scrolling counts from the start
    // again against the fresh list.
    endlessScrollListener.reset()
    presenter.refresh()
  }

  private fun handleMenuItemClick(item: MenuItem): Boolean {
    // Only the download item is consumed; returning false leaves every other item unhandled.
    if (item.itemId == Ids.action_download_statement) {
      showFormatDialog()
      return true
    }
    return false
  }

  private fun handleBackClick(view: View) {
    this.navigationManager.navigateBack(this)
  }

  private fun handleAddClick(view: View) {
    this.navigationManager.navigateTo(this, welrera.ru.commonapp.R.id.createStatementFragment)
  }

  private fun showFormatDialog() {
    val key = StatementListFragment::class.java.name
    // The fragment's class name is the key given to the sheet; the chosen format and email flag
    // come back through onStatementDownloadClick.
    val requestor = StatementDownloadBottomSheet.create(
      key,
    )
    requestor.show(
      childFragmentManager,
      StatementDownloadBottomSheet::class.java.name,
    )
  }

  override fun onStatementDownloadClick(format: StatementFormat, includeDocuments: Boolean) {
    presenter.downloadStatement(format, includeDocuments)
  }

  override fun showDone() {
    binding.progress.hide()
    binding.animateSuccess()
  }

  override fun showSuccess() {
    binding.progress.show()
  }

  override fun showItems(statementList: List<PaymentDocument>) {
    with(binding) {
      shimmerView.hide()
      setRefreshingState(false)

      val items = statementList.map { TransactionItem(it) }
      // Appends rather than replaces, so a refresh shows only new data if clearList ran before
      // this page arrived.
      adapter.addItems(items)
      adapter.notifyAdapterDataSetChanged()

      // Decided after appending, so an empty first page shows the placeholder, but an empty later
      // page leaves the existing items visible.
      if (adapter.itemCount > 0) {
        placeHolderView.hide()
      } else {
        placeHolderView.show()
      }
    }
  }

  override fun clearList() {
    adapter.clearItems()
  }

  override fun showLoadError(error: Throwable) {
    binding.progress.hide()
    // Hides only the progress view and leaves the shimmer and refresh indicator as they are. A new
    // resolver is built on each call for the current activity and view.
    uiExceptionResolver.build(requireActivity(), requireView()).build().resolve(error)
  }

  override fun showError(error: Throwable) {
    with(binding) {
      shimmerView.hide()
      setRefreshingState(false)
      uiExceptionResolver.build(requireActivity(), requireView()).build().resolve(error)
    }
  }

  override fun showEmpty() {
    with(binding) {
      // On a first load with no rows the shimmer is shown. With rows already present, the refresh
      // spinner is shown over them instead.
      if (adapter.listItemCount == 0) {
        shimmerView.show()
      } else {
        setRefreshingState(true)
      }

      placeHolderView.hide()
    }
  }

  private fun FragmentStatementListBinding.updateIcon() {
    // The toggle is read once in setupViews, so a change takes effect only when the view is
    // created again.
    if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
      imageView.setImageDrawable(
        ContextCompat.getDrawable(requireContext(), Drawables.ic_statement_new_year),
      )
    } else {
      imageView.setImageDrawable(
        ContextCompat.getDrawable(requireContext(), Drawables.ic_statement),
      )
    }
  }

  private fun FragmentStatementListBinding.animateSuccess() {
    successLayout.show()

    // Starts at 80% size and fully transparent. OvershootInterpolator(1.2f) briefly scales past 1
    // before settling over 1000 ms.
    contentLayout.scaleX = 0.8f
    contentLayout.scaleY = 0.8f
    contentLayout.alpha = 0f

    contentLayout.animate().scaleX(1f).scaleY(1f).alpha(1f)
      .setInterpolator(OvershootInterpolator(1.2f))
      .setDuration(1000).start()
  }

  private fun setRefreshingState(refreshing: Boolean) {
    // Posting runs the change after the pending layout pass instead of immediately from the
    // presenter's call.
    binding.refreshLayout.post {
      binding.refreshLayout?.isRefreshing = refreshing
    }
  }

  @ProvidePresenter
  fun providePresenter(): StatementListPresenter {
    // Builds the presenter from a new subcomponent with StatementPresenterModule, using a separate
    // plus call from the one in onPreCreate.
    return WelreraApplication.getComponent().plus(StatementPresenterModule()).presenter()
  }
}
