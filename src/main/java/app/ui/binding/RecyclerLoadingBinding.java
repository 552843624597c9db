/*
 * Binds a screen with a RecyclerView, a title, a LoadingView, a search EditText, an image and a
 * toolbar under a ConstraintLayout root. bind looks up these six children by ID in a fixed order.
 * It exits on the first one absent and throws with that view's resource name; otherwise it builds
 * the binding through the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.loading.LoadingView;

import resources.ViewIds;

public final class RecyclerLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    /**
     * If the view found with this ID is not a LoadingView, the assignment in bind throws
     * ClassCastException instead of breaking out to the missing-view message.
     */
    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Toolbar toolbar;

    private RecyclerLoadingBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
            @NonNull LoadingView loadingView, @NonNull EditText searchInput,
            @NonNull ImageView imageView, @NonNull Toolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.loadingView = loadingView;
        this.searchInput = searchInput;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerLoadingBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing required view.
        int id;
        // If the list is found but the title is missing, the block exits with id holding the
        // title's ID, and the message names it.
        missingId: {
            id = ViewIds.recycler_loading_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.recycler_loading_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.recycler_loading_progress;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ViewIds.recycler_loading_search;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = ViewIds.recycler_loading_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.recycler_loading_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new RecyclerLoadingBinding((ConstraintLayout) rootView, recyclerView, titleView,
                    loadingView, searchInput, imageView, toolbar);
        }
        // id is the failed lookup's ID, and getResourceName gives its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
