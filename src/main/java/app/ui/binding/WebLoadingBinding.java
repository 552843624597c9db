/*
 * Binds a CoordinatorLayout-rooted screen with a loading indicator, a title, a toolbar, a web view
 * and an error image. bind returns a binding only when all five children are found under the root;
 * otherwise it throws, naming the first missing id. The root is exposed twice, through getRoot()
 * and through the coordinator field, which refer to the same object. There is no inflate method,
 * so the caller supplies an inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.commonapp.ui.widget.ModuleWebView;

public final class WebLoadingBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Same object as rootLayout; bind passes the cast root view for both.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ModuleWebView webView;

    @NonNull
    public final ImageView errorImage;

    private WebLoadingBinding(@NonNull CoordinatorLayout rootLayout,
                              @NonNull LoadingView loadingView,
                              @NonNull CoordinatorLayout coordinator,
                              @NonNull TextView title,
                              @NonNull Toolbar toolbar,
                              @NonNull ModuleWebView webView,
                              @NonNull ImageView errorImage) {
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.coordinator = coordinator;
        this.title = title;
        this.toolbar = toolbar;
        this.webView = webView;
        this.errorImage = errorImage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WebLoadingBinding bind(@NonNull View rootView) {
        // The LoadingView is looked up with the shared loading id constant, which
        // ListDetailBinding also uses for a ProgressBar.
        int id = AppResources.ViewIds.loading;
        LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView != null) {
            // The cast happens right after the first lookup succeeds and before the other four, so
            // a root of another type raises ClassCastException even when later views would be
            // missing.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
            id = AppResources.ViewIds.webTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = AppResources.ViewIds.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = AppResources.ViewIds.webView;
                    ModuleWebView webView = ViewBindings.findChildViewById(rootView, id);
                    if (webView != null) {
                        id = AppResources.ViewIds.webErrorImage;
                        ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
                        if (errorImage != null) {
                            // coordinator fills both the root parameter and the coordinator
                            // parameter.
                            return new WebLoadingBinding(coordinator, loadingView, coordinator, title, toolbar, webView, errorImage);
                        }
                    }
                }
            }
        }
        // id holds the id of the first missing view, for example webView when the loading view,
        // title and toolbar are found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
