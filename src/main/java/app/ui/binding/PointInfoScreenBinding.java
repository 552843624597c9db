/*
 * Binds the views of a point information screen, whose root is a CoordinatorLayout, to typed
 * fields. inflate builds the view tree from the layout, optionally adds it to a parent and passes
 * the root to bind; bind can also be called directly on a root inflated elsewhere. bind performs
 * thirteen id lookups in a fixed nesting order and constructs the holder only when all thirteen
 * return a view, so every public field is non-null once an instance exists. Any miss ends in a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;
import welrera.ru.commonapp.ui.locationPoints.ui.dialog.PointInfoView;

public final class PointInfoScreenBinding implements ViewBinding {
    /**
     * No public field is assigned from the root, so getRoot is the only way to reach it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The four PointInfoView fields share one type and are told apart only by id, so swapping two
     * ids or two constructor arguments would compile and bind the wrong views.
     */
    @NonNull
    public final PointInfoView firstPointInfo;

    @NonNull
    public final LinearLayout firstRowLayout;

    @NonNull
    public final LinearLayout secondRowLayout;

    @NonNull
    public final PointInfoView secondPointInfo;

    @NonNull
    public final LinearLayout thirdRowLayout;

    @NonNull
    public final PointInfoView thirdPointInfo;

    @NonNull
    public final PointInfoView fourthPointInfo;

    /**
     * Arguments are positional and many share a type: two Views, four LinearLayouts, two TextViews
     * and four PointInfoViews. The order here must therefore match the call in bind exactly.
     */
    private PointInfoScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull Button closeButton,
            @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull LinearLayout headerLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull PointInfoView firstPointInfo, @NonNull LinearLayout firstRowLayout,
            @NonNull LinearLayout secondRowLayout, @NonNull PointInfoView secondPointInfo,
            @NonNull LinearLayout thirdRowLayout, @NonNull PointInfoView thirdPointInfo,
            @NonNull PointInfoView fourthPointInfo) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstPointInfo = firstPointInfo;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.secondPointInfo = secondPointInfo;
        this.thirdRowLayout = thirdRowLayout;
        this.thirdPointInfo = thirdPointInfo;
        this.fourthPointInfo = fourthPointInfo;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PointInfoScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can derive layout params
        // from it while still returning the layout root itself, which bind needs; attaching
        // happens afterwards only on request.
        View root = inflater.inflate(ResIdsPrimary.point_info_screen, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PointInfoScreenBinding bind(@NonNull View rootView) {
        // Each found view opens the next check, and id is reassigned before each lookup so that it
        // names the lookup that failed; if the second row layout is missing, the chain stops there
        // with id equal to second_row_layout.
        int id = ResourceIds.point_info_close_button;
        Button closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = ResourceIds.point_info_divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop != null) {
                id = ResourceIds.point_info_divider_bottom;
                View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                if (dividerBottom != null) {
                    id = ResourceIds.point_info_header_layout;
                    LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (headerLayout != null) {
                        id = ResourceIds.point_info_title_text;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ResourceIds.point_info_subtitle_text;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = ResourceIds.first_point_info;
                                PointInfoView firstPointInfo = ViewBindings.findChildViewById(rootView, id);
                                if (firstPointInfo != null) {
                                    id = ResourceIds.first_row_layout;
                                    LinearLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (firstRowLayout != null) {
                                        id = ResourceIds.second_row_layout;
                                        LinearLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (secondRowLayout != null) {
                                            id = ResourceIds.second_point_info;
                                            PointInfoView secondPointInfo = ViewBindings.findChildViewById(rootView, id);
                                            if (secondPointInfo != null) {
                                                id = ResourceIds.third_row_layout;
                                                LinearLayout thirdRowLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (thirdRowLayout != null) {
                                                    id = ResourceIds.third_point_info;
                                                    PointInfoView thirdPointInfo = ViewBindings.findChildViewById(rootView, id);
                                                    if (thirdPointInfo != null) {
                                                        id = ResourceIds.fourth_point_info;
                                                        PointInfoView fourthPointInfo = ViewBindings.findChildViewById(rootView, id);
                                                        if (fourthPointInfo != null) {
                                                            // The root is cast only here, after all thirteen
                                                            // lookups succeed, so a root of another type raises
                                                            // ClassCastException instead of the missing-view
                                                            // exception.
                                                            return new PointInfoScreenBinding((CoordinatorLayout) rootView, closeButton, dividerTop, dividerBottom, headerLayout, titleText, subtitleText, firstPointInfo, firstRowLayout, secondRowLayout, secondPointInfo, thirdRowLayout, thirdPointInfo, fourthPointInfo);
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
        }
        // Reached after any failed check; getResourceName maps id to its package:type/entry name,
        // so the message identifies the view in the layout rather than giving a bare number.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
