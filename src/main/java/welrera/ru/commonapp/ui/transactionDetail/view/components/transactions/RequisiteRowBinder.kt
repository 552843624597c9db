package welrera.ru.commonapp.ui.transactionDetail.view.components.transactions

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import welrera.ru.design.extensions.invisibleOr

/**
 * Заполняет строку реквизитов: подпись и значение; строка скрывается, если значения нет.
 */
fun bindRow(
    layout: LinearLayout,
    titleView: TextView,
    field: TextView,
    @StringRes titleText: Int,
    data: String?,
    context: Context
) {
    titleView.text = context.getString(titleText)
    field.text = data
    // Null and empty both count as missing. The title is set first even when the row ends up
    // hidden, so a later bind with data shows the right label.
    layout.visibility = data.isNullOrEmpty().invisibleOr()
}
