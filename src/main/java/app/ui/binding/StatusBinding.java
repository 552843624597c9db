/*
 * Binds a LinearLayout status row with two images, three texts and a StatusView. bind resolves the
 * six children in a fixed order: icon, second icon, title, subtitle, value, then status view. It
 * throws a NullPointerException naming the first absent id. Only after all six are found is the
 * root cast and the binding built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.design.views.StatusView;

public final class StatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Parameter order follows the field declarations, so statusView sits second although bind
     * finds it last. Subtitle, title and value are all TextView and would compile if swapped.
     */
    private StatusBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView iconImage,
            @NonNull StatusView statusView,
            @NonNull ImageView secondIcon,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull TextView valueText
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.statusView = statusView;
        this.secondIcon = secondIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Both images are checked before any text, so a row missing the second icon fails
            // before the title lookup runs.
            id = AppResources.ResourceIds.statusIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = AppResources.ResourceIds.statusSecondIcon;
                ImageView secondIcon = ViewBindings.findChildViewById(view, id);
                if (secondIcon != null) {
                    id = AppResources.ResourceIds.statusTitleText;
                    TextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = AppResources.ResourceIds.statusSubtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = AppResources.ResourceIds.statusValueText;
                            TextView valueText = ViewBindings.findChildViewById(view, id);
                            if (valueText != null) {
                                // The StatusView is the final check. A layout lacking only this
                                // view passes five lookups and throws with statusView as the named
                                // id.
                                id = AppResources.ResourceIds.statusView;
                                StatusView statusView = ViewBindings.findChildViewById(view, id);
                                if (statusView != null) {
                                    // The LinearLayout cast follows the six lookups, so a wrong
                                    // root type shows up as ClassCastException only when every
                                    // child exists.
                                    return new StatusBinding((LinearLayout) view, iconImage, statusView, secondIcon, subtitleText, titleText, valueText);
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId =
        view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
