/*
 * Shows a clarification block: a footer with the formatted date and up to four value rows taken
 * from one ClarifyViewModel. The layout is inflated and attached when the view is built. bind
 * fills the footer first and then the rows. The two steps write to separate views, so their order
 * does not matter.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.transactions

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.DetailRowsBinding
import app.formatting.DateUtils
import welrera.ru.commonapp.ui.transactionDetail.view.general.ClarifyViewModel
import resources.Strings

class ClarifyView : LinearLayout {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * during construction, before bind can run.
     */
    private val binding = DetailRowsBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    fun bind(clarifyModel: ClarifyViewModel) {
        setFooter(clarifyModel)
        setRows(clarifyModel)
    }

    private fun setRows(model: ClarifyViewModel) {
        binding.also {
            setRowText(binding.headerRow, binding.headerText, model.name)
            setRowText(binding.firstRow, binding.firstValue, model.inn)
            setRowText(binding.secondRow, binding.secondValue, model.account)
            setRowText(binding.thirdRow, binding.thirdValue, model.paymentPurpose)
        }
    }

    //Особенность этой штуки в том, что когда значение отсутствует, то строка полностью скрывается.
    private fun setRowText(container: LinearLayout, textView: TextView, value: String?) {

        textView.text = value

        container.visibility = if (TextUtils.isEmpty(value)) {
            GONE
        }  else {
            VISIBLE
        }
    }

    private fun setFooter(model: ClarifyViewModel) {
        // The pattern gives the day without a leading zero, the full month name, a four-digit year
        // and 24-hour time.
        val dateText = DateUtils.format(model.date, "d MMMM yyyy, HH:mm")

        // getString puts dateText into the format placeholder of the clarifyDate resource.
        binding.footerText.text = resources.getString(Strings.clarifyDate, dateText)
    }

}
