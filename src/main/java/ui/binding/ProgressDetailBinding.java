/*
 * Connects the views of the progress detail layout to typed fields, so callers reach them without
 * repeated lookups. inflate() builds the layout from LayoutIds.progressDetail, optionally attaches
 * it to a parent and hands the result to bind(). bind() looks up twenty-two child views by ViewIds
 * in a fixed order and stops at the first one that is absent. Only when all twenty-two are found
 * does bind() call the private constructor, so every public field of a built binding is non-null
 * and the instance keeps no other state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds;
import app.core.ViewIds;

/**
 * Implements ViewBinding, so generic code can ask for the root through getRoot() without knowing
 * this layout.
 */
public final class ProgressDetailBinding implements ViewBinding {
    /**
     * The view bind() received, cast to LinearLayout; it is not one of the twenty-two child
     * lookups, and getRoot() returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout amountLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView amountOffsetText;

    /**
     * One of three ProgressBar fields; bind() finds it sixth, right after amountOffsetText.
     */
    @NonNull
    public final ProgressBar amountOffsetProgress;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView buyIcon;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The first view bind() searches for; if it is absent, the exception names
     * ViewIds.dialogContainer because i still holds its starting value.
     */
    @NonNull
    public final FrameLayout dialogContainer;

    @NonNull
    public final TextView operationTitle;

    @NonNull
    public final RelativeLayout paymentLayout;

    @NonNull
    public final TextView paymentText;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final TextView progressHeader;

    @NonNull
    public final TextView progressMessageText;

    @NonNull
    public final TextView progressMessageSubtext;

    @NonNull
    public final ProgressBar progressMessageBar;

    @NonNull
    public final ProgressBar statusProgress;

    /**
     * The androidx Toolbar found under ViewIds.toolbar, distinct from the toolBar field below,
     * which is a LinearLayout.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView topFirstText;

    @NonNull
    public final TextView topIdText;

    @NonNull
    public final TextView topStateText;

    /**
     * Differs from toolbar only by the capital B; it holds the LinearLayout found under
     * ViewIds.toolBarLayout, the last lookup in bind().
     */
    @NonNull
    public final LinearLayout toolBar;

