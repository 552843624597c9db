/*
 * An item decoration, not a view, drawing DrawableRes.divider with both flags false.
 */
package app.ui.bank

import android.content.Context
import app.resources.DrawableRes
import welrera.ru.baseRecyclerView.DividerItemDecoration

class BankRecyclerView(context: Context) : DividerItemDecoration(
    context,
    DrawableRes.divider,
    false,
    false
)
