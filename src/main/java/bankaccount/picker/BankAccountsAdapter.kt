/*
 * Adapter that shows each BankAccountViewModel in a BankAccountViewHolder and passes the same
 * listener to every row on bind; nothing here replaces the list.
 */
package bankaccount.picker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BankAccountsAdapter(
    private var bankAccounts: List<BankAccountViewModel>,
    private var listener: BankAccountClickListener
) : RecyclerView.Adapter<BankAccountViewHolder>() {

    override fun onBindViewHolder(holder: BankAccountViewHolder, position: Int) {
        holder.bind(bankAccounts[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankAccountViewHolder {
        return BankAccountViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return bankAccounts.size
    }

}
