/*
 * Binds a list of Obdator records to RecyclerView rows. Each row shows the normalized company
 * name, the getInn() value with its label only when that value is non-empty, an icon chosen by
 * ObdatorIconResolver, and a badge only for bank clients. Clicks on a row's root layout reach the
 * OnItemClickListener with the item at the clicked position. replaceItems swaps the list reference
 * and addItems appends to the current list; both redraw every row.
 */
package app.ui.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payments.format.CompanyNameNormalizer;
import app.paymenticon.ObdatorIconResolver;
import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

import company.Obdator;

import java.util.List;

/**
 * Shows Obdator rows. The list is held by reference, not copied, so changes the caller makes to
 * it appear after the next notify call.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {


    private List<Obdator> items;
    private OnItemClickListener listener;
    private ObdatorIconResolver iconMapper;

    public ItemAdapter(OnItemClickListener listener, List<Obdator> items) {
        this.listener = listener;
        this.items = items;
        iconMapper = new ObdatorIconResolver();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflate below passes false for attachToRoot because RecyclerView attaches the row
        // itself; the parent is still passed so that the layout's params are resolved against it.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the custom layout
        View contactView = inflater.inflate(ResIdsPrimary.obdatorItem, parent, false);
        // Return a new holder instance
        return new ItemViewHolder(contactView);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        // Get the data model based on position
        Obdator item = items.get(position);

        // Set item views based on your views and data model

        viewHolder.titleView.setText(CompanyNameNormalizer.normalizeCompanyName(item.getName()));
        // Rows are recycled, so both branches set visibility explicitly; without that, a row that
        // once hid the value would stay hidden. GONE also removes the space the two views took.
        if (item.getInn().length() != 0) {
            viewHolder.subtitleLabel.setVisibility(View.VISIBLE);
            viewHolder.subtitleView.setVisibility(View.VISIBLE);
            viewHolder.subtitleView.setText(item.getInn());
        } else {
            viewHolder.subtitleLabel.setVisibility(View.GONE);
            viewHolder.subtitleView.setVisibility(View.GONE);
        }
        viewHolder.iconView.setImageResource(iconMapper.getObdatorIcon(item));

        if (item.isBankClient()) {
            viewHolder.badgeView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.badgeView.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Adopts the new list by reference; later addItems calls append to it, so it must support
     * addAll.
     */
    public void replaceItems(List<Obdator> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<Obdator> newItems) {
        // Appends to the list the adapter currently holds; an unmodifiable list makes addAll throw
        // UnsupportedOperationException.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Inner rather than static, so each holder reads the adapter's current items and listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView subtitleLabel;

        ImageView iconView;
        ImageView badgeView;
        TextView subtitleView;
        TextView titleView;
        RelativeLayout rootLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(ResourceIds.itemIcon);
            badgeView = (ImageView) itemView.findViewById(ResourceIds.itemBadge);
            titleView = (TextView) itemView.findViewById(ResourceIds.itemTitle);
            subtitleView = (TextView) itemView.findViewById(ResourceIds.itemSubtitle);
            subtitleLabel = (TextView) itemView.findViewById(ResourceIds.itemSubtitleLabel);
            rootLayout = (RelativeLayout) itemView.findViewById(ResourceIds.itemRoot);
            rootLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Looks the item up at click time rather than storing it at bind, so after
            // replaceItems a click maps to the item now at that position.
            int position = getLayoutPosition();
            Obdator item = items.get(position);
            listener.onItemClicked(item);
        }
    }


    public interface OnItemClickListener {
        void onItemClicked(Obdator item);
    }
}
