/*
 * Builds one pager page for a tariff by inflating a card layout and filling its name, price and
 * two optional description texts from HTML. Empty descriptions are hidden. A tap on the features
 * text opens the tariff's description URL when an app can handle it. The action button is styled
 * by the state passed to the constructor: its low five bits pick one of three looks, and bit 0x20
 * then overlays a further look.
 */
package app.tariffs.pager;

import app.resources.DrawableRes2;
import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

import app.dispatch.IntentHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.formatting.DateUtils;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.dataModel.tariffs.Tariff2;
import welrera.ru.design.extensions.ViewExtensionsKt;
import welrera.ru.utils.StringUtils;

public class TariffCardItem extends TariffPageItem {
    /**
     * Bit field. A low-five-bit value of 1, 2 or 3 selects a button look; any other value leaves
     * the layout's default look. Bit 0x20 is checked separately.
     */
    private int state;
    private View.OnClickListener clickListener;
    /**
     * Taken from the application component when the item is constructed. openUrl uses it to decide
     * whether the view intent may be started.
     */
    private IntentHelper config = CommonApplication.getComponent().getIntentHelper();

    public TariffCardItem(Tariff2 tariff, int state, View.OnClickListener clickListener) {
        super(tariff);
        this.state = state;
        this.clickListener = clickListener;
    }

    /**
     * Substitutes an empty list when the features have no headers, so the tariff's item getters
     * get a non-null list.
     */
    private List<String> getHeaders() {
        List<String> headers = tariff.getTariffFeatures().headers;
        return headers == null ? new ArrayList<>() : headers;
    }

    private void bindButtons(View button, TextView textBtn, View refused) {
        // the lower five bits of the state select the button appearance
        switch (state & 0x1f) {
            case 1:
                textBtn.setText("ПОДКЛЮЧИТЬ");
                textBtn.setEnabled(true);
                textBtn.setSelected(false);
                ViewExtensionsKt.clearDrawables(textBtn);
                button.setEnabled(true);
                button.setBackgroundResource(DrawableRes2.dr_button_grey);

                break;

            // Of the three cases, only this one makes the refused view visible. Cases 1 and 3
            // leave it as the layout set it.
            case 2:
                textBtn.setText("ПОДКЛЮЧЕН");
                textBtn.setEnabled(false);
                textBtn.setSelected(true);
                textBtn.setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(textBtn.getResources(), DrawableRes2.ic_check_24dp, null), null, null, null);
                button.setEnabled(false);
                button.setBackgroundResource(DrawableRes2.dr_button_grey_light);
                refused.setVisibility(View.VISIBLE);
                break;

            case 3:
                // The date prefix is added only when a next update date exists. Otherwise dateStr
                // stays empty and alphaStartText is 0.
                Date date = tariff.getNextUpdateDate();
                String dateStr = "";

                if (date != null) {
                    dateStr = dateStr.concat("c ")
                            .concat(DateUtils.format3(tariff.getNextUpdateDate(), new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())));
                }

                // Boundary between the date part and the cancel label. With "c " plus a formatted
                // date of n characters it is n + 2, and the label spans from there to the end.
                int alphaStartText = dateStr.length();
                String separator = "\nОТМЕНИТЬ";

                dateStr = dateStr.concat(separator);