    /**
     * Parameters follow the order in which bind() finds the views, not the order in which the
     * fields are declared, so the assignments below map each one by hand. When adding a view, its
     * parameter position, its assignment and its place in the final call in bind() must agree.
     * Several parameters share a type (ten TextViews, three ProgressBars), so a mismatch would
     * still compile.
     */
    private ProgressDetailBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ProgressBar progressBar, @NonNull FrameLayout frameLayout2, @NonNull TextView textView4, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView5, @NonNull ProgressBar progressBar2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull ProgressBar progressBar3, @NonNull Toolbar toolbar2, @NonNull LinearLayout linearLayout2, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        this.dialogContainer = frameLayout;
        this.operationTitle = textView;
        this.amountLayout = relativeLayout;
        this.amountText = textView2;
        this.amountOffsetText = textView3;
        this.amountOffsetProgress = progressBar;
        this.progressContainer = frameLayout2;
        this.progressHeader = textView4;
        this.paymentLayout = relativeLayout2;
        this.paymentText = textView5;
        this.statusProgress = progressBar2;
        // buyIcon is found and passed before arrowIcon, the reverse of their field order.
        this.buyIcon = imageView;
        this.arrowIcon = imageView2;
        this.progressMessageText = textView6;
        this.progressMessageSubtext = textView7;
        this.progressMessageBar = progressBar3;
        this.toolbar = toolbar2;
        this.contentLayout = linearLayout2;
        this.topFirstText = textView8;
        this.topIdText = textView9;
        this.topStateText = textView10;
        this.toolBar = linearLayout3;
    }

    /**
     * Requires view to be a LinearLayout with all twenty-two IDs below it. A missing ID ends in a
     * NullPointerException naming that ID. A child of the wrong class fails with a
     * ClassCastException at its own lookup. Each nesting level handles one lookup, and only the
     * innermost level constructs the binding.
     */
    @NonNull
    public static ProgressDetailBinding bind(@NonNull View view) {
        // i starts as the first ID searched and is overwritten only in the branch of whichever
        // lookup fails, so at the throw it names the first missing view.
        int i = ViewIds.dialogContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            int i2 = ViewIds.operationTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                int i3 = ViewIds.amountLayout;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i3);
                if (relativeLayout != null) {
                    int i4 = ViewIds.amountText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i4);
                    if (textView2 != null) {
                        int i5 = ViewIds.amountOffsetText;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i5);
                        if (textView3 != null) {
                            int i6 = ViewIds.amountOffsetProgress;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i6);
                            if (progressBar != null) {
                                int i7 = ViewIds.progressContainer;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i7);
                                if (frameLayout2 != null) {
                                    int i8 = ViewIds.progressHeader;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i8);
                                    if (textView4 != null) {
                                        int i9 = ViewIds.paymentLayout;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i9);
                                        if (relativeLayout2 != null) {
                                            int i10 = ViewIds.paymentText;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i10);
                                            if (textView5 != null) {
                                                int i11 = ViewIds.statusProgress;
                                                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, i11);
                                                if (progressBar2 != null) {
                                                    int i12 = ViewIds.buyIcon;
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i12);
                                                    if (imageView != null) {
                                                        int i13 = ViewIds.arrowIcon;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i13);
                                                        if (imageView2 != null) {
                                                            int i14 = ViewIds.progressMessageText;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i14);
                                                            if (textView6 != null) {
                                                                int i15 = ViewIds.progressMessageSubtext;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i15);
                                                                if (textView7 != null) {
                                                                    int i16 = ViewIds.progressMessageBar;
                                                                    ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(view, i16);
                                                                    if (progressBar3 != null) {
                                                                        int i17 = ViewIds.toolbar;
                                                                        Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, i17);
                                                                        if (toolbar2 != null) {
                                                                            int i18 = ViewIds.contentLayout;
                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i18);
                                                                            if (linearLayout != null) {
                                                                                int i19 = ViewIds.topFirstText;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i19);
                                                                                if (textView8 != null) {
                                                                                    int i20 = ViewIds.topIdText;
                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i20);
                                                                                    if (textView9 != null) {
                                                                                        int i21 = ViewIds.topStateText;
                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i21);
                                                                                        if (textView10 != null) {
                                                                                            // The toolBar field is found under
                                                                                            // ViewIds.toolBarLayout, not an ID named toolBar;
                                                                                            // renaming either side requires updating this line.
                                                                                            int i22 = ViewIds.toolBarLayout;
                                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i22);
                                                                                            if (linearLayout2 != null) {
                                                                                                // Reached only when all twenty-two lookups succeed.
                                                                                                // The root is cast here, after the children, so a
                                                                                                // root that has every child but is not a
                                                                                                // LinearLayout fails with a ClassCastException
                                                                                                // rather than the missing-view message.
                                                                                                return new ProgressDetailBinding((LinearLayout) view, frameLayout, textView, relativeLayout, textView2, textView3, progressBar, frameLayout2, textView4, relativeLayout2, textView5, progressBar2, imageView, imageView2, textView6, textView7, progressBar3, toolbar2, linearLayout, textView8, textView9, textView10, linearLayout2);
                                                                                            }
                                                                                            // The last lookup needs no else because its success
                                                                                            // branch returns; falling out of that if means
                                                                                            // toolBarLayout was missing.
                                                                                            i = i22;
                                                                                        } else {
                                                                                            i = i21;
                                                                                        }
                                                                                    } else {
                                                                                        i = i20;
                                                                                    }
                                                                                } else {
                                                                                    i = i19;
                                                                                }
                                                                            } else {
                                                                                i = i18;
                                                                            }
                                                                        } else {
                                                                            i = i17;
                                                                        }
                                                                    } else {
                                                                        i = i16;
                                                                    }
                                                                } else {
                                                                    i = i15;
                                                                }
                                                            } else {
                                                                i = i14;
                                                            }
                                                        } else {
                                                            i = i13;
                                                        }
                                                    } else {
                                                        i = i12;
                                                    }
                                                } else {
                                                    i = i11;
                                                }
                                            } else {
                                                i = i10;
                                            }
                                        } else {
                                            // Example: dialogContainer through progressHeader are
                                            // found, but paymentLayout is absent. Its lookup
                                            // returns null, this branch sets i to
                                            // ViewIds.paymentLayout, control leaves every
                                            // enclosing if, and the message names paymentLayout.
                                            i = i9;
                                        }
                                    } else {
                                        i = i8;
                                    }
                                } else {
                                    i = i7;
                                }
                            } else {
                                i = i6;
                            }
                        } else {
                            i = i5;
                        }
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // Turns the integer ID into its full resource name through the view's Resources, so the
        // message shows a readable ID rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Unlike ToolbarButtonsBinding, there is no single-argument overload, so callers that want no
     * parent pass null and false; with z true, viewGroup must be non-null.
     */
    @NonNull
    public static ProgressDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {

        // attachToRoot stays false even when z is true. The parent then only supplies layout
        // parameters, and inflate returns the new view itself rather than viewGroup, which bind()
        // needs.
        View inflate = layoutInflater.inflate(LayoutIds.progressDetail, viewGroup, false);
        if (z) {
            // Appends after viewGroup's existing children; a null viewGroup with z true fails here
            // with a NullPointerException.
            viewGroup.addView(inflate);
        }
        // bind() runs after any addView, so a layout missing a required ID throws after the view
        // has already been added to viewGroup.
        return bind(inflate);


    }

    /**
     * Returns the same object on every call, namely the view passed to bind(), whether or not it
     * has a parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {

        return this.rootView;

    }


}
