/*
 * Bottom-sheet dialog fragment that drives a Moxy MvpDelegate through the fragment lifecycle and
 * can size the sheet to its content. Subclasses call createDialog, which themes the dialog and
 * installs a show listener that moves the sheet to the requested state. layoutSheet measures the
 * content views and, for a non-zero height, fixes the sheet height and expands it. The stateSaved
 * flag links onSaveInstanceState, onResume and onDestroy: it lets onDestroy keep presenters alive
 * when the fragment is only being recreated.
 */
package app.ui.sheet;

import app.resources.ColorRes2;
import app.resources.ResIdsTextual;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import welrera.ru.utils.ContextExtensionsKt;

import moxy.MvpDelegate;
import moxy.MvpView;

public class BottomSheetMvpFragment extends BottomSheetDialogFragment implements MvpView {

    /**
     * Created lazily by getMvpDelegate; all lifecycle callbacks share this one instance.
     */
    private MvpDelegate<? extends BottomSheetMvpFragment> mvpDelegate;



    /** Флаг для трекинга вызова {@link #onSaveInstanceState(Bundle)}*/
    private boolean stateSaved;
    /**
     * Вычисляет и возвращает высоту содержимого боттомшита. Используется в
     * {@link #layoutSheet(List, CoordinatorLayout)}.
     * @param contentContainers Список вью, из которых составлено содержимое
     * @param heightMargins Сумма вертикальных отступов contentContainers
     * @return высота содержимого, не больше видимой высоты экрана, или 0, если нет контекста
     */
    private int measureContent(List<View> contentContainers, int heightMargins) {

        // Without an activity the rectangle stays all zeros, so the status bar height below is
        // taken as 0.
        Rect rectangle = new Rect();
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        }
        // The top of the visible display frame is used as the status bar height.
        int statusBarHeight = rectangle.top;
        Context context = getContext();

        if (context != null) {
            Pair<Integer, Integer> screenSize = ContextExtensionsKt.getScreenSize(context);
            // Example: a 1080x2340 screen with a frame top of 60 gives screenWidth 1080 and
            // screenHeight 2280.
            int screenWidth = screenSize.first, screenHeight = screenSize.second - statusBarHeight;
            // AT_MOST width keeps views within the screen width, and an UNSPECIFIED height lets
            // each view report its full natural height.
            int childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
            int childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            for(View container : contentContainers) {
                container.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                // Heights are added to the margin sum passed in, so the result covers both the
                // margins and the content.
                heightMargins += container.getMeasuredHeight();
            }

            // Example: margins 0 and views measuring 800 and 1700 give 2500, which exceeds 2280,
            // so 2280 is returned.
            return heightMargins <= screenHeight
                    ? heightMargins
                    : screenHeight;

        } else {
            return 0;
        }
    }

    private static void expandOnShow(int position, DialogInterface dialogInterface) {
        // Assumes the dialog is the BottomSheetDialog built by BottomSheetDialogFragment; any
        // other dialog type throws ClassCastException here.
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        //находим контейнер шита
        View bottomSheetView = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        //выставляем шиту нужное состояние
        BottomSheetBehavior.<View>from(bottomSheetView).setState(position);
    }

    protected Dialog createDialog(Bundle savedInstanceState, int openPosition) { return createSheetDialog(savedInstanceState, openPosition); }

    protected Dialog createSheetDialog(Bundle savedInstanceState, int openPosition) {

        // setStyle runs before super.onCreateDialog so the new dialog is built with the
        // bottom-sheet theme.
        int style = ResIdsTextual.bottomSheetDialogTheme;
        setStyle(style, style);
        Dialog d = super.onCreateDialog(savedInstanceState);
        setupDialog(d, savedInstanceState, openPosition);
        return d;
    }

    void applyPeekHeight(int contentHeight, CoordinatorLayout rootView) {
        // Must be called after the dialog exists; it is read from the fragment rather than passed
        // in.
        BottomSheetDialog d = (BottomSheetDialog) getDialog();

        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // The sheet container's height is fixed to the measured content height instead of
            // wrapping its content.
            bottomSheet.getLayoutParams().height = contentHeight;

            bottomSheet.requestLayout();
            bottomSheet.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), ColorRes2.sheetBackground));
            // Makes the behavior lay the sheet out again with the new height before the peek
            // height is set.
            sheetBehavior.onLayoutChild(rootView, bottomSheet, View.LAYOUT_DIRECTION_LTR);

            // The peek height comes from the root view's measured height, not from contentHeight.
            sheetBehavior.setPeekHeight(rootView.getMeasuredHeight());
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Метод настройки диалога - создаём MVP-делегат, если onCreate его ещё не создал, и при
     * показе диалога выставляем шиту состояние openingPosition.
     *
     * @param d                 диалог
     * @param savedInstanceState обычный бандл состояния активити
     * @param openingPosition    состояние шита при показе
     */
    protected void setupDialog(Dialog d, Bundle savedInstanceState, int openingPosition) {
        // onCreate has normally created the delegate already; without saved state a second
        // onCreate would make a new tag and new presenters, orphaning the first ones.
        if (mvpDelegate == null) {
            getMvpDelegate().onCreate(savedInstanceState);
        }
        //при показе выставляем состояние шита
        d.setOnShowListener(arg0 -> expandOnShow(openingPosition, arg0));

    }

    protected void layoutSheet(List<View> sheetContentViews, CoordinatorLayout rootView) {

        // Always 0 here, so the height is just the capped sum of the measured view heights.
        int heightMargins = 0;
        //если боттом шит имеет нулевую высоту,
        //выравнивать нечего
        int computedHeight = measureContent(sheetContentViews, heightMargins);
        // Zero means there was no context or no measurable content, and the sheet is left
        // untouched.
        if (computedHeight > 0) {

            //устанавливаем высоту шита
            applyPeekHeight(computedHeight, rootView);

        }
    }

    public MvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(this);
        }
        return mvpDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A finishing activity will not come back, so presenters are destroyed whatever the saved
        // state.
        if (getActivity().isFinishing()) {
            getMvpDelegate().onDestroy();
            return;
        }

        // The state was saved since the last resume, so the fragment is being recreated and its
        // presenters are kept. The flag is cleared for the next lifecycle.
        if (stateSaved) {
            stateSaved = false;
            return;
        }

        boolean anyParentBeingRemoved = false;
        Fragment parent = getParentFragment();
        // Walks up the ancestors and stops at the first one being removed.
        while (!anyParentBeingRemoved && parent != null) {
            anyParentBeingRemoved = parent.isRemoving();
            parent = parent.getParentFragment();
        }

        // Presenters are destroyed only when this fragment or one of its ancestors is being
        // removed.
        if (isRemoving() || anyParentBeingRemoved) {
            getMvpDelegate().onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are detached from presenters before the view state is dropped.
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a save from an earlier pause so that a later real removal still destroys the
        // presenters.
        stateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
        getMvpDelegate().onSaveInstanceState(outState);
        // Detaches after saving, since the view may not get further updates once its state is
        // saved.
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Presenters stop updating a stopped view; onResume attaches it again.
        getMvpDelegate().onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches as soon as the view exists, before onResume.
        getMvpDelegate().onAttach();
    }


}
