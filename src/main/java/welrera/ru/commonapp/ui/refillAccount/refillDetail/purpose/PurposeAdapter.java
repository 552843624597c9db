/*
 * Lists payment purposes in a RecyclerView and reports the tapped one to a PurposeListener. The
 * constructor picks the list once, either from server presets or from PurposeCatalog, and fixes a
 * layout mode. onCreateViewHolder, the holder and onBindViewHolder all read that mode to choose a
 * layout, find views and fill them. A click goes from a row's clickable view through the holder to
 * the listener, with the item at that row's position.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

import payment.refill.RefillPaymentPurposePreset;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import welrera.ru.commonapp.dataModel.Purpose;

public class PurposeAdapter extends RecyclerView.Adapter<PurposeAdapter.PurposeViewHolder> {

    private List<Purpose> items;

    private String documentDate;

    /**
     * 1 selects the compact row layout and any other value selects the detailed one. Only 2 fills
     * the subtitle and amount texts.
     */
    private int viewType = 1;

    private PurposeListener listener;

    public PurposeAdapter(PurposeListener listener, int viewType, boolean isTranser, String documentDate, boolean showPreferredPurpose, List<RefillPaymentPurposePreset> purposeList) {
        this.listener = listener;
        this.items = new ArrayList<>();

        // Preferred presets take priority over the transfer flag. Each preset becomes a Purpose
        // built from its value and purpose, with an empty third argument. Otherwise the catalog
        // list replaces the empty list created above.
        if (showPreferredPurpose){
            for (RefillPaymentPurposePreset item : purposeList){
                this.items.add(new Purpose(
                        item.getValue(),
                        item.getPurpose(),
                        ""));
            }
        } else if (isTranser) items = PurposeCatalog.INSTANCE.transferPresets();
        else items = PurposeCatalog.INSTANCE.contributionPresets();

        this.viewType = viewType;
        this.documentDate = documentDate;
    }

    @Override
    public PurposeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The framework's viewType argument is ignored, so every row gets the layout fixed at
        // construction.
        if (this.viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(ResIdsPrimary.item_purpose, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(ResIdsPrimary.item_purpose_detailed, parent, false);
        }
        return new PurposeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurposeViewHolder holder, int position) {
        Purpose purpose = this.items.get(position);
        holder.titleView.setText(purpose.getPurposeDescription());

        if (viewType == 2) {
            holder.subtitleView.setText(purpose.getPurposeInfo());
            // The amount text is built from the document date given to the constructor. For the
            // load agreement purpose, a fixed agreement reference is appended.
            String text = purpose.buildDescription(documentDate);

            if (purpose.getPurpose().equals(RefillPurpose.LOAD_AGREEMENT.getDescription())) {
                text = text + "  №1 от 20.07.2016";
            }

            holder.amountView.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class PurposeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView subtitleView;
        TextView amountView;
        View clickableView;


        public PurposeViewHolder(View view) {
            super(view);
            titleView = view.findViewById(ResourceIds.purpose_title);

            // Must match the layout chosen in onCreateViewHolder. Compact rows have no subtitle or
            // amount views, so those fields stay null.
            if (viewType == 1) {
                clickableView = view.findViewById(ResourceIds.purpose_item);
            } else {
                clickableView = view.findViewById(ResourceIds.purpose_detailed_item);
                subtitleView = view.findViewById(ResourceIds.purpose_subtitle);
                amountView = view.findViewById(ResourceIds.purpose_amount);
            }

            clickableView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The layout position indexes items directly, so the clicked row is looked up in the
            // same list that was bound.
            int position = getLayoutPosition();
            Purpose item = items.get(position);
            listener.onPurposeSelected(item);
        }
    }

    public interface PurposeListener {
        void onPurposeSelected(Purpose purpose);
    }
}
