/*
 * Full-screen step-by-step wizard that attaches itself to the Activity's content view, shows one
 * InputWizardPage per pager position and drives the pages' hooks. The Next button asks the current
 * page's canProceed, then next() calls onNext and either advances or, on the last page, unbinds
 * it, dismisses and reports finish to the listener. Pages must be added through addPage or
 * addPages, and show must run before interaction; both show and dismiss need the context to be an
 * Activity.
 */
package welrera.ru.design.views.inputWizard

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import databinding.InputWizardBinding
import welrera.ru.design.extensions.animateInvisible
import welrera.ru.design.extensions.animateTextChange
import welrera.ru.design.extensions.animateVisible
import resources.StringRes2

class InputWizardView(context: Context) : FrameLayout(context), WizardController {
    private val binding = InputWizardBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter: WizardPagerAdapter = WizardPagerAdapter()
    private var listener: WizardListener? = null

    init {
        // Swiping is turned off so the buttons are the way to move between steps.
        binding.pager.setSwipeEnabled(false)
        bindListeners()
        registerPageListener()
    }

    private fun bindListeners() {
        binding.pager.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        binding.nextButton.setOnClickListener { onNextClicked(it) }
        binding.previousButton.setOnClickListener { onPreviousClicked(it) }
    }

    private fun onBackClicked(v: View) {
        val activity = context as? Activity
        activity?.onBackPressed()
    }

    private fun onNextClicked(v: View) {
        val page = adapter.getPage(binding.pager.currentItem)
        // Passes this view as the controller the page may inspect.
        if (page.canProceed(page, this)) {
            next()
        }
    }

    private fun onPreviousClicked(v: View) {
        // At the first page nothing happens.
        if (binding.pager.currentItem - 1 >= 0) {
            binding.pager.setCurrentItem(binding.pager.currentItem - 1, true)
        }
    }

    private fun registerPageListener() {
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateIndicators(position)

                // The first created page already got onFirstBind from the adapter
                if (adapter.isInitialized) {
                    // Once any page has been instantiated, this runs onFirstBind again on every
                    // selection, not only the first.
                    adapter.getPage(position).let {
                        it.onFirstBind(it)
                    }
                }
            }
        })
    }

    private fun updateIndicators(position: Int) {
        // The last position, e.g. index 4 of 5 pages, swaps the caption and hides the skip button.
        if (position == adapter.count - 1) {
            binding.subscription.animateTextChange(context.getString(StringRes2.subscribe_spermatozoid))
            binding.skipButton.visibility = View.GONE
        } else {
            binding.subscription.animateTextChange(context.getString(StringRes2.subscribe_wizard_casual))
            binding.skipButton.visibility = View.VISIBLE
        }
        // Shows one-based progress, e.g. position 1 with 3 pages gives "2 из 3".
        binding.stepCounter.animateTextChange("${position + 1} из ${adapter.count}")
    }

    fun addPage(wizardPage: InputWizardPage) {
        adapter.addPage(wizardPage)
    }

    fun addPages(wizardPageList: List<InputWizardPage>) {
        adapter.addPages(wizardPageList)
    }

    fun dismiss() {
        // The listener hears onDismiss before the view leaves the hierarchy; removal is passed as
        // the callback of animateInvisible.
        listener?.onDismiss()
        val parent = (context as Activity).window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        binding.pager.animateInvisible {
            parent.removeView(this@InputWizardView)
        }
    }

    fun next() {
        adapter.getPage(binding.pager.currentItem).also {
            it.onNext(it)
        }
        // With 3 pages at item 2, 3 < 3 fails, so the final page is unbound and the wizard closes,
        // firing onDismiss then onFinish.
        if (binding.pager.currentItem + 1 < adapter.count) {
            binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
        } else {
            adapter.getPage(binding.pager.currentItem).also {
                it.onUnbind(it)
            }
            dismiss()
            listener?.onFinish()
        }
    }

    fun setListener(l: WizardListener?) {
        this.listener = l
    }

    fun show(position: Int, title: String) {
        val parent = (context as Activity).window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        binding.pager.visibility = View.GONE
        parent.addView(this)
        binding.pager.animateVisible()
        updateIndicators(0)
        binding.toolbar.title = title
        binding.pager.currentItem = position
    }

    interface WizardListener {
        fun onDismiss()
        fun onFinish()
    }
}
