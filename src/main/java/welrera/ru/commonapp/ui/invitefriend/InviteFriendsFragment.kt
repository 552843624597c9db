/*
 * Shows the invite-a-friend screen and renders whatever InviteFriendPresenter pushes: loading
 * state, titles, an expandable tip, a progress block, promo steps and an error layout.
 * Dependencies are injected in onPreCreate, and the presenter comes from presenterProvider through
 * createPresenter, which the generated binder calls. The back button tries the navigation manager
 * first and falls back to the activity. The share button goes through the presenter, which answers
 * with showShareDialog. The companion builds an intent that opens MainActivity on the invite deep
 * link.
 */
package welrera.ru.commonapp.ui.invitefriend

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationManager
import javax.inject.Provider
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as ComponentHolder
import welrera.ru.commonapp.databinding.FragmentInviteFriendsBinding
import welrera.ru.commonapp.ui.main.MainActivity
import welrera.ru.commonapp.utils.ViewHeightAnimator
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.invisibleOr
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.promo.ProgressInfo
import app.promo.PromoModel
import app.promo.PromoView
import app.resources.DrawableRes2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2
import visibility.toVisibility
import java.util.Locale
import javax.inject.Inject

class InviteFriendsFragment : BaseFragment(ResIdsPrimary.fragment_invite_friends), InviteFriendView {

    private val binding by viewBinding(FragmentInviteFriendsBinding::bind)

    /**
     * Filled in onPreCreate; createPresenter takes each presenter instance from this provider.
     */
    @Inject
    lateinit var presenterProvider: Provider<InviteFriendPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: InviteFriendPresenter

    /**
     * Current visibility is the toggle state. GONE counts as collapsed, so the text expands and
     * the icon switches. Any other value, VISIBLE or INVISIBLE, collapses it.
     */
    private fun toggleTipDescription(view: View) {
        when (binding.tipDescriptionTextView.visibility) {
            View.GONE -> {
                ViewHeightAnimator.expand(binding.tipDescriptionTextView)
                binding.helpImageView.setImageResource(DrawableRes2.ic_tip_expanded)
            }
            else -> {
                ViewHeightAnimator.collapse(binding.tipDescriptionTextView)
                binding.helpImageView.setImageResource(DrawableRes2.ic_tip_collapsed)
            }
        }
    }


    private fun bindClickListeners() {
        binding.run {
            imageView.setOnClickListener(this@InviteFriendsFragment::onBackClick)
            actionButton.setOnClickListener(this@InviteFriendsFragment::onShareClick)
        }
    }

    private fun onShareClick(view: View) {
        presenter.shareInviteLink()
    }

    private fun onBackClick(view: View) {
        // A false result means the manager did not navigate, so the activity's back action runs
        // instead.
        if (!navigationManager.navigateUpTo(this))
            requireActivity().onBackPressed()
    }

    override fun showShareDialog(link: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                getString(ResourceIds2.invite_friend_share_text, link)
            )
            type = "text/plain"
        }
        // Lists apps that can take a text/plain send. If there are none, the chooser is skipped
        // and nothing happens.
        val shareActivityList = requireActivity().packageManager
            .queryIntentActivities(sendIntent, 0)
        if (shareActivityList.size > 0) {
            val shareIntent = Intent.createChooser(sendIntent, getString(ResourceIds2.share_chooser_title))
            startActivity(shareIntent)
        }
    }

    override fun showInviteInfo(viewModel: ProgressInfo) {
        binding.progressLayout.show()
        binding.progressBar.setProgress(viewModel.currentValue, viewModel.showAction)
        binding.rowOneText.text = viewModel.title
        // The description row is hidden first and shown again only when a description exists, so a
        // later call without one does not leave an old value visible.
        binding.progressDescriptionLayout.hide()
        viewModel.description?.let {
            binding.progressDescriptionLayout.show()
            binding.titleView.text = it
        }
    }

    override fun onPreCreate() {
        ComponentHolder.component.inviteFriendComponent().inject(this)
    }

    override fun hideInviteInfo() {
        binding.progressLayout.hide()
    }

    override fun showTitleAndTip(title: String, tipDescription: String?) {
        // Icon and text start hidden. A non-null tip shows the icon and layout, leaves the text
        // collapsed and makes a tap on the layout toggle it.
        binding.helpImageView.hide()
        binding.tipDescriptionTextView.hide()
        binding.rowThreeText.text = title
        tipDescription?.let {
            binding.helpImageView.show()
            binding.tipLayout.show()
            binding.tipDescriptionTextView.text = it
            binding.tipLayout.setOnClickListener(this@InviteFriendsFragment::toggleTipDescription)
        }
    }

    /**
     * All three visibilities come from the same flag: the spinner's through toVisibility, and the
     * content and invite button through invisibleOr.
     */
    override fun showLoading(isLoading: Boolean) {
        binding.firstLoadingProgressBar.visibility = isLoading.toVisibility()
        binding.contentScrollView.visibility = isLoading.invisibleOr()
        binding.inviteButtonWrapper.visibility = isLoading.invisibleOr()
    }

    @ProvidePresenter
    fun createPresenter(): InviteFriendPresenter {
        return presenterProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    override fun showTitle(title: String) {
        binding.footerText.text = title
    }


    override fun showSteps(steps: List<PromoModel>) {
        // An empty list hides the container. Views are only appended, so each call adds to what is
        // already there.
        if (steps.isEmpty()) {
            binding.stepsLayout.hide()
        }
        steps.forEach {
            binding.stepsLayout.addView(
                PromoView(requireContext()).apply { bind(it, navigationManager) }
            )
        }
    }

    /**
     * Hides the spinner, content and invite button while the error layout is shown.
     */
    override fun showError() {
        binding.errorLayout.show()
        binding.firstLoadingProgressBar.hide()
        binding.contentScrollView.hide()
        binding.inviteButtonWrapper.hide()
    }

    companion object {
        // Deep link that opens the invite screen in MainActivity
        fun createIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java).apply {
                // Allows the intent to be started from a context that is not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.Builder().apply {
                    scheme("Exampleapp".lowercase(Locale.ROOT))
                    authority("invite")
                }.build()
            }
    }
}
