/*
 * Gives typed access to a ConstraintLayout holding two icons and two texts. bind casts the view to
 * ConstraintLayout and finds the four children by id in order. It then either builds the binding
 * or throws naming the first absent child, and getRoot returns the bound view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class IconPairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private IconPairBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
                            @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
                            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconPairBinding bind(@NonNull View view) {
        // Cast before any lookup, so a view of another class fails with ClassCastException before
        // any child is checked. contentLayout and root end up as the same object.
        ConstraintLayout contentLayout = (ConstraintLayout) view;

        int id;
        missingId:
        {
            // Example: if only icon_pair_second_text is absent, the first three lookups succeed
            // and id is left at that resource id when the last check breaks. The exception then
            // names it.
            id = AppResources.ViewIds.icon_pair_first_icon;
            ImageView firstIcon = ViewBindings.findChildViewById(view, id);
            if (firstIcon == null) break missingId;

            id = AppResources.ViewIds.icon_pair_second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(view, id);
            if (secondIcon == null) break missingId;

            id = AppResources.ViewIds.icon_pair_first_text;
            TextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) break missingId;

            id = AppResources.ViewIds.icon_pair_second_text;
            TextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText == null) break missingId;

            // The view is cast a second time for root. The cast at the top already succeeded on
            // the same view, so this one cannot fail.
            return new IconPairBinding((ConstraintLayout) view, contentLayout, firstIcon, secondIcon,
                    firstText, secondText);
        }
        // Reached only when a required child view is missing; id holds its resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
