/*
 * Shows a list of BankAccount entries in a RecyclerView, one title_row_item row each, with the
 * bank name as title and the account number as subtitle. Each row's container forwards taps to its
 * ViewHolder, which looks up the account at its current layout position in the adapter's list and
 * passes it to the ItemClickListener.
 */
package app.obdator;

import app.resources.ResIdsPrimary;

import app.ui.binding.TitleRowBinding;

import company.BankAccount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder>
{
    /**
     * The caller's list itself is stored, not a copy; binding, getItemCount and clicks all read it
     * directly.
     */
    private List<BankAccount> items;
    private ItemClickListener listener;

    public ItemAdapter(List<BankAccount> items, ItemClickListener listener)
    {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ItemAdapter.ItemViewHolder holder, int position)
    {
        BankAccount account = items.get(position);
        holder.getTitleView().setText(account.getBankName());
        holder.getSubtitleView().setText(account.getAccountNumber());
    }

    @Override
    public ItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int position)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself;
        // passing the parent still lets the row's layout params resolve against it.
        View view = layoutInflater.inflate(ResIdsPrimary.title_row_item, viewGroup, false);
        ItemViewHolder holder = new ItemViewHolder(view);

        return holder;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public interface ItemClickListener
    {
        void onItemSelected(BankAccount item);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TitleRowBinding binding;

        public ItemViewHolder(View view)
        {
            super(view);
            binding = TitleRowBinding.bind(view);
            binding.container.setOnClickListener(this);
        }

        public TextView getTitleView()
        {
            return binding.titleView;
        }

        public TextView getSubtitleView()
        {
            return binding.subtitleView;
        }

        @Override
        public void onClick(View v)
        {
            // Position is read at tap time rather than saved at bind time, so a recycled holder
            // reports the account it now shows.
            int position = getLayoutPosition();
            BankAccount item = items.get(position);
            listener.onItemSelected(item);
        }
    }
}
