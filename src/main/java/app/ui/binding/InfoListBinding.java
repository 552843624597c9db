/*
 * Gives typed access to the info-list layout: three label TextViews, the layout holding the
 * labels, four value TextViews and a button, all under a LinearLayout root. inflate inflates
 * LayoutIds.info_list using the caller's parent for layout params, optionally attaches the result,
 * and always passes the inflated root to bind. bind resolves the children one at a time and
 * constructs the binding only when all were found. The first missing child ends the search with a
 * NullPointerException that carries its resource name. Unlike every other id here, the button's id
 * comes from a fully qualified R class rather than from ViewIds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class InfoListBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView infoLabelOne;

    @NonNull public final TextView infoLabelTwo;

    @NonNull public final TextView infoLabelThree;

    @NonNull public final LinearLayout infoLabelLayout;

    @NonNull public final TextView infoValueOne;

    @NonNull public final TextView infoValueTwo;

    @NonNull public final TextView infoValueThree;

    @NonNull public final TextView infoValueFour;

    @NonNull public final Button howItWorksButton;

    private InfoListBinding(@NonNull LinearLayout rootView, @NonNull TextView infoLabelOne,
            @NonNull TextView infoLabelTwo, @NonNull TextView infoLabelThree,
            @NonNull LinearLayout infoLabelLayout, @NonNull TextView infoValueOne,
            @NonNull TextView infoValueTwo, @NonNull TextView infoValueThree,
            @NonNull TextView infoValueFour, @NonNull Button howItWorksButton) {
        this.rootView = rootView;
        this.infoLabelOne = infoLabelOne;
        this.infoLabelTwo = infoLabelTwo;
        this.infoLabelThree = infoLabelThree;
        this.infoLabelLayout = infoLabelLayout;
        this.infoValueOne = infoValueOne;
        this.infoValueTwo = infoValueTwo;
        this.infoValueThree = infoValueThree;
        this.infoValueFour = infoValueFour;
        this.howItWorksButton = howItWorksButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoListBinding inflate( @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the inflated layout itself. Attaching is
        // done by hand below, so the value given to bind never changes.
        View root = inflater.inflate(LayoutIds.info_list, parent, false);
        // A true flag with a null parent throws at addView, so attaching requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All nine lookups run before any cast. A missing id is therefore reported as
     * NullPointerException before a wrong root type would be reported as ClassCastException.
     */
    @NonNull
    public static InfoListBinding bind( @NonNull View rootView) {
        // Tracks the id being looked up, so the error names the first view that could not be
        // found.
        int id;
        // Leaving this block means a required child view was not found.
        missingId: {
            id = ViewIds.info_label_one;
            TextView infoLabelOne = ViewBindings.findChildViewById(rootView, id);
            if (infoLabelOne == null) {
                break missingId;
            }

            id = ViewIds.info_label_two;
            TextView infoLabelTwo = ViewBindings.findChildViewById(rootView, id);
            if (infoLabelTwo == null) {
                break missingId;
            }

            id = ViewIds.info_label_three;
            TextView infoLabelThree = ViewBindings.findChildViewById(rootView, id);
            if (infoLabelThree == null) {
                break missingId;
            }

            // The label container is a descendant found by id, not the root. The root itself could
            // not match here, because findChildViewById does not test the view it starts from.
            id = ViewIds.info_label_layout;
            LinearLayout infoLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLabelLayout == null) {
                break missingId;
            }

            id = ViewIds.info_value_one;
            TextView infoValueOne = ViewBindings.findChildViewById(rootView, id);
            if (infoValueOne == null) {
                break missingId;
            }

            id = ViewIds.info_value_two;
            TextView infoValueTwo = ViewBindings.findChildViewById(rootView, id);
            if (infoValueTwo == null) {
                break missingId;
            }

            id = ViewIds.info_value_three;
            TextView infoValueThree = ViewBindings.findChildViewById(rootView, id);
            if (infoValueThree == null) {
                break missingId;
            }

            id = ViewIds.info_value_four;
            TextView infoValueFour = ViewBindings.findChildViewById(rootView, id);
            if (infoValueFour == null) {
                break missingId;
            }

            // This id is read from an R class in another package instead of ViewIds. It is still
            // resolved against the same root and reported the same way if absent.
            id = welrera.ru.commonapp.R.id.howItWorksButton;
            Button howItWorksButton = ViewBindings.findChildViewById(rootView, id);
            if (howItWorksButton == null) {
                break missingId;
            }

            // The root is cast here, after the lookups. A root that is not a LinearLayout throws
            // ClassCastException only once all children are present.
            return new InfoListBinding((LinearLayout) rootView, infoLabelOne, infoLabelTwo,
                    infoLabelThree, infoLabelLayout, infoValueOne, infoValueTwo, infoValueThree,
                    infoValueFour, howItWorksButton);
        }
        // getResourceName converts the int id held in id into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
