/*
 * Binds one OptionItem into a status card: name, link-enabled description, price, a row per
 * tooltip, two action buttons and a status banner. bindView reads everything from the item and
 * sets new click listeners, so a recycled holder never keeps the previous item's actions. Tooltip
 * rows are rebuilt on every bind and removed again in unbindView. The second button's action
 * depends on isConnected when it is tapped.
 */
package welrera.ru.commonapp.ui.tariffs.options.adapter

import com.mikepenz.fastadapter.FastAdapter
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.StatusCardBinding
import app.enums.AccountStatus
import app.enums.ProductType
import welrera.ru.design.extensions.gone
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.visible
import welrera.ru.design.views.StatusView
import welrera.ru.utils.CurrencyFormatter
import app.resources.ResourceIds
import visibility.toVisibility

class OptionViewHolder(
    holderView: View,
    private val backendTextFormatter: CurrencyFormatter
) : FastAdapter.ViewHolder<OptionItem>(holderView) {

    /**
     * The binding is created once per holder, and the views cached below are reused for every item
     * bound into it.
     */
    private val dto = StatusCardBinding.bind(holderView)
    private val name: TextView = dto.optionName
    private val description: TextView = dto.optionDesc
    private val price: TextView = dto.optionPrice
    private val button1: Button = dto.connectOptionBtn
    private val button2: Button = dto.disconnectOptionBtn
    private val statusLayout: StatusView = dto.statusView
    private val tooltipsLayout: LinearLayout = dto.tooltipsContainer

    override fun bindView(dto: OptionItem, payloads: List<Any>) {
        val option = dto.option
        name.text = option.name
        description.text = dto.linkedText
        // Without LinkMovementMethod, clickable spans in linkedText would show but not react to
        // taps.
        description.movementMethod = LinkMovementMethod.getInstance()
        price.text = option.price

        val tooltips = dto.option.tooltips
        if (tooltips != null) {
            tooltipsLayout.visibility = View.VISIBLE
            // Old rows are cleared before new ones are added, so a reused holder shows only this
            // item's tooltips.
            tooltipsLayout.removeAllViews()

            for (toolTip in tooltips) {
                // Inflating with attachToRoot false applies the container's layout params, and the
                // row is attached explicitly by addView below.
                val viewCustom: View = LayoutInflater.from(dto.context)
                    .inflate(welrera.ru.commonapp.R.layout.option_tooltip, tooltipsLayout, false)

                // Each tooltip row hides its image, so only its text shows.
                viewCustom.findViewById<ImageView>(ResourceIds.qH).visibility = View.GONE
                val textView: TextView = viewCustom.findViewById(ResourceIds.tH)
                // Currency tags in the raw tooltip text are turned into displayable text by the
                // injected formatter.
                textView.text = backendTextFormatter.formatCurrencyTags(toolTip)
                tooltipsLayout.addView(viewCustom)
            }
        }
        button1.visibility = dto.isConnectable.toVisibility()
        button1.text = dto.defaultText
        button1.setOnClickListener { view: View ->
            onConnectClick(
                dto,
                view
            )
        }
        button2.text = dto.connectedText
        button2.setOnClickListener { view: View ->
            onDisconnectClick(
                dto,
                view
            )
        }

        // For a connected Marketplace option, the first button is made invisible, keeping its
        // space, and the second is shown whatever isConnected says. Otherwise the first keeps the
        // isConnectable visibility set above, and the second follows isConnected.
        if (option.tariffOption == ProductType.Marketplace && option.status == AccountStatus.Connected) {
            button1.makeInvisible()
            button2.visible()
        } else {
            button2.visibility = dto.isConnected.toVisibility()
        }

        updateStatus(dto)
    }

    override fun unbindView(dto: OptionItem) {
        tooltipsLayout.removeAllViews()
    }

    /**
     * A warning wins over success. For example, if statusText is "A" and subtitle is "B", the
     * banner shows "A" as WARNING. Only when both are empty is the status view hidden.
     */
    private fun updateStatus(dto: OptionItem) {
        if (dto.statusText.isNotEmpty()) {
            statusLayout.Updater().apply {
                setStatus(StatusView.Severity.WARNING)
                setMessage(dto.statusText)
                apply()
            }
            return
        }
        if (dto.subtitle.isNotEmpty()) {
            statusLayout.Updater().apply {
                setStatus(StatusView.Severity.SUCCESS)
                setMessage(dto.subtitle)
                apply()
            }
            return
        }
        statusLayout.gone()
    }

    private fun onConnectClick(dto: OptionItem, view: View) {
        dto.onConnectClickListener()
    }

    /**
     * A connected item runs its disconnect action, and any other item runs its ask-question
     * action, using the same button.
     */
    private fun onDisconnectClick(dto: OptionItem, view: View) {
        if (dto.isConnected) {
            dto.onDisconnectClickListener()
        } else {
            dto.onAskQuestionClickListener()
        }
    }
}
