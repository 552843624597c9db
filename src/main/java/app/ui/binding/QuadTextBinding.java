/*
 * Binds a LinearLayout holding six TextViews. Four ids come from ViewIds, and titleView and
 * descriptionView come from another package's R.id class. inflate creates the layout detached,
 * optionally adds it to a parent, and binds it. bind checks the six ids in order and throws naming
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class QuadTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared with the fully qualified name, but this is the same TextView type as the other four
     * fields.
     */
    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView descriptionView;
    
    @NonNull
    public final TextView firstText;
    
    @NonNull
    public final TextView secondText;
    
    @NonNull
    public final TextView thirdText;
    
    @NonNull
    public final TextView fourthText;
    
    /**
     * titleView and descriptionView come last in the parameter list even though their fields are
     * declared first. bind passes them in the same trailing position, so reordering one side means
     * changing the other; both are TextViews, so a mismatch still compiles.
     */
    private QuadTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText
    , @NonNull android.widget.TextView titleView, @NonNull android.widget.TextView descriptionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
            this.firstText = firstText;
            this.secondText = secondText;
            this.thirdText = thirdText;
            this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuadTextBinding bind(@NonNull View rootView) {
                // Assigned before each lookup, including the two from the other package, so the
                // message after a break names whichever id was missing.
                int id;
            missingId:{
                    id = ViewIds.quadFirstText;
                    TextView firstText = ViewBindings.findChildViewById(rootView, id);
                if (firstText == null) {break missingId;}
                    id = ViewIds.quadSecondText;
                    TextView secondText = ViewBindings.findChildViewById(rootView, id);
                if (secondText == null) {break missingId;}
                    id = ViewIds.quadThirdText;
                    TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                if (thirdText == null) {break missingId;}
                    id = ViewIds.quadFourthText;
                    TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                if (fourthText == null) {break missingId;}
                // This id comes from a different R class, but it is still a resource id, so
                // getResourceName can name it in the failure message.
                id = welrera.ru.commonapp.R.id.titleView;
                android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView == null) {
                  break missingId;
                }

                id = welrera.ru.commonapp.R.id.descriptionView;
                android.widget.TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
                if (descriptionView == null) {
                  break missingId;
                }

                // The root is cast to LinearLayout only once all six children are found; the two
                // extra views are passed after the four numbered ones, matching the constructor.
                return new QuadTextBinding(
                        (LinearLayout) rootView,
                        firstText,
                        secondText,
                        thirdText,
                        fourthText
                , titleView, descriptionView);
            }
            // Reached only through a break from the lookups above; an id unknown to the resources
            // makes getResourceName throw Resources.NotFoundException instead.
            String missingResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @NonNull
    public static QuadTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params only; it must be non-null when attachToParent is true,
        // because addView is then called on it.
        View root = inflater.inflate(LayoutIds.quadText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
