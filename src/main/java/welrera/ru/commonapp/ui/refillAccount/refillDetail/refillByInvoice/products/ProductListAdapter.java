/*
 * Shows a list of ProductItem rows in a RecyclerView, each with name, price per unit times count,
 * and optionally the row sum. Taps on a row and removal requests go back to the
 * ProductItemListener given to the constructor. The adapter keeps the list it is given and edits
 * no entries itself. removeAt only tells the RecyclerView what changed, and setProducts swaps in a
 * whole new list and redraws everything.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products;

import L5.LayoutIds;
import L5.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.List;

import welrera.ru.commonapp.dataModel.ProductItem;
import welrera.ru.utils.MoneyFormatter;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    public class ProductViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView nameView, detailsView, sumView;
        RelativeLayout container;

        /**
         * Click handling is attached to the inner container view found in the row layout, not to
         * the row's root view.
         */
        public ProductViewHolder(View itemView) {
            super(itemView);
            detailsView = (TextView) itemView.findViewById(ResourceIds.productDetails);
            nameView = (TextView) itemView.findViewById(ResourceIds.productName);
            sumView = (TextView) itemView.findViewById(ResourceIds.productSum);
            container = (RelativeLayout) itemView.findViewById(ResourceIds.productContainer);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position indexes straight into the current products list, so that list
            // must match what is on screen when the tap happens.
            int id = this.getLayoutPosition();
            ProductItem item = products.get(id);
            listener.onProductClicked(item);
        }
    }

    public interface ProductItemListener {
        void onProductClicked(ProductItem product);

        void onProductRemoved(int position);
    }

    private ProductItemListener listener;
    private List<ProductItem> products;
    /**
     * Shows up to three decimals without trailing zeros: a count of 3.0 prints as "3" and 2.5
     * prints as "2.5".
     */
    private DecimalFormat formatter = new DecimalFormat("0.###");
    private boolean showPrices = true;

    public ProductListAdapter(ProductItemListener listener, List<ProductItem> products) {
        this.listener = listener;
        this.products = products;
    }

    public ProductListAdapter(ProductItemListener listener, List<ProductItem> products,
                              boolean showPrices) {
        this.listener = listener;
        this.products = products;
        this.showPrices = showPrices;
    }

    @Override
    public ProductListAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.productListItem, parent, false);
        return new ProductViewHolder(v);
    }

    /**
     * Only sends notifications; the item must already be gone from the products list, or the
     * RecyclerView's count will disagree with getItemCount.
     */
    public void removeAt(int position) {
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, products.size());
    }

    /**
     * Does not change the list itself; the listener decides whether and how to remove the item.
     */
    public void requestRemove(int position) {
        listener.onProductRemoved(position);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ProductItem item = products.get(position);
        holder.nameView.setText(item.getName());
        String unit;
        // A null or empty unit drops the "/unit" suffix entirely.
        if (item.getUnit() != null && !item.getUnit().equals("")) {
            unit = "/" + item.getUnit();
        } else {
            unit = "";
        }
        // A price of 10 in "kg" with a count of 2.5 gives the formatted price followed by "/kg x
        // 2.5".
        String detailsString = MoneyFormatter.formatAmountWithCurrency(item.getPrice(), "RUR")
                + unit + " x " + formatter.format(item.getCount());
        holder.detailsView.setText(detailsString);
        // With showPrices false, the sum view is hidden instead of being filled in.
        if (!showPrices) {
            holder.sumView.setVisibility(View.GONE);
        } else {
            holder.sumView.setText(MoneyFormatter.formatAmountWithCurrency(item.getSum(), "RUR"));
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Replaces the list reference and redraws every row, so no per-item animations run.
     */
    public void setProducts(List<ProductItem> products) {
        this.products = products;
        this.notifyDataSetChanged();
    }
}
