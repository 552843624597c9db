/*
 * Holds the submit button, item list, search input, its TextInputLayout and the toolbar of a
 * search screen with a LinearLayout root. bind looks each one up in turn and returns the holder,
 * or throws a NullPointerException naming the first absent view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.AppResources;

public final class SearchListBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final Toolbar toolbar;

    private SearchListBinding2(@NonNull LinearLayout rootLayout, @NonNull Button submitButton,
            @NonNull RecyclerView itemsList, @NonNull EditText searchInput,
            @NonNull TextInputLayout inputLayout, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.itemsList = itemsList;
        this.searchInput = searchInput;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers avoid a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchListBinding2 bind(@NonNull View rootView) {
        // id follows the lookups, so on failure it names the view that was not found. For example,
        // a layout with the button, list and input but no input layout fails with
        // search_input_layout.
        int id = AppResources.ViewIds.search_submit_button;
        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = AppResources.ViewIds.search_items_list;
            RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemsList != null) {
                id = AppResources.ViewIds.search_input;
                EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (searchInput != null) {
                    id = AppResources.ViewIds.search_input_layout;
                    // The input and its TextInputLayout are found separately by id, and bind does
                    // not check that the input sits inside this layout.
                    TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                    if (inputLayout != null) {
                        // This is the unprefixed toolbar id that MainScreenBinding2 also uses; the
                        // first view with it among the root's children, in child order, is
                        // returned.
                        id = AppResources.ViewIds.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // The root is cast to LinearLayout only after all five lookups
                            // succeed, so a wrong root type is reported only for an otherwise
                            // complete layout.
                            return new SearchListBinding2((LinearLayout) rootView, submitButton, itemsList,
                                    searchInput, inputLayout, toolbar);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
