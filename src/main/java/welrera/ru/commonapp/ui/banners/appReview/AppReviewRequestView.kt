/*
 * Banner with two buttons that acts as the view for AppReviewRequestPresenter. A dislike click
 * reports to the presenter and opens NegativeReviewFragment; a like click reports and opens
 * PositiveReviewFragment. The presenter then calls showReviewAppView, which collapses the banner,
 * or hideReviewAppView, which expands it. attachMvpDelegate hands the host's MvpDelegate to
 * ViewDelegateHolder. The click handlers read presenter, which is a lateinit field.
 */
package welrera.ru.commonapp.ui.banners.appReview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import welrera.ru.baseComponent.ViewDelegateHolder
import app.ui.binding.RelativeButtonsBinding2
import welrera.ru.commonapp.utils.ViewHeightAnimator
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import res.R

class AppReviewRequestView(context: Context, attrs: AttributeSet?) :
	RelativeLayout(context, attrs), PositiveReviewView {

	private val binding = RelativeButtonsBinding2.inflate(LayoutInflater.from(context), this, true)

	@InjectPresenter
	lateinit var presenter: AppReviewRequestPresenter

	init {
		ViewCompat.setElevation(binding.footer, resources.getDimensionPixelSize(R.dimen.elevation).toFloat())
	}

	/**
	 * The cast needs an AppCompatActivity context; any other context makes construction throw
	 * ClassCastException.
	 */
	private var activity = context as AppCompatActivity

	/**
	 * Init blocks run in declaration order, so activity is already set when this block reads its
	 * fragment manager.
	 */
	init {
		val fragmentManager = activity.supportFragmentManager
		binding.firstButton.setOnClickListener {
			presenter.onDislike()
			NegativeReviewFragment().show(fragmentManager, "")
		}
		binding.secondButton.setOnClickListener {
			presenter.onLike()
			PositiveReviewFragment.create().show(fragmentManager, "")
		}
	}

	fun attachMvpDelegate(parentDelegate: MvpDelegate<*>) {
		ViewDelegateHolder(this, parentDelegate)
	}

	/**
	 * The banner collapses here; hideReviewAppView expands it.
	 */
	override fun showReviewAppView() {
		ViewHeightAnimator.collapse(this, null)
	}

	override fun hideReviewAppView() {
		ViewHeightAnimator.expand(this, null)
	}
}
