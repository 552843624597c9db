/*
 * Shows a recommendation text with title and lists of right and wrong purpose examples, filled by
 * PurposeRecommendationPresenter through PurposeRecommendationView. onViewCreated creates one
 * InfoAdapter per list, and the show methods feed those adapters. The back arrow returns the same
 * way PaymentPurposeFragment opened this screen: by popping the activity back stack under a
 * FragmentHost parent, otherwise by navigating up.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view

import app.info.list.InfoAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationManager
import app.dto.payment.InfoItem
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.CommonApplication as AppInjector
import welrera.ru.commonapp.databinding.FragmentPurposeRecommendationBinding
import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter.PurposeRecommendationPresenter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.payments.common_payments.views.FragmentHost
import moxy.presenter.InjectPresenter

class PurposeRecommendationFragment :
    BaseFragment(R.layout.fragment_purpose_recommendation),
    PurposeRecommendationView {

    private val binding by viewBinding(FragmentPurposeRecommendationBinding::bind)

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: PurposeRecommendationPresenter

    /**
     * Null until onViewCreated creates the adapters. Calls made before then are skipped through
     * the safe calls.
     */
    private var rightExampleAdapter: InfoAdapter? = null
    private var wrongExampleAdapter: InfoAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupNavigation()
        setupExampleLists()
    }

    private fun setupNavigation() {
        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }
    }

    private fun setupExampleLists() {
        rightExampleAdapter = setupExampleList(binding.rightPurposeExampleRecyclerView)
        wrongExampleAdapter = setupExampleList(binding.wrongPurposeExampleRecyclerView)
    }

    private fun navigateBack() {
        val parent = parentFragment

        // Mirrors PaymentPurposeFragment.openPurposeRecommendation, which attaches this fragment
        // through a FragmentHost when the parent is one.
        if (parent is FragmentHost) {
            requireActivity().supportFragmentManager.popBackStack()
        } else {
            navigationManager.navigateUp(fragment = this)
        }
    }

    /**
     * Gives the list a vertical, non-reversed layout and an empty adapter, and returns the adapter
     * so the show methods can fill it later.
     */
    private fun setupExampleList(exampleList: RecyclerView): InfoAdapter {
        exampleList.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        exampleList.setHasFixedSize(false)
        val adapter = InfoAdapter()
        exampleList.adapter = adapter

        return adapter
    }

    /**
     * Dependencies are injected before onCreate, so navigationManager is set before any
     * navigation.
     */
    override fun onPreCreate() {
        AppInjector.getComponent().inject(this)
    }

    override fun showRightExamples(rightExampleList: List<InfoItem>) {
        // An empty list leaves the items already shown in place.
        if (rightExampleList.isNotEmpty()) {
            rightExampleAdapter?.setItems(rightExampleList)
        }
    }

    override fun showRecommendation(recommendation: String) {
        binding.titleText.text = recommendation
    }

    override fun hideLoading() {
        binding.loader.hide()
    }

    override fun showLoading() {
        binding.loader.show()
    }

    override fun showWrongExamples(wrongExampleList: List<InfoItem>) {
        // As with the right examples, an empty list keeps the current items.
        if (wrongExampleList.isNotEmpty()) {
            wrongExampleAdapter?.setItems(wrongExampleList)
        }
    }

    override fun showRecommendationTitle(recommendationTitle: String) {
        binding.subtitleText.text = recommendationTitle
    }
}
