/*
 * Binds a photo viewing screen rooted in a CoordinatorLayout: a banner, a PhotoView from the
 * chrisbanes library, a LoadingView, an action button, a back button and a toolbar. bind looks
 * them up in that nested order and returns an instance only when all six exist. Otherwise it
 * throws a NullPointerException naming the first missing id. The root is stored both as rootView
 * and as coordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.commonapp.ui.modulBuhBanner.ModulBuhBanner;

public final class PhotoViewerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ModulBuhBanner banner;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Looked up under AppResources.ViewIds.progress, the same constant the bank account screen
     * reads into a ProgressBar. Here the result is assigned to a LoadingView, so the view under
     * that id in this layout must be a LoadingView, or the assignment throws ClassCastException.
     */
    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final Toolbar toolbar;

    private PhotoViewerBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ModulBuhBanner modulBuhBanner,
            @NonNull Button actionButton,
            @NonNull ImageButton backButton,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull LoadingView loadingView,
            @NonNull PhotoView photoView,
            @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.banner = modulBuhBanner;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.coordinatorLayout = coordinatorLayout;
        this.loadingView = loadingView;
        this.photoView = photoView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PhotoViewerBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.banner;
        ModulBuhBanner modulBuhBanner = ViewBindings.findChildViewById(rootView, id);
        if (modulBuhBanner != null) {
            id = AppResources.ViewIds.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView != null) {
                id = AppResources.ViewIds.progress;
                LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                if (loadingView != null) {
                    id = AppResources.ViewIds.actionButton;
                    Button actionButton = ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        // The root is cast here, after four lookups succeed but before the back
                        // button and toolbar are checked, so a root that is not a
                        // CoordinatorLayout throws ClassCastException even if those two views are
                        // also missing.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                        id = AppResources.ViewIds.backButton;
                        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
                        if (backButton != null) {
                            id = AppResources.ViewIds.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The root is cast again for the rootView parameter; both casts
                                // yield the same object, so rootView and coordinatorLayout are
                                // identical.
                                return new PhotoViewerBinding(
                                        (CoordinatorLayout) rootView,
                                        modulBuhBanner,
                                        actionButton,
                                        backButton,
                                        coordinatorLayout,
                                        loadingView,
                                        photoView,
                                        toolbar
                                );
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
