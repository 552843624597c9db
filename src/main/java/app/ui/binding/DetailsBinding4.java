/*
 * Binds a details screen whose root is a FrameLayout, exposing ten child views: an image, two
 * linear containers, four text views, a plain view, a relative panel and a loading frame. Both
 * inflate overloads end in the three-argument one, which inflates the details layout and hands the
 * new view to bind. bind resolves the children one by one in a nested chain. The first missing
 * child ends the chain and an exception naming its resource is thrown, so a returned binding has
 * every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class DetailsBinding4 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView secondText;

    /**
     * Found by id without a cast, so any view type is accepted here.
     */
    @NonNull
    public final View childView;

    @NonNull
    public final RelativeLayout panel;

    /**
     * Filled from ViewIds.loadingView cast to FrameLayout. TransactionDetailBinding7 casts the
     * same id to LoadingView, so each layout must place a view of the matching class under that
     * id.
     */
    @NonNull
    public final FrameLayout loadingFrame;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final LinearLayout secondContent;

    /**
     * Argument order follows bind's lookup order, not the field declarations. A new view must be
     * added at the same position in both this constructor and the call at the end of bind.
     */
    private DetailsBinding4(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view, @NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull LinearLayout linearLayout2) {
        this.rootView = frameLayout;
        this.image = imageView;
        this.content = linearLayout;
        this.text = textView;
        this.secondText = textView2;
        this.childView = view;
        this.panel = relativeLayout;
        this.loadingFrame = frameLayout2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.secondContent = linearLayout2;
    }

    @NonNull
    public static DetailsBinding4 bind(@NonNull View view) {
        // id is updated before each lookup so the exception after the chain reports the first
        // missing child. For instance, if the image and content are found but detailsText is not,
        // id holds ViewIds.detailsText when the throw runs.
        int id = ViewIds.detailsImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.detailsContent;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = ViewIds.detailsText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = ViewIds.detailsSecondText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = ViewIds.detailsChildView;
                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById != null) {
                            id = ViewIds.detailsPanel;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (relativeLayout != null) {
                                id = ViewIds.loadingView;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameLayout != null) {
                                    id = ViewIds.detailsThirdText;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = ViewIds.detailsFourthText;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView4 != null) {
                                            id = ViewIds.detailsSecondContent;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout2 != null) {
                                                // The root is cast only after all ten children are
                                                // found. A root that is not a FrameLayout throws
                                                // ClassCastException here.
                                                return new DetailsBinding4((FrameLayout) view, imageView, linearLayout, textView, textView2, findChildViewById, relativeLayout, frameLayout, textView3, textView4, linearLayout2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DetailsBinding4 inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the result.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DetailsBinding4 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets the parent supply layout params while the
        // returned root stays the inflated view. A null viewGroup is accepted at this step.
        View inflate = layoutInflater.inflate(welrera.ru.commonapp.R.layout.details_2, viewGroup, false);
        // Attaching is done by hand after inflation. If z is true and viewGroup is null, addView
        // is called on null, so callers asking to attach must pass a parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
