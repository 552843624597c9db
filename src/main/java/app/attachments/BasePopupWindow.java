/*
 * Shows a bubble popup next to a view, with an arrow pointing at it. The three-argument
 * constructor inflates the bubble layout and fills its text. The static show methods then call
 * configure, which stores the dismiss listener, sets up the PopupWindow and runs layoutAndShow.
 * That step measures the bubble, chooses above or below, clamps it horizontally and places the
 * arrow. Any touch the window receives dismisses it.
 */
package app.attachments;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;
import welrera.ru.utils.StringUtils;

/**
 * Реализация PopupWindow с привязкой к конкретной Вью.
 * Чтобы закрыть окно, вызывайте dismiss()
 */
public class BasePopupWindow {

    protected final Context context;
    protected final PopupWindow popupWindow;
    protected final WindowManager windowManager;

    /**
     * Layout resource for custom content; 0 means none, and inflateCustomView then falls back to
     * the text.
     */
    protected int contentLayoutRes = 0;
    protected ViewGroup contentContainer;

    protected ImageView arrowUp;
    protected ImageView arrowDown;

    protected String text;
    protected View customView;
    /**
     * Null means configurePopup installs an empty BitmapDrawable instead.
     */
    protected Drawable background = null;
    /**
     * Bounds used for placement; when null, the whole display size is used instead.
     */
    @Nullable
    View anchorView;
    private PopupWindow.OnDismissListener dismissListener;
    /**
     * Set only when text is shown, so that layoutAndShow can cap its height; stays null otherwise.
     */
    private TextView titleView;

