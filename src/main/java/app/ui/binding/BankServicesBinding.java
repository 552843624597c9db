/*
 * Builds typed references to the views of one inflated bank-services layout so callers can use
 * them without repeated id lookups. Callers either call inflate, which inflates the layout and
 * passes its root to bind, or call bind directly on a root they already have. bind looks up every
 * required child in a fixed order and fails with an exception naming the first id it cannot find.
 * Only a binding whose lookups all succeeded is ever built, so every public field refers to a real
 * view of that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.bankServices.common.view.NewServiceView;
import welrera.ru.commonapp.ui.loading.LoadingView;
import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

public final class BankServicesBinding implements ViewBinding {
    /**
     * The root view returned by getRoot; container holds this same object, because bind casts the
     * root instead of looking up a child for it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomBlock;

    @NonNull
    public final RelativeLayout bottomPanel;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LoadingView loading;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final NewServiceView serviceOne;

    @NonNull
    public final NewServiceView serviceThree;

    @NonNull
    public final NewServiceView serviceTwo;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final RecyclerView servicesList;

    @NonNull
    public final  TextView titleText;

    @NonNull
    public final  LinearLayout topBlock;

    @NonNull
    public final  RelativeLayout topPanel;

    /**
     * Private, so the only instances are those built by bind after all fifteen views were found;
     * the parameter order follows the call at the end of bind, not the order the fields are
     * declared in.
     */
    private  BankServicesBinding(@NonNull FrameLayout rootView,
            @NonNull  RecyclerView servicesList, @NonNull  TextView titleText,
            @NonNull  LinearLayout topBlock, @NonNull  RelativeLayout topPanel,
            @NonNull   RecyclerView secondList, @NonNull   TextView secondTitle,
            @NonNull    LinearLayout bottomBlock, @NonNull    RelativeLayout bottomPanel,
            @NonNull    LoadingView loading, @NonNull    NewServiceView serviceOne,
            @NonNull    NewServiceView serviceTwo, @NonNull    NewServiceView serviceThree,
            @NonNull    FrameLayout container, @NonNull SwipeRefreshLayout refresh) {
        this.rootView = rootView;
        this.servicesList = servicesList;
        this.titleText = titleText;
        this.topBlock = topBlock;
        this.topPanel = topPanel;
        this.secondList = secondList;
        this.secondTitle = secondTitle;
        this.bottomBlock = bottomBlock;
        this.bottomPanel = bottomPanel;
        this.loading = loading;
        this.serviceOne = serviceOne;
        this.serviceTwo = serviceTwo;
        this.serviceThree = serviceThree;
        this.container = container;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static  BankServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view while still letting a non-null
        // parent supply its layout params, so the view is added below only on request and the
        // binding always wraps the new root, not the parent.
        View root = inflater.inflate(ResIdsPrimary.bankServices, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so calling with attachToParent true requires a non-null
            // parent.
            parent.addView(root);
        }
        return  bind(root);
    }

    /**
     * Each findChildViewById result is assigned straight to its declared widget type, so a child
     * found under the right id but of another class fails with ClassCastException rather than the
     * missing-view message.
     */
    @NonNull
    public static  BankServicesBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id in "id".
        int id;
        // Every break leaves this block past the return, so control only reaches the code after it
        // when a lookup failed, and id then still holds the id of that failed lookup.
        missingId: {
            id = ResourceIds.servicesList;
            RecyclerView servicesList = ViewBindings.findChildViewById(rootView, id);
            if (servicesList == null) {
                break missingId;
            }
            id = ResourceIds.servicesTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourceIds.servicesTopBlock;
            LinearLayout topBlock = ViewBindings.findChildViewById(rootView, id);
            if (topBlock == null) {
                break missingId;
            }
            id = ResourceIds.servicesTopPanel;
            RelativeLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }
            id = ResourceIds.servicesSecondList;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }
            id = ResourceIds.servicesSecondTitle;
            TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondTitle == null) {
                break missingId;
            }
            id = ResourceIds.servicesBottomBlock;
            LinearLayout bottomBlock = ViewBindings.findChildViewById(rootView, id);
            if (bottomBlock == null) {
                break missingId;
            }
            id = ResourceIds.servicesBottomPanel;
            RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }
            id = ResourceIds.loadingView;
            LoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = ResourceIds.serviceOne;
            NewServiceView serviceOne = ViewBindings.findChildViewById(rootView, id);
            if (serviceOne == null) {
                break missingId;
            }
            id = ResourceIds.serviceTwo;
            NewServiceView serviceTwo = ViewBindings.findChildViewById(rootView, id);
            if (serviceTwo == null) {
                break missingId;
            }
            id = ResourceIds.serviceThree;
            NewServiceView serviceThree = ViewBindings.findChildViewById(rootView, id);
            if (serviceThree == null) {
                break missingId;
            }
            // The cast runs before the refresh lookup, so a root that is not a FrameLayout throws
            // ClassCastException here even if refresh is also missing.
            FrameLayout container = (FrameLayout) rootView;
            id = ResourceIds.servicesRefresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }
            return new  BankServicesBinding((FrameLayout) rootView, servicesList, titleText,
                    topBlock, topPanel, secondList, secondTitle, bottomBlock,
                    bottomPanel, loading, serviceOne, serviceTwo, serviceThree,
                    container, refresh);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message,
        // and itself throws Resources.NotFoundException if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
