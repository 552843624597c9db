/*
 * Binds a screen whose root is a CoordinatorLayout to typed references for thirteen of its child
 * views. inflate builds the layout detached, optionally adds it to a parent, then hands it to
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws
 * naming the first id it could not find. All fields are set once in the private constructor, so a
 * binding stays tied to the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

public final class FabScreenBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot; the public fields hold the children
     * found beneath it.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    
    @NonNull
    public final LinearLayout firstContainer;
    
    @NonNull
    public final FloatingActionButton fab;
    
    @NonNull
    public final LinearLayout secondContainer;
    
    @NonNull
    public final FrameLayout frameLayout;
    
    @NonNull
    public final TextView firstText;
    
    @NonNull
    public final Button actionButton;
    
    @NonNull
    public final ConstraintLayout constraintContainer;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final TextView secondText;

    /**
     * These four children are resolved through ResourceIds rather than ViewIds. The last two are
     * typed as plain View, so callers need a cast to use anything beyond View methods.
     */
    @NonNull
    public final TextView dsForwardTitle;

    @NonNull
    public final FrameLayout dsForwardTasks;

    @NonNull
    public final View dsForwardNoOpenChats;

    @NonNull
    public final View dsForwardLoadingView;
    
    /**
     * Private, so bind is the only way to build an instance and every field has passed a null
     * check first.
     */
    private FabScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout firstContainer,
            @NonNull FloatingActionButton fab,
            @NonNull LinearLayout secondContainer,
            @NonNull FrameLayout frameLayout,
            @NonNull TextView firstText,
            @NonNull Button actionButton,
            @NonNull ConstraintLayout constraintContainer,
            @NonNull ImageView imageView,
            @NonNull TextView secondText, @NonNull TextView dsForwardTitle, @NonNull FrameLayout dsForwardTasks, @NonNull View dsForwardNoOpenChats, @NonNull View dsForwardLoadingView) {
        this.rootView = rootView;
            this.firstContainer = firstContainer;
            this.fab = fab;
            this.secondContainer = secondContainer;
            this.frameLayout = frameLayout;
            this.firstText = firstText;
            this.actionButton = actionButton;
            this.constraintContainer = constraintContainer;
            this.imageView = imageView;
            this.secondText = secondText;
            this.dsForwardTitle = dsForwardTitle;
            this.dsForwardTasks = dsForwardTasks;
            this.dsForwardNoOpenChats = dsForwardNoOpenChats;
            this.dsForwardLoadingView = dsForwardLoadingView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FabScreenBinding bind(@NonNull View rootView) {
                // Assigned before each lookup, so after a break it still holds the id of the view
                // that was missing, which the error message then names.
                int id;
            // The success path returns from inside this block; each break jumps past that return,
            // so the code after the block runs only when a child is missing.
            missingId:{
                    id = ViewIds.fabFirstContainer;
                    // The result takes the declared type through an implicit cast, so a view with
                    // this id but a different class fails with ClassCastException, not the
                    // missing-view message.
                    LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
                if (firstContainer == null) {break missingId;}
                    id = ViewIds.fab;
                    FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
                if (fab == null) {break missingId;}
                    id = ViewIds.fabSecondContainer;
                    LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
                if (secondContainer == null) {break missingId;}
                    id = ViewIds.fabFrameLayout;
                    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
                if (frameLayout == null) {break missingId;}
                    id = ViewIds.fabFirstText;
                    TextView firstText = ViewBindings.findChildViewById(rootView, id);
                if (firstText == null) {break missingId;}
                    id = ViewIds.fabActionButton;
                    Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton == null) {break missingId;}
                    id = ViewIds.fabConstraintContainer;
                    ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
                if (constraintContainer == null) {break missingId;}
                    id = ViewIds.fabImageView;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView == null) {break missingId;}
                    id = ViewIds.fabSecondText;
                    TextView secondText = ViewBindings.findChildViewById(rootView, id);
                if (secondText == null) {break missingId;}
                // The lookup order still decides the message: if both fab and dsForwardTitle are
                // absent, the exception names fab because it is checked first.
                id = ResourceIds.dsForwardTitle;
                TextView dsForwardTitle = ViewBindings.findChildViewById(rootView, id);
                if (dsForwardTitle == null) {
                  break missingId;
                }

                id = ResourceIds.dsForwardTasks;
                FrameLayout dsForwardTasks = ViewBindings.findChildViewById(rootView, id);
                if (dsForwardTasks == null) {
                  break missingId;
                }

                id = ResourceIds.dsForwardNoOpenChats;
                View dsForwardNoOpenChats = ViewBindings.findChildViewById(rootView, id);
                if (dsForwardNoOpenChats == null) {
                  break missingId;
                }

                id = ResourceIds.dsForwardLoadingView;
                View dsForwardLoadingView = ViewBindings.findChildViewById(rootView, id);
                if (dsForwardLoadingView == null) {
                  break missingId;
                }

                // The root is cast only after all thirteen children are found, so a root that is
                // not a CoordinatorLayout fails here with ClassCastException.
                return new FabScreenBinding(
                        (CoordinatorLayout) rootView,
                        firstContainer,
                        fab,
                        secondContainer,
                        frameLayout,
                        firstText,
                        actionButton,
                        constraintContainer,
                        imageView,
                        secondText, dsForwardTitle, dsForwardTasks, dsForwardNoOpenChats, dsForwardLoadingView);
            }
            // getResourceName turns the numeric id into its package:type/entry name for the
            // message, and throws Resources.NotFoundException if the id is not a known resource.
            String missingResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @NonNull
    public static FabScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attach false lets the parent supply layout params for the new root,
        // while the explicit addView below decides attachment; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.fabScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the newly inflated root, not the parent, so lookups stay inside this layout.
        return bind(root);
    }
}