                // Converts 12 and 14 dp to pixels for the current display. The int cast drops any
                // fraction.
                int dateSmallSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, button.getResources().getDisplayMetrics());
                int unsubscribeLargeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, button.getResources().getDisplayMetrics());

                SpannableString unsubscribeSpan = new SpannableString(dateStr);

                TextAppearanceSpan specialTextSpan = new TextAppearanceSpan("sans-serif-light", 0, dateSmallSize, null, null);
                // Light 12dp style on the date part only. When there is no date, this span covers
                // 0..0 and styles nothing.
                unsubscribeSpan.setSpan(specialTextSpan, 0, alphaStartText, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextAppearanceSpan span = new TextAppearanceSpan("sans-serif", 0, unsubscribeLargeSize, null, null);
                // Regular 14dp style from the boundary to the end, which covers the newline and
                // the cancel label.
                unsubscribeSpan.setSpan(span, alphaStartText, unsubscribeSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textBtn.setText(unsubscribeSpan);

                ViewExtensionsKt.clearDrawables(textBtn);
                textBtn.setEnabled(true);
                button.setEnabled(true);
                button.setBackgroundResource(DrawableRes2.dr_button_grey);

                break;
        }

        // bit 0x20 overrides the appearance chosen above
        if ((state & 0x20) == 0x20) {
            refused.setVisibility(View.GONE);
            textBtn.setEnabled(false);
            textBtn.setSelected(false);
            ViewExtensionsKt.clearDrawables(textBtn);
            button.setBackgroundResource(DrawableRes2.dr_button_green);

        }

        // The same listener is set in every state.
        button.setOnClickListener(clickListener);
    }

    /**
     * Opens the tariff's description URL in a viewing activity only when
     * config.checkImplicitIntent returns true. Otherwise the tap does nothing.
     */
    private void openUrl(Context context, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(tariff.getDescriptionUrl()));
        if (config.checkImplicitIntent(context, intent, null)) {
            context.startActivity(intent);
        }

    }

    @Override
    public ViewGroup createView(ViewGroup container) {
        Context context = container.getContext();

        // Inflated without attaching so it can be filled first, then added to the container at the
        // end of the method.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(container.getContext())
                .inflate(ResIdsPrimary.item_tariff_card, container, false);

        TextView tariffNameTextView = layout.findViewById(ResourceIds.tariff_name);
        TextView tariffPriceTextView = layout.findViewById(ResourceIds.tariff_price);
        TextView tariffIncludesTextView = layout.findViewById(ResourceIds.tariff_includes);
        TextView tariffIndicationIncludesTextView = layout.findViewById(ResourceIds.tariff_indication_includes);
        TextView tariffFeaturesTextView = layout.findViewById(ResourceIds.tariff_features);
        View button = layout.findViewById(ResourceIds.button);
        View statusRefused = layout.findViewById(ResourceIds.status_refused);
        TextView textBtn = layout.findViewById(ResourceIds.text_btn);
        TextView tariffFeturesDescription = layout.findViewById(ResourceIds.tariff_features_description);

        // getHeaders is called again for each getter. The tariff receives the headers list
        // together with each item request.
        tariffNameTextView.setText(StringUtils.htmlToSpanned(tariff.getTitleItem(getHeaders())));
        tariffPriceTextView.setText(StringUtils.htmlToSpanned(tariff.getPriceItem(getHeaders())));

        // The description and the sub-description are each shown only when their text is
        // non-empty. An empty text hides the view with GONE, so it takes no space.
        if (!tariff.getDescriptionItem(getHeaders()).isEmpty()) {
            tariffIncludesTextView.setText(StringUtils.htmlToSpanned(tariff.getDescriptionItem(getHeaders())));
            tariffIncludesTextView.setVisibility(View.VISIBLE);
        } else {
            tariffIncludesTextView.setVisibility(View.GONE);
        }

        if (!tariff.getSubDescriptionItem(getHeaders()).isEmpty()) {
            tariffIndicationIncludesTextView.setText(StringUtils.htmlToSpanned(tariff.getSubDescriptionItem(getHeaders())));
            tariffIndicationIncludesTextView.setVisibility(View.VISIBLE);
        } else {
            tariffIndicationIncludesTextView.setVisibility(View.GONE);
        }

        tariffFeturesDescription.setText(StringUtils.htmlToSpanned(tariff.getFeaturesHtml()));

        tariffFeaturesTextView.setOnClickListener(view -> openUrl(context, view));

        // Runs after the texts are set. It needs the tariff state and date, but not the views
        // filled above.
        bindButtons(button, textBtn, statusRefused);
        // The page view is both attached here and returned. The adapter uses this same view as the
        // page key and removes it in destroyItem.
        container.addView(layout);
        return layout;
    }
}
