/*
 * Binds a screen whose root is a LinearLayout holding an OptionsView and a toolbar. bind finds
 * both children by id and throws with the resource name of the first one that is absent. Otherwise
 * it wraps them together with the root, which getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.tariffs.options.OptionsView;

public final class OptionsScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final OptionsView optionsView;

    @NonNull
    public final Toolbar toolbar;

    private OptionsScreenBinding(@NonNull LinearLayout root, @NonNull OptionsView optionsView,
                                 @NonNull Toolbar toolbar) {
        this.root = root;
        this.optionsView = optionsView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionsScreenBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = AppResources.ViewIds.options_view;
            OptionsView optionsView = ViewBindings.findChildViewById(view, id);
            if (optionsView == null) break missingId;

            // The toolbar id is the shared unprefixed one that the other bindings here also use.
            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;

            // The root cast comes only after both lookups, so a missing child is reported before a
            // wrong root type could raise ClassCastException.
            return new OptionsScreenBinding((LinearLayout) view, optionsView, toolbar);
        }
        // Reached only when a required child view is missing; id holds its resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
