/*
 * Fills one label-and-value row: the label comes from a string resource, the value is set as
 * given, and the container's visibility comes from invisibleOr applied to whether the value is
 * null or empty.
 */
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
    title: TextView,
    text: TextView,
    @StringRes titleResId: Int,
    value: String?,
    context: Context
) {
    title.text = context.getString(titleResId)
    text.text = value
    layout.visibility = value.isNullOrEmpty().invisibleOr()
}
