/*
 * Holds typed references to fourteen child views of one inflated layout whose root is a
 * FrameLayout, so callers reach each view through a final field instead of repeated lookups.
 * inflate builds the view tree from AppResources.ResIdsPrimary.d8, optionally adds it to a parent,
 * and hands the root to bind. bind looks up every child by resource id in a fixed order and either
 * builds the instance or throws, naming the first id it could not find. All fields are set once in
 * the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.widget.AdaptiveValueTextView;

public final class AdaptiveItemBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * FrameLayout; bind supplies it by casting the view it was given rather than by an id lookup.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView captionText;

    /**
     * bind stores this lookup in a local typed AdaptiveValueTextView, so the view under id UO must
     * be of that class or a subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final AdaptiveValueTextView amountText;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final ConstraintLayout contentLayout;


    /**
     * Private so that instances come only from bind, after every view has been found non-null; it
     * only stores the references.
     */
    private AdaptiveItemBinding(
        @NonNull FrameLayout rootView,
        @NonNull Barrier barrier,
        @NonNull ImageView leadingIcon,
        @NonNull ImageView trailingIcon,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView valueText,
        @NonNull TextView captionText,
        @NonNull AdaptiveValueTextView amountText,
        @NonNull FrameLayout contentFrame,
        @NonNull LinearLayout firstRow,
        @NonNull LinearLayout secondRow,
        @NonNull LinearLayout thirdRow,
        @NonNull LinearLayout fourthRow,
        @NonNull ConstraintLayout contentLayout
    ) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.amountText = amountText;
        this.contentFrame = contentFrame;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }


    /**
     * The layout is always inflated with attachToRoot false, so a non-null parent only supplies
     * layout parameters for the new root. When attachToParent is true the root is then added with
     * addView, which requires parent to be non-null.
     */
    @NonNull
    public static AdaptiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.ResIdsPrimary.d8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root, not on parent, so ids are searched only inside the freshly
        // inflated tree.
        return bind(root);
    }


    /**
     * Every lookup goes through ViewBindings.findChildViewById, which searches the children of
     * rootView and their descendants, not rootView itself. The labeled block lets any failed
     * lookup jump straight to the error path.
     */
    @NonNull
    public static AdaptiveItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that after a break it still holds the id that
            // failed; with trailingIcon absent, for example, id is left at eq and the message
            // names that resource.
            id = AppResources.ResourceIds.W7;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) break missingId;

            id = AppResources.ResourceIds.dq;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) break missingId;

            id = AppResources.ResourceIds.eq;
            ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) break missingId;

            id = AppResources.ResourceIds.xO;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = AppResources.ResourceIds.yO;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            id = AppResources.ResourceIds.zO;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) break missingId;

            id = AppResources.ResourceIds.SO;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) break missingId;

            id = AppResources.ResourceIds.UO;
            AdaptiveValueTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) break missingId;

            id = AppResources.ResourceIds.TQ;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) break missingId;

            id = AppResources.ResourceIds.ZQ;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) break missingId;

            id = AppResources.ResourceIds.dR;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) break missingId;

            id = AppResources.ResourceIds.lR;
            LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) break missingId;

            id = AppResources.ResourceIds.nR;
            LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
            if (fourthRow == null) break missingId;

            id = AppResources.ResourceIds.qR;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;

            // Reached only when all fourteen lookups returned non-null; the cast throws
            // ClassCastException if the view passed to bind is not a FrameLayout.
            return new AdaptiveItemBinding(
                (FrameLayout)rootView,
                barrier,
                leadingIcon,
                trailingIcon,
                titleText, subtitleText,
                valueText,
                captionText,
                amountText,
                contentFrame,
                firstRow,
                secondRow,
                thirdRow,
                fourthRow,
                contentLayout
            );
        }

        // Resources.getResourceName turns the numeric id into its package:type/entry name, and
        // throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends binding with an exception instead of a partly filled binding, and
        // only the first missing id in lookup order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
