/*
 * A layout showing a banner for the ru.modulbuh app, driven by a Moxy presenter through the
 * ProgressView calls: show expands it, hide collapses it, and showError opens the app's store
 * page. The host must call initDelegate with its own MvpDelegate. That call creates and attaches
 * this view's child delegate, which supplies the presenter, so the click listeners need it to have
 * run first. Detaching from the window saves the delegate's state and detaches it.
 */
package welrera.ru.commonapp.ui.modulBuhBanner

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.ui.binding.AccountItemBinding
import welrera.ru.commonapp.utils.ViewHeightAnimator
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import app.common.progress.ProgressView

class ModulBuhBanner(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
        ProgressView {

    private var mvpDelegate: MvpDelegate<ModulBuhBanner>? = null

    @InjectPresenter
    lateinit var presenter: ModulBuhBannerPresenter

    private val binding = AccountItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The caller's flag from initDelegate; show() expands the banner only while it is true.
     */
    private var shouldShow = true
    private var parentDelegate: MvpDelegate<*>? = null

    init {
        binding.root.setOnClickListener {
            presenter.onBannerClicked()
        }
        binding.iconView.setOnClickListener {
            presenter.dismissBanner()
        }
    }

    /**
     * The delegate is created once and tagged with the view id under parentDelegate. Later calls
     * return the same delegate; before initDelegate gives a parent there is none.
     */
    private fun getOrCreateMvpDelegate(): MvpDelegate<ModulBuhBanner>? {
        if (mvpDelegate != null || parentDelegate == null) return mvpDelegate

        mvpDelegate = MvpDelegate(this)
        mvpDelegate!!.setParentDelegate(parentDelegate, id.toString())

        return mvpDelegate
    }
    /**
     * True when the package manager finds ru.modulbuh; a NameNotFoundException means the app is
     * not installed.
     */
    private fun isBuhAppInstalled() = try {
        context.packageManager.getPackageInfo("ru.modulbuh",
            PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun initDelegate(parentDelegate: MvpDelegate<*>, shouldShow: Boolean) {
        this.shouldShow = shouldShow
        this.parentDelegate = parentDelegate

        // The !! holds because parentDelegate was just set, so the getter returns either the
        // existing delegate or a new one.
        getOrCreateMvpDelegate()!!.also {
            it.onCreate()
            it.onAttach()
        }
    }

    override fun hide() {
        ViewHeightAnimator.collapse(binding.root, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Before initDelegate the getter returns null, so nothing is saved or detached.
        if (getOrCreateMvpDelegate() != null) {
            val delegate = getOrCreateMvpDelegate()
            delegate?.onSaveInstanceState()
            delegate?.onDetach()
        }
    }

    override fun showError() {
        try {
            ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=ru.modulbuh")), null)
        } catch (ex: ActivityNotFoundException) {
            ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=ru.modulbuh")), null)
        }
    }

    override fun show() {
        // Expands only when the app is absent and the host allowed the banner.
        if (!isBuhAppInstalled() && shouldShow) {
            ViewHeightAnimator.expand(binding.root, null)
        }
    }
}