    /**
     * Создать PopupWindow
     */
    public BasePopupWindow(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Only this constructor builds contentContainer; an instance made with the one-argument
     * constructor alone makes configurePopup throw unless a subclass creates the content.
     */
    public BasePopupWindow(Context context, String text, @Nullable View anchorView) {
        this(context);
        this.text = text;
        this.anchorView = anchorView;
        createContentView();
    }

    private void onAnchorClick(View v) {
        dismiss();
    }

    /**
     * Consumes every touch event the window receives and closes the popup.
     */
    private boolean onTouchDismiss(View v, MotionEvent event) {
        dismiss();
        return true;
    }

    private void setDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Назначить всплывающее окно на <code>aboveView</code> и показать.
     */
    public static BasePopupWindow show(@Nullable View anchorView, View aboveView, String text, int width, PopupWindow.OnDismissListener listener) {
        // The popup is already on screen when this returns; the returned instance is what the
        // caller keeps in order to call dismiss.
        BasePopupWindow instance = new BasePopupWindow(aboveView.getContext(), text, anchorView);
        instance.configure(aboveView, width, listener);
        return instance;
    }

    /**
     * Назначить всплывающее окно на <code>aboveView</code> и показать
     */
    public static BasePopupWindow show(@Nullable View anchorView, View aboveView, String text, PopupWindow.OnDismissListener listener) {
        // Uses full width, MATCH_PARENT, for the popup.
        return show(anchorView, aboveView, text, WindowManager.LayoutParams.MATCH_PARENT, listener);
    }

    /**
     * Назначить всплывающее окно на <code>parentView</code> и показать
     *
     * @param width ширина всплывающего окна
     */
    private void configure(View parentView, int width, PopupWindow.OnDismissListener listener) {
        // The listener must be stored before configurePopup, which copies it into the PopupWindow;
        // the other order would register the previous value.
        setDismissListener(listener);
        configurePopup(width);
        layoutAndShow(parentView);
    }

    /**
     * выбрать место в окне для размещения всплывающего окна,
     * отобразить его на экран
     */
    protected void layoutAndShow(View aboveView) {
        Display display;
        int[] location = new int[2];
        int[] locationAt = new int[2];
        View targetView = this.anchorView;

        int anchorHeight, anchorWidth;
        // Without an anchor the display is the bounding area, and locationAt stays at 0,0.
        if (targetView == null) {
            display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            anchorHeight = size.y;
            anchorWidth = size.x;
        } else {
            anchorHeight = targetView.getHeight();
            anchorWidth = targetView.getWidth();
            targetView.getLocationInWindow(locationAt);
        }
        aboveView.getLocationInWindow(location);

        // Window rectangle of the view the bubble points at.
        Rect anchorRect = new Rect(location[0], location[1], location[0] + aboveView.getWidth(), location[1] + aboveView.getHeight());

        // настройка пузыря
        ViewGroup popupContainer = contentContainer;
        // Width is capped at the bounding width and height is free, so the measured size is what
        // the bubble needs; the arrow width read below also comes from this pass.
        popupContainer.measure(View.MeasureSpec.makeMeasureSpec(anchorWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // выяснить можно ли нарисовать его над родительским представлением
        int dyTop = anchorRect.top;

        int popupViewHeight = popupContainer.getMeasuredHeight();
        int popupViewWidth = popupContainer.getMeasuredWidth();

        // разместить пузырь
        boolean onTop;
        int yPos;
        if (targetView != null) {
            // parentTop is the space above the view and remainingSize the space below it, both
            // inside the anchor, and the bubble goes to the larger side. E.g. anchor height 1000
            // and a view 700 below the anchor top and 100 high give 700 above against 200 below,
            // so it is placed above.
            int parentTop = location[1] - locationAt[1];
            int remainingSize = anchorHeight - parentTop - (aboveView.getBottom() - aboveView.getTop());

            if (parentTop > remainingSize) {
                yPos = anchorRect.top - popupViewHeight;
                onTop = true;
            } else {
                yPos = anchorRect.bottom;
                onTop = false;
            }
        } else {
            // Without an anchor, the choice follows which half of the display holds the view's
            // top: top 600 on a 2000-high display is in the upper half, so the bubble goes below.
            yPos = anchorRect.top - popupViewHeight;
            if (dyTop < anchorHeight / 2) {
                yPos = anchorRect.bottom;
                onTop = false;
            } else {
                onTop = true;
            }
        }

        // A bubble above the view shows the downward arrow; one below shows the upward arrow.
        int arrow = onTop ? ResourceIds.arrowDown : ResourceIds.arrowUp;

        View arrowView = arrow == ResourceIds.arrowUp ? arrowUp : arrowDown;
        View hideArrow = arrow == ResourceIds.arrowUp ? arrowDown : arrowUp;

        int arrowWidth = arrowView.getMeasuredWidth();

        arrowView.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) arrowView.getLayoutParams();

        // INVISIBLE rather than GONE keeps the hidden arrow's space in the layout.
        hideArrow.setVisibility(View.INVISIBLE);

        // Centres the bubble on the view, then clamps it into 0..anchorWidth. E.g. anchorWidth
        // 1080, a bubble 600 wide and a view centre of 1000 give xPos 700, which would end at
        // 1300, so it becomes 480.
        int xPos = anchorRect.centerX() - popupViewWidth / 2;
        int xOff = anchorWidth;

        if (xPos + popupViewWidth > xOff) {
            xPos = anchorWidth - popupViewWidth;
        } else if (xPos < 0) {
            xPos = 0;
        }

        // Offset of the arrow inside the bubble, so that its middle sits under the view centre:
        // continuing the example with a 40-wide arrow, 1000 - 480 - 20 = 500.
        int arrowPos = anchorRect.centerX() - xPos - arrowWidth / 2;
        param.leftMargin = arrowPos;

        if (titleView == null) {
            // No title text, so there is no height to limit.
        } else if (onTop) {
            // Above the view, the title is limited to the view's top minus its height; below it,
            // to the bounding height minus the bubble's top.
            int maxTitleHeight = anchorRect.top - anchorRect.height();
            titleView.setMaxHeight(maxTitleHeight);
        } else {
            int closedTitleHeight = anchorHeight - yPos;
            titleView.setMaxHeight(closedTitleHeight);
        }

        // With NO_GRAVITY, xPos and yPos are offsets from the window's top-left corner.
        popupWindow.showAtLocation(aboveView, Gravity.NO_GRAVITY, xPos, yPos);
    }

    protected void createContentView() {
        // Inflated without a parent; the PopupWindow becomes its host in configurePopup. A click
        // on the bubble closes it.
        contentContainer = (ViewGroup) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(ResIdsPrimary.popupBubble, null);
        contentContainer.setOnClickListener(this::onAnchorClick);

        arrowUp = contentContainer.findViewById(ResourceIds.arrowUp);//это стрелочки
        arrowDown = contentContainer.findViewById(ResourceIds.arrowDown);

        customView = inflateCustomView();
        // Custom content goes in at child index 1 of the bubble container.
        if (customView != null) contentContainer.addView(customView, 1);
    }

    /**
     * вернуть пользовательское представление <code>customView</code> или создать его
     * из <code>contentLayoutRes</code>; иначе заполнить заголовок текстом
     */
    @Nullable
    protected View inflateCustomView() {
        // When reached from the constructor, customView is still null and contentLayoutRes is 0,
        // so only the text branch runs unless a subclass overrides this method. That branch writes
        // non-empty text into the bubble's own text view and returns null, so nothing is added.
        if (customView != null) {
            return customView;
        } else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view;
            if (contentLayoutRes != 0) {
                view = inflater.inflate(contentLayoutRes, null);
            } else {
                if (StringUtils.isNotEmpty(text)) {
                    TextView textView = (TextView) contentContainer.findViewById(ResourceIds.popupText);
                    textView.setText(text);
                    titleView = textView;
                }
                view = null;
            }
            return view;
        }
    }

    /**
     * закрыть окно
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Настройка PopupWindow
     */
    protected void configurePopup(int width) {
        // Guards the one-argument constructor path, where no content view was built.
        if (contentContainer == null) {
            throw new IllegalStateException("view undefined");
        }
        if (background == null) {
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        } else {
            popupWindow.setBackgroundDrawable(background);
        }
        popupWindow.setWidth(width);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Focusable plus outside-touchable lets the window receive touches outside the bubble, and
        // the interceptor below then dismisses on any touch.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(this::onTouchDismiss);
        popupWindow.setOnDismissListener(this.dismissListener);
        popupWindow.setContentView(contentContainer);
    }
}
