/*
 * Binds the views of a detail screen whose root is a LinearLayout. bind first checks twelve child
 * ids in a nested chain: submit button, divider, scroll view, title, subtitle, separator, header,
 * name, status, items list, footer and note. It then checks three more ids from the common app
 * module's R.id class, each with its own immediate throw, and finally passes everything to the
 * private constructor. The cast root fills two fields, rootView and contentLayout. Any missing id
 * ends bind with a NullPointerException naming that id, so a returned instance holds no null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding implements ViewBinding {
    /**
     * Holds the same object as contentLayout, because bind passes the cast root for both
     * constructor parameters.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up from the common app module's R.id rather than AppResources. Unlike the nested
     * chain, a miss here throws right at the lookup.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tariffVariantRecyclerView;

    /**
     * Typed only as View, so callers must cast it to use anything beyond View's own methods; it is
     * found under the common app module's R.id.content.
     */
    @NonNull
    public final android.view.View content;

    /**
     * The last lookup in bind, so its absence is reported only after all sixteen other views were
     * found.
     */
    @NonNull
    public final android.view.View startDateLayout;

    /**
     * No id lookup fills this. bind casts the root after the first three lookups succeed, so a
     * root that is not a LinearLayout fails with ClassCastException at that point, before the
     * title is checked.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * One of two RecyclerViews in this binding; this one comes from
     * AppResources.ViewIds.itemsRecycler, the tenth nested lookup.
     */
    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView noteView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Parameter order follows bind's lookup order, with the cast root inserted where bind takes it
     * and the three common-app views appended last. The first parameter becomes rootView and the
     * fifth becomes contentLayout, and bind fills both with the same object.
     */
    private DetailScreenBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull Button submitButton,
            @NonNull View dividerView,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull View separatorView,
            @NonNull RelativeLayout headerLayout,
            @NonNull TextView nameView,
            @NonNull TextView statusView,
            @NonNull RecyclerView itemsRecyclerView,
            @NonNull TextView footerView,
            @NonNull TextView noteView, @NonNull androidx.recyclerview.widget.RecyclerView tariffVariantRecyclerView, @NonNull android.view.View content, @NonNull android.view.View startDateLayout) {
        this.rootView = linearLayout;
        this.tariffVariantRecyclerView = tariffVariantRecyclerView;
        this.content = content;
        this.startDateLayout = startDateLayout;
        this.submitButton = submitButton;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.separatorView = separatorView;
        this.headerLayout = headerLayout;
        this.nameView = nameView;
        this.statusView = statusView;
        this.itemsRecyclerView = itemsRecyclerView;
        this.footerView = footerView;
        this.noteView = noteView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Runs twelve nested lookups, then three flat ones. Both styles leave id holding the failed
     * lookup, but the flat ones throw in place, while the nested ones fall through to the shared
     * throw at the end.
     */
    @NonNull
    public static DetailScreenBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.submitButton;
        Button submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = AppResources.ViewIds.divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView != null) {
                id = AppResources.ViewIds.scrollView;
                NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    // The root view also serves as the content layout
                    LinearLayout contentLayout = (LinearLayout) rootView;
                    id = AppResources.ViewIds.detailTitle;
                    TextView titleView = ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = AppResources.ViewIds.detailSubtitle;
                        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleView != null) {
                            id = AppResources.ViewIds.detailSeparator;
                            View separatorView = ViewBindings.findChildViewById(rootView, id);
                            if (separatorView != null) {
                                id = AppResources.ViewIds.detailHeader;
                                RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                                if (headerLayout != null) {
                                    id = AppResources.ViewIds.detailName;
                                    TextView nameView = ViewBindings.findChildViewById(rootView, id);
                                    if (nameView != null) {
                                        id = AppResources.ViewIds.detailStatus;
                                        TextView statusView = ViewBindings.findChildViewById(rootView, id);
                                        if (statusView != null) {
                                            id = AppResources.ViewIds.itemsRecycler;
                                            RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                            if (itemsRecyclerView != null) {
                                                id = AppResources.ViewIds.detailFooter;
                                                TextView footerView = ViewBindings.findChildViewById(rootView, id);
                                                if (footerView != null) {
                                                    id = AppResources.ViewIds.detailNote;
                                                    TextView noteView = ViewBindings.findChildViewById(rootView, id);
                                                    if (noteView != null) {
                                                        id = welrera.ru.commonapp.R.id.tariffVariantRecyclerView;
                                                        androidx.recyclerview.widget.RecyclerView tariffVariantRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                                        // A miss here throws immediately instead of leaving
                                                        // the nested block, so the final throw is reached
                                                        // only through the twelve nested checks.
                                                        if (tariffVariantRecyclerView == null) {
                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                        }
                                                        id = welrera.ru.commonapp.R.id.content;
                                                        android.view.View content = ViewBindings.findChildViewById(rootView, id);
                                                        if (content == null) {
                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                        }
                                                        id = welrera.ru.commonapp.R.id.startDateLayout;
                                                        android.view.View startDateLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (startDateLayout == null) {
                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                        }
                                                        // contentLayout is passed twice: once as the root
                                                        // and once as the content layout parameter.
                                                        return new DetailScreenBinding(
                                                                contentLayout,
                                                                submitButton,
                                                                dividerView,
                                                                scrollView,
                                                                contentLayout,
                                                                titleView,
                                                                subtitleView,
                                                                separatorView,
                                                                headerLayout,
                                                                nameView,
                                                                statusView,
                                                                itemsRecyclerView,
                                                                footerView,
                                                                noteView, tariffVariantRecyclerView, content, startDateLayout);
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
            }
        }
        // Reached only by a null in the twelve nested lookups. For example, if the divider is
        // missing, id still equals AppResources.ViewIds.divider and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
