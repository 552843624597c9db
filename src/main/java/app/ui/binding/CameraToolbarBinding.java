/*
 * Gives typed, null-checked access to the views of a layout whose root is a LinearLayout. bind
 * looks up the app bar, camera preview, placeholder, action button and toolbar among the root's
 * descendants, and fails fast on the first one that is absent. It then hands all five views and
 * the root to the private constructor. The object exposes the children as public final fields and
 * the root through getRoot, so callers must pass a view that is already inflated and whose top
 * level is a LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.AppResources.ViewIds;

public final class CameraToolbarBinding implements ViewBinding {

    /**
     * Root of the bound hierarchy, kept private and exposed only through getRoot, which the
     * ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Toolbar toolbar;

    private CameraToolbarBinding(
        @NonNull LinearLayout root,
        @NonNull AppBarLayout appBar,
        @NonNull PreviewView previewView,
        @NonNull View placeholderView,
        @NonNull Button actionButton,
        @NonNull Toolbar toolbar
    ) {
        this.root = root;
        this.appBar = appBar;
        this.previewView = previewView;
        this.placeholderView = placeholderView;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Looks up each child in a fixed order and throws a NullPointerException naming the resource
     * of the first ID that finds nothing, so a layout missing several views reports only one of
     * them. findChildViewById searches the children of view and their descendants, never view
     * itself.
     */
    @NonNull
    public static CameraToolbarBinding bind(@NonNull View view) {
        int id;

        id = ViewIds.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.preview;
        PreviewView previewView = ViewBindings.findChildViewById(view, id);
        if (previewView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.placeholder;
        View placeholderView = ViewBindings.findChildViewById(view, id);
        if (placeholderView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.actionButton;
        Button actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The cast runs only after every lookup has succeeded, so a root that is not a
        // LinearLayout fails here with ClassCastException rather than with the missing-view
        // message.
        return new CameraToolbarBinding((LinearLayout) view, appBar, previewView, placeholderView, actionButton, toolbar);
    }
}
