/*
 * Binds a summary screen with a ConstraintLayout root. inflate expands the summary_screen layout
 * and calls bind. bind resolves a divider and four labels through ViewIds, casts the root to
 * ConstraintLayout, then resolves a nested ConstraintLayout and three TextViews through ids from a
 * different package's R class. A missing view ends binding with a NullPointerException naming the
 * id; otherwise the private constructor stores every reference, with the root kept as both the
 * private root and the public container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SummaryScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout found by id, distinct from container, which is the root itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pointClientConstraint;

    @NonNull
    public final android.widget.TextView nameEmployeeTextView;

    @NonNull
    public final android.widget.TextView phoneEmployeeTextView;

    @NonNull
    public final android.widget.TextView namesPaymentPointsTextView;

    /**
     * Same object as rootView; bind casts the root into this field.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Typed as plain View, so any view class under summary_divider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    /**
     * Parameter order differs from field declaration order: divider, then labels one to four, then
     * container, then the four views resolved through the other R class. The call in bind must
     * follow this order exactly, since the four label TextViews would compile in any arrangement.
     */
    private SummaryScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull ConstraintLayout container, @NonNull androidx.constraintlayout.widget.ConstraintLayout pointClientConstraint, @NonNull android.widget.TextView nameEmployeeTextView, @NonNull android.widget.TextView phoneEmployeeTextView, @NonNull android.widget.TextView namesPaymentPointsTextView) {
        this.rootView = rootView;
        this.pointClientConstraint = pointClientConstraint;
        this.nameEmployeeTextView = nameEmployeeTextView;
        this.phoneEmployeeTextView = phoneEmployeeTextView;
        this.namesPaymentPointsTextView = namesPaymentPointsTextView;
        this.divider = divider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryScreenBinding bind(@NonNull View root) {
        int id;
        // Any failed lookup breaks out of this block with id still set to that lookup's id and
        // reaches the throw below.
        missingId:
        {
            // Lookups run in the order divider, label one to four, nested constraint, then the
            // three text views. If several are absent, the exception names the earliest one in
            // that order.
            id = ViewIds.summary_divider;
            View divider = ViewBindings.findChildViewById(root, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.summary_label_one;
            TextView labelOne = ViewBindings.findChildViewById(root, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ViewIds.summary_label_two;
            TextView labelTwo = ViewBindings.findChildViewById(root, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ViewIds.summary_label_three;
            TextView labelThree = ViewBindings.findChildViewById(root, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ViewIds.summary_label_four;
            TextView labelFour = ViewBindings.findChildViewById(root, id);
            if (labelFour == null) {
                break missingId;
            }

            // The root becomes container by cast. A root that is not a ConstraintLayout throws
            // ClassCastException here, after the five ViewIds lookups have succeeded.
            ConstraintLayout container = (ConstraintLayout) root;

            // From here on, ids come from the other package's R class rather than ViewIds.
            // getResourceName still resolves them for the message, so a missing
            // phoneEmployeeTextView is reported under that package's name.
            id = welrera.ru.commonapp.R.id.pointClientConstraint;
            androidx.constraintlayout.widget.ConstraintLayout pointClientConstraint = ViewBindings.findChildViewById(root, id);
            if (pointClientConstraint == null) {
              break missingId;
            }

            id = welrera.ru.commonapp.R.id.nameEmployeeTextView;
            android.widget.TextView nameEmployeeTextView = ViewBindings.findChildViewById(root, id);
            if (nameEmployeeTextView == null) {
              break missingId;
            }

            id = welrera.ru.commonapp.R.id.phoneEmployeeTextView;
            android.widget.TextView phoneEmployeeTextView = ViewBindings.findChildViewById(root, id);
            if (phoneEmployeeTextView == null) {
              break missingId;
            }

            id = welrera.ru.commonapp.R.id.namesPaymentPointsTextView;
            android.widget.TextView namesPaymentPointsTextView = ViewBindings.findChildViewById(root, id);
            if (namesPaymentPointsTextView == null) {
              break missingId;
            }

            // container, which is the root, fills both the rootView slot and the container slot.
            return new SummaryScreenBinding(
                    container,
                    divider,
                    labelOne,
                    labelTwo,
                    labelThree,
                    labelFour,
                    container, pointClientConstraint, nameEmployeeTextView, phoneEmployeeTextView, namesPaymentPointsTextView);
        }
        // Builds the message from the resource name of whichever id failed last, e.g. an absent
        // summary_label_three gives a name ending in id/summary_label_three.
        String missingRes = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingRes));
    }

    @NonNull
    public static SummaryScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached so a non-null parent only supplies layout params;
        // attaching is left to the branch below.
        View v = inflater.inflate(LayoutIds.summary_screen, parent, false);
        // With attachToParent true, parent must not be null or addView throws
        // NullPointerException. The view is added before bind, so a bind failure leaves it
        // attached.
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}
