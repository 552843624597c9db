/*
 * A row view that shows a count badge fed by an Observable<Int>. It subscribes when attached to a
 * window and disposes the subscription when detached. The badge therefore updates only while the
 * view is attached, and each re-attach subscribes again. Counts are handled on the main thread and
 * written to the secondary text. The primary text color can be set from outside.
 */
package welrera.ru.commonapp.ui.transactionspager.shared

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.ui.binding.TwoLineItemBinding2
import io.reactivex.Observable
import logging.warnThrowable
import resources.R
import visibility.toVisibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class TransactionBadgeView(
        context: Context,
        private val badgeProvider: Observable<Int>
) : RelativeLayout(context) {

    private val binding = TwoLineItemBinding2.inflateInto(LayoutInflater.from(context), this)

    private var subscription: Disposable? = null

    /**
     * A null list leaves the current text color unchanged.
     */
    fun setBadgeTextColor(list: ColorStateList?) {
        list?.let { binding.primaryText.setTextColor(it) }
    }

    override fun onAttachedToWindow() {
        // The subscription is created before super.onAttachedToWindow(). It is replaced on every
        // attach and disposed in onDetachedFromWindow.
        subscription = badgeProvider
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Visibility follows whether the count is positive, so a count of 0 or
                            // a negative count does not show a badge.
                            binding.secondaryText.visibility = (it > 0).toVisibility()

                            // Counts above 99 show a fixed overflow string instead of the number.
                            // For example, 150 shows the overflow text, while 42 shows "42".
                            if (it > 99) {
                                binding.secondaryText.setText(R.string.transactions_badge_overflow)
                            } else if (it > 0) {
                                binding.secondaryText.text = it.toString()
                            } else {
                                binding.secondaryText.text = ""
                            }
                        },
                        { warnThrowable(this, it) }
                )

        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        subscription?.dispose()
        // Setting the field to null makes a second detach do nothing.
        subscription = null

        super.onDetachedFromWindow()
    }
}
