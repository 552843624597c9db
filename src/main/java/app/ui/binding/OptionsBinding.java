/*
 * Binds the views of an options block whose root is a RelativeLayout: three buttons, six numbered
 * title texts, four row layouts, a divider, a caption, a description and an icon. bind runs
 * seventeen id lookups in a fixed nested order, buttons and early rows first and caption,
 * description and icon last. Only when all succeed does it cast the root and build the instance.
 * The root is stored twice, as rootView and as containerLayout, since the same cast object fills
 * both constructor slots. A missing view ends bind with a NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionsBinding implements ViewBinding {
    /**
     * Same object as containerLayout. The cast to RelativeLayout in bind happens only after all
     * seventeen lookups, so a wrong root type surfaces as ClassCastException only when every child
     * exists.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView captionView;

    /**
     * No id lookup fills this; bind passes the root itself, so any change made through this field
     * acts on the view getRoot returns.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final TextView descriptionView;

    /**
     * First lookup in bind, under AppResources.ViewIds.firstButton; if it is missing, that is
     * reported before any other view is checked.
     */
    @NonNull
    public final Button firstButton;

    /**
     * A LinearLayout found fifth, after the three buttons and the first title.
     */
    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final TextView firstTitleView;

    /**
     * Declared before fourthLayout but looked up twelfth, after the fourth row; field order
     * follows constructor order, not lookup order.
     */
    @NonNull
    public final TextView fifthTitleView;

    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final TextView fourthTitleView;

    @NonNull
    public final ImageView iconView;

    /**
     * Unlike the first, third and fourth rows, this row is a RelativeLayout; findChildViewById's
     * result is assigned to the declared type, so a layout using another view type under this id
     * fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView secondTitleView;

    /**
     * Found fourth, right after firstTitle, so a layout missing both the third button and a later
     * row reports the button.
     */
    @NonNull
    public final Button thirdButton;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final TextView thirdTitleView;

    /**
     * Typed only as View and found under AppResources.ViewIds.optionsDivider, the fourteenth
     * lookup.
     */
    @NonNull
    public final View dividerView;

    /**
     * The last title, looked up thirteenth, just before the divider, yet taken as the
     * constructor's final parameter.
     */
    @NonNull
    public final TextView sixthTitleView;

    /**
     * Only bind calls this; arguments are stored unchanged, and the first and third parameters
     * receive the same root object.
     */
    private OptionsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView captionView,
            @NonNull RelativeLayout containerLayout,
            @NonNull TextView descriptionView,
            @NonNull Button firstButton,
            @NonNull LinearLayout firstLayout,
            @NonNull TextView firstTitleView,
            @NonNull TextView fifthTitleView,
            @NonNull LinearLayout fourthLayout,
            @NonNull TextView fourthTitleView,
            @NonNull ImageView iconView,
            @NonNull RelativeLayout secondLayout,
            @NonNull Button secondButton,
            @NonNull TextView secondTitleView,
            @NonNull Button thirdButton,
            @NonNull LinearLayout thirdLayout,
            @NonNull TextView thirdTitleView,
            @NonNull View dividerView,
            @NonNull TextView sixthTitleView
    ) {
        this.rootView = rootView;
        this.captionView = captionView;
        this.containerLayout = containerLayout;
        this.descriptionView = descriptionView;
        this.firstButton = firstButton;
        this.firstLayout = firstLayout;
        this.firstTitleView = firstTitleView;
        this.fifthTitleView = fifthTitleView;
        this.fourthLayout = fourthLayout;
        this.fourthTitleView = fourthTitleView;
        this.iconView = iconView;
        this.secondLayout = secondLayout;
        this.secondButton = secondButton;
        this.secondTitleView = secondTitleView;
        this.thirdButton = thirdButton;
        this.thirdLayout = thirdLayout;
        this.thirdTitleView = thirdTitleView;
        this.dividerView = dividerView;
        this.sixthTitleView = sixthTitleView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup sits inside the previous one's null check, so a call reports at most one missing
     * view: the first one in lookup order.
     */
    @NonNull
    public static OptionsBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so it always holds the id of the most recent
        // attempt when the chain stops.
        int id = AppResources.ViewIds.firstButton;
        Button firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = AppResources.ViewIds.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = AppResources.ViewIds.firstTitle;
                TextView firstTitleView = ViewBindings.findChildViewById(rootView, id);
                if (firstTitleView != null) {
                    id = AppResources.ViewIds.thirdButton;
                    Button thirdButton = ViewBindings.findChildViewById(rootView, id);
                    if (thirdButton != null) {
                        id = AppResources.ViewIds.firstLayout;
                        LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
                        if (firstLayout != null) {
                            id = AppResources.ViewIds.secondLayout;
                            RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
                            if (secondLayout != null) {
                                id = AppResources.ViewIds.secondTitle;
                                TextView secondTitleView = ViewBindings.findChildViewById(rootView, id);
                                if (secondTitleView != null) {
                                    id = AppResources.ViewIds.thirdLayout;
                                    LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (thirdLayout != null) {
                                        id = AppResources.ViewIds.thirdTitle;
                                        TextView thirdTitleView = ViewBindings.findChildViewById(rootView, id);
                                        if (thirdTitleView != null) {
                                            id = AppResources.ViewIds.fourthLayout;
                                            LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (fourthLayout != null) {
                                                id = AppResources.ViewIds.fourthTitle;
                                                TextView fourthTitleView = ViewBindings.findChildViewById(rootView, id);
                                                if (fourthTitleView != null) {
                                                    id = AppResources.ViewIds.fifthTitle;
                                                    TextView fifthTitleView = ViewBindings.findChildViewById(rootView, id);
                                                    if (fifthTitleView != null) {
                                                        id = AppResources.ViewIds.sixthTitle;
                                                        TextView sixthTitleView = ViewBindings.findChildViewById(rootView, id);
                                                        if (sixthTitleView != null) {
                                                            id = AppResources.ViewIds.optionsDivider;
                                                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                            if (dividerView != null) {
                                                                id = AppResources.ViewIds.caption;
                                                                TextView captionView = ViewBindings.findChildViewById(rootView, id);
                                                                if (captionView != null) {
                                                                    id = AppResources.ViewIds.description;
                                                                    TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (descriptionView != null) {
                                                                        id = AppResources.ViewIds.icon;
                                                                        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (iconView != null) {
                                                                            // The root is cast once here and reused for both
                                                                            // rootView and containerLayout.
                                                                            RelativeLayout relativeLayout =
                                                                                    (RelativeLayout) rootView;
                                                                            return new OptionsBinding(
                                                                                    relativeLayout,
                                                                                    captionView,
                                                                                    relativeLayout,
                                                                                    descriptionView,
                                                                                    firstButton,
                                                                                    firstLayout,
                                                                                    firstTitleView,
                                                                                    fifthTitleView,
                                                                                    fourthLayout,
                                                                                    fourthTitleView,
                                                                                    iconView,
                                                                                    secondLayout,
                                                                                    secondButton,
                                                                                    secondTitleView,
                                                                                    thirdButton,
                                                                                    thirdLayout,
                                                                                    thirdTitleView,
                                                                                    dividerView,
                                                                                    sixthTitleView
                                                                            );
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. If, say, the first nine lookups succeed and
        // fourthLayout is null, id still holds AppResources.ViewIds.fourthLayout, and the message
        // ends with that id's package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
