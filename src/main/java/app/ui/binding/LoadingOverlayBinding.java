/*
 * Binds a RelativeLayout root that contains a LoadingView and exposes both. bind finds the loading
 * view first and only then casts the root. A missing child is therefore reported by its ID, while
 * a root of the wrong type ends in ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;
import welrera.ru.commonapp.ui.loading.LoadingView;

public final class LoadingOverlayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    /**
     * This is the root itself, cast a second time, so getRoot and container return the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout container;

    private LoadingOverlayBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadingView loadingView, @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingOverlayBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            RelativeLayout container = (RelativeLayout) rootView;

            return new LoadingOverlayBinding((RelativeLayout) rootView, loadingView, container);
        }
        // Only the loading view lookup can break out, so the message can only name loading_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
