/*
 * Gives typed access to a signer form layout whose root is a NestedScrollView. The layout holds
 * two buttons, a title, a divider, seven LinearLayout sections, a badge with an icon, a
 * SignerFields view, a status text and twelve label TextViews. inflate creates the hierarchy from
 * its layout resource, optionally adds it to the parent and passes it to bind. bind resolves every
 * child by ID in a fixed order and throws on the first one that is absent, so an instance only
 * exists with all fields set. The root is stored both as the private root and as innerScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources.LayoutIds;
import app.resources.AppResources.ViewIds;

import welrera.ru.commonapp.ui.signerFragment.SignerFields;

public final class SignerFormBinding implements ViewBinding {

    /**
     * Returned by getRoot; holds the same NestedScrollView instance as innerScrollView.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final LinearLayout firstSection;

    @NonNull
    public final LinearLayout secondSection;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout thirdSection;

    @NonNull
    public final LinearLayout fourthSection;

    @NonNull
    public final LinearLayout fifthSection;

    @NonNull
    public final LinearLayout sixthSection;

    @NonNull
    public final RelativeLayout badgeLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final SignerFields signerFields;

    @NonNull
    public final TextView statusText;

    /**
     * Not a separate nested view: bind assigns the root itself here, so scrolling through this
     * field scrolls the whole form.
     */
    @NonNull
    public final NestedScrollView innerScrollView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final TextView labelEleven;

    @NonNull
    public final TextView labelTwelve;

    @NonNull
    public final LinearLayout lastSection;

    private SignerFormBinding(
        @NonNull NestedScrollView root,
        @NonNull Button primaryButton,
        @NonNull Button secondaryButton,
        @NonNull LinearLayout firstSection,
        @NonNull LinearLayout secondSection,
        @NonNull TextView titleText,
        @NonNull View dividerView,
        @NonNull LinearLayout thirdSection,
        @NonNull LinearLayout fourthSection,
        @NonNull LinearLayout fifthSection,
        @NonNull LinearLayout sixthSection,
        @NonNull RelativeLayout badgeLayout,
        @NonNull ImageView iconView,
        @NonNull SignerFields signerFields,
        @NonNull TextView statusText,
        @NonNull NestedScrollView innerScrollView,
        @NonNull TextView labelOne,
        @NonNull TextView labelTwo,
        @NonNull TextView labelThree,
        @NonNull TextView labelFour,
        @NonNull TextView labelFive,
        @NonNull TextView labelSix,
        @NonNull TextView labelSeven,
        @NonNull TextView labelEight,
        @NonNull TextView labelNine,
        @NonNull TextView labelTen,
        @NonNull TextView labelEleven,
        @NonNull TextView labelTwelve,
        @NonNull LinearLayout lastSection
    ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.sixthSection = sixthSection;
        this.badgeLayout = badgeLayout;
        this.iconView = iconView;
        this.signerFields = signerFields;
        this.statusText = statusText;
        this.innerScrollView = innerScrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.lastSection = lastSection;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * findChildViewById yields null for every ID when view is not a ViewGroup, so passing a leaf
     * view fails at the first lookup and names primaryButton's ID. It also returns the match cast
     * to the variable's type, so a view of another class under a matching ID throws
     * ClassCastException at the assignment rather than NullPointerException.
     */
    @NonNull
    public static SignerFormBinding bind(@NonNull View view) {
        int id;

        id = ViewIds.primaryButton;
        Button primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            // getResourceName turns the numeric ID into its resource name for the message. If the
            // ID is not a known resource, it throws Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.secondaryButton;
        Button secondaryButton = ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerFirstSection;
        LinearLayout firstSection = ViewBindings.findChildViewById(view, id);
        if (firstSection == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerSecondSection;
        LinearLayout secondSection = ViewBindings.findChildViewById(view, id);
        if (secondSection == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerTitle;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.divider;
        // Typed as plain View, so any widget class under this ID satisfies the lookup and only its
        // absence fails.
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerThirdSection;
        LinearLayout thirdSection = ViewBindings.findChildViewById(view, id);
        if (thirdSection == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerFourthSection;
        LinearLayout fourthSection = ViewBindings.findChildViewById(view, id);
        if (fourthSection == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerFifthSection;
        LinearLayout fifthSection = ViewBindings.findChildViewById(view, id);
        if (fifthSection == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerSixthSection;
        LinearLayout sixthSection = ViewBindings.findChildViewById(view, id);
        if (sixthSection == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.badge;
        RelativeLayout badgeLayout = ViewBindings.findChildViewById(view, id);
        if (badgeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.icon;
        // The icon is looked up on its own rather than through badgeLayout. Because the search
        // covers the whole subtree below view, it is found wherever it sits, inside the badge or
        // elsewhere.
        ImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerFields;
        // SignerFields is a custom view type, and the assignment casts the found view to it, so
        // the layout must declare that class or a subclass under this ID.
        SignerFields signerFields = ViewBindings.findChildViewById(view, id);
        if (signerFields == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerStatus;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Taken straight from view, not by ID, because findChildViewById never returns the root
        // itself. A root that is not a NestedScrollView throws ClassCastException here, before any
        // label lookup runs.
        NestedScrollView innerScrollView = (NestedScrollView) view;

        // The twelve labels are resolved in order from one to twelve. If several are absent, the
        // message names only the lowest-numbered one; for example, with labelFour and labelNine
        // both missing, only labelFour's ID is reported.
        id = ViewIds.signerLabelOne;
        TextView labelOne = ViewBindings.findChildViewById(view, id);
        if (labelOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerLabelTwo;
        TextView labelTwo = ViewBindings.findChildViewById(view, id);
        if (labelTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerLabelThree;
        TextView labelThree = ViewBindings.findChildViewById(view, id);
        if (labelThree == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerLabelFour;
        TextView labelFour = ViewBindings.findChildViewById(view, id);
        if (labelFour == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerLabelFive;
        TextView labelFive = ViewBindings.findChildViewById(view, id);
        if (labelFive == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerLabelSix;
        TextView labelSix = ViewBindings.findChildViewById(view, id);
        if (labelSix == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerLabelSeven;
        TextView labelSeven = ViewBindings.findChildViewById(view, id);
        if (labelSeven == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerLabelEight;
        TextView labelEight = ViewBindings.findChildViewById(view, id);
        if (labelEight == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerLabelNine;
        TextView labelNine = ViewBindings.findChildViewById(view, id);
        if (labelNine == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerLabelTen;
        TextView labelTen = ViewBindings.findChildViewById(view, id);
        if (labelTen == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerLabelEleven;
        TextView labelEleven = ViewBindings.findChildViewById(view, id);
        if (labelEleven == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerLabelTwelve;
        TextView labelTwelve = ViewBindings.findChildViewById(view, id);
        if (labelTwelve == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.signerLastSection;
        // Checked last, so its absence is reported only when every earlier view was found.
        LinearLayout lastSection = ViewBindings.findChildViewById(view, id);
        if (lastSection == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The constructor takes 29 positional arguments, and many of them share a type. The order
        // here must match the parameter list exactly, because swapping two TextViews or two
        // LinearLayouts would compile and bind the wrong views to the fields.
        return new SignerFormBinding((NestedScrollView) view, primaryButton, secondaryButton, firstSection, secondSection, titleText, dividerView, thirdSection, fourthSection, fifthSection, sixthSection, badgeLayout, iconView, signerFields, statusText, innerScrollView, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven, labelTwelve, lastSection);
    }

    @NonNull
    public static SignerFormBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with attach false so that a non-null parent only supplies layout params for the
        // new root. Attachment happens below, and only on request.
        View view = inflater.inflate(LayoutIds.signerForm, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null. The view
            // is added before bind runs, so if bind then throws, the parent still holds the added
            // view.
            parent.addView(view);
        }
        return bind(view);
    }
}
