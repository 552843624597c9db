/*
 * Row of four or five ItemFieldView digit cells for a code entered one digit at a time through
 * addDigit and removed through deleteLast. The highest cell marked tappable is where the next
 * digit goes. Filling the last cell collects all symbols and passes them to the listener through
 * onInputChanged. The PickerCallback methods only forward to the listener, and the cell logic also
 * calls them itself, for example onCancelClicked when the first cell is filled and
 * onConfirmClicked on reset. A shake animation ends in reset, and a clear animation repeats until
 * it is cancelled.
 */
package welrera.ru.commonapp.customView;

import app.attachments.PickerCallback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import resources.IdRes2;
import resources.LayoutRes2;
import resources.MoneyEditTextStyleable;

import java.util.ArrayList;
import java.util.List;

public class SmsAndPinFields extends LinearLayout implements PickerCallback {

    /**
     * Cells in display order, filled by inflateLayout; index 0 is accessed without a check.
     */
    protected ItemFieldView[] fieldViews;
    /**
     * Found by id after inflation; shake animates its X position.
     */
    protected LinearLayout container;

    /**
     * Created once in init and reused by every shake.
     */
    protected AnimatorSet shakeAnimator;
    /**
     * Non-null from playClearAnimation until the loop ends, is stopped or the view is detached.
     */
    protected AnimatorSet clearAnimator;

    /**
     * Checked at the end of each clear cycle to decide whether to restart; cleared when a cycle
     * starts and set by requestCancel or a cancel.
     */
    private boolean animationCancelled;
    protected PickerCallback listener;

    public SmsAndPinFields(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Collects each cell's symbol in order; addDigit calls it once the last cell is filled.
     */
    private void dispatchCode() {
        char[] smsCode = new char[fieldViews.length];
        for (int i = 0; i < fieldViews.length; i++) {
            smsCode[i] = fieldViews[i].getSymbol();
        }
        onInputChanged(smsCode);
    }

    @Override
    public void onCancelClicked() {
        if (listener != null) {
            listener.onCancelClicked();
        }
    }

    @Override
    public void onInputChanged(char[] input) {
        if (listener != null) {
            listener.onInputChanged(input);
        }
    }

    @Override
    public void onConfirmClicked() {
        if (listener != null) {
            listener.onConfirmClicked();
        }
    }

    /**
     * Clears every cell, marks only the first one tappable, then signals onConfirmClicked.
     */
    public void reset() {
        for (ItemFieldView itemFieldView : fieldViews) {
            itemFieldView.refresh();
            itemFieldView.setSymbolSet(false);
            itemFieldView.setTappable(false);
        }

        activateFirstField(fieldViews);
        onConfirmClicked();
    }

    /**
     * The fourDigits attribute picks the layout, five cells by default. Inflating into this view
     * must come before the find calls in the create methods.
     */
    protected void inflateLayout(LayoutInflater inflater, Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, MoneyEditTextStyleable.SmsAndPinFields, 0, 0);
        boolean useFourDigits = a.getBoolean(MoneyEditTextStyleable.SmsAndPinFields_fourDigits, false);
        a.recycle();

        if (useFourDigits) {
            inflater.inflate(LayoutRes2.layout_four_fields, this);
            fieldViews = createFourFieldViews();
        } else {
            inflater.inflate(LayoutRes2.layout_five_fields, this);
            fieldViews = createFiveFieldViews();
        }
    }

    /**
     * Removes the most recent digit. With five cells after entering 1 and 2, cell 2 is the last
     * tappable and is empty, so it is made untappable and cell 1 is cleared. One more call clears
     * cell 0 and, because the index was 1, fires onConfirmClicked. With all five filled, cell 4
     * holds a symbol and is cleared in place; at index 0 nothing happens.
     */
    public void deleteLast() {
        int lastTappableIndex = findLastFilledIndex();

        if(lastTappableIndex > 0) {
            ItemFieldView lastItem = fieldViews[lastTappableIndex];
            if (lastItem.isSymbolSet()) {
                lastItem.refresh();
                lastItem.setSymbolSet(false);
                lastItem.reset();
            } else {
                lastItem.setTappable(false);
                fieldViews[lastTappableIndex - 1].refresh();
                fieldViews[lastTappableIndex - 1].setSymbolSet(false);
                fieldViews[lastTappableIndex - 1].reset();
                if (lastTappableIndex == 1) {
                    onConfirmClicked();
                }
            }
        }
    }

    /**
     * Starting at the last tappable cell, writes a space into that cell and each later one and
     * marks them tappable and animated; onCancelClicked fires when the start index is 0.
     */
    public void clearFields() {
        int startIndex = findLastFilledIndex();
        for (int firstTappableIndex = startIndex; firstTappableIndex < fieldViews.length; firstTappableIndex++) {
            fieldViews[firstTappableIndex].setSymbol(' ');
            fieldViews[firstTappableIndex].setTappable(true);
            fieldViews[firstTappableIndex].setAnimated(true);
        }
        if (startIndex == 0) {
            onCancelClicked();
        }
    }

    /**
     * Order matters: the layout must be inflated before the first cell is activated and before
     * container is looked up.
     */
    protected void init(Context context, AttributeSet attrs) {
        shakeAnimator = new AnimatorSet();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflateLayout(inflater, context, attrs);
        activateFirstField(fieldViews);
        container = findViewById(IdRes2.container);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling ends the repeating clear loop so it does not restart on a detached view; the
        // cancel callback raises the stop flag before the end callback runs.
        if (clearAnimator != null) {
            clearAnimator.cancel();
            clearAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Writes the digit into the last tappable cell unless that cell already holds one. Filling
     * cell 0 signals onCancelClicked, filling any other cell but the last makes the next one
     * tappable, and filling the last dispatches the code.
     */
    public void addDigit(char digit) {
        int lastTappableIndex = findLastFilledIndex();
        
        if(!fieldViews[lastTappableIndex].isSymbolSet()) {
            fieldViews[lastTappableIndex].setSymbol(digit);
            fieldViews[lastTappableIndex].setTappable(true);
            fieldViews[lastTappableIndex].setAnimated(true);
            if (lastTappableIndex == 0) {
                onCancelClicked();
            }
            if (lastTappableIndex < fieldViews.length - 1) {
                fieldViews[lastTappableIndex + 1].setTappable(true);
            } else {
                dispatchCode();
            }

        }

    }

    public void setListener(PickerCallback listener) {
        this.listener = listener;
    }

    /**
     * Builds one cycle: each cell runs its visibility animator toward 0, then toward 1, each for
     * 200 ms, with cell i delayed 90 × i ms; the second group starts 200 ms after the first ends.
     * With five cells that is 560 ms, a 200 ms pause and 560 ms, 1320 ms in all.
     */
    public void playClearAnimation() {
        clearAnimator = new AnimatorSet();
        List<Animator> animatorListItem0 = new ArrayList<>();
        List<Animator> animatorListItem1 = new ArrayList<>();
        AnimatorSet animatorSetItem0 = new AnimatorSet();
        AnimatorSet animatorSetItem1 = new AnimatorSet();
        for (int i = 0; i < fieldViews.length; i++) {
            Animator animator0 = createClearAnimator(fieldViews[i]);
            int delay = 90 * i;
            animator0.setStartDelay(delay);
            animatorListItem0.add(animator0);
            Animator animator1 = createFillAnimator(fieldViews[i]);
            animator1.setStartDelay(delay);
            animatorListItem1.add(animator1);
        }
        animatorSetItem0.playTogether(animatorListItem0);
        animatorSetItem1.playTogether(animatorListItem1);
        animatorSetItem1.setStartDelay(200);
        clearAnimator.playSequentially(animatorSetItem0, animatorSetItem1);
        // Repeats the animation until it is cancelled
        clearAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animationCancelled = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restarts the set for another cycle unless a cancel was requested; otherwise
                // drops the set and returns each cell to its inactive color.
                if (!animationCancelled && clearAnimator != null) {
                    clearAnimator.start();
                } else {
                    clearAnimator = null;
                    for (int i = 0; i < fieldViews.length; i++) {
                        fieldViews[i].applyInactiveColor();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animationCancelled = true;
                for (int i = 0; i < fieldViews.length; i++) {
                    fieldViews[i].applyInactiveColor();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        clearAnimator.start();
    }

    /**
     * Only raises the flag, so the end callback of the running cycle skips the restart; does
     * nothing when no loop exists.
     */
    public void requestCancel() {
        if (clearAnimator != null) {
            animationCancelled = true;
        }
    }

    /**
     * Stops the clear animation at once, unlike requestCancel, which lets the current cycle finish.
     */
    public void stopSpinner() {
        if (clearAnimator != null) {
            clearAnimator.cancel();
            clearAnimator = null;
        }
    }

    /**
     * Six steps, each animating X from the position read now to a target scaled from it, the last
     * back to that position; for x = 100 the targets are 90, 125, 75, 120, 90 and 100, over 635 ms
     * in all. Targets scale with x, so a container at x = 0 does not move.
     */
    public void shake() {
        float origin = container.getX();
        AnimatorSet shakeAnimatorSet = this.shakeAnimator;
        ObjectAnimator ObjectAnimator0 = ObjectAnimator.ofFloat(container, View.X,
                container.getX(), origin - origin * 0.1f);
        ObjectAnimator0.setDuration(45);
        ObjectAnimator ObjectAnimator1 = ObjectAnimator.ofFloat(container, View.X,
                container.getX(), origin + origin * 0.25f);
        ObjectAnimator1.setDuration(99);
        ObjectAnimator ObjectAnimator2 = ObjectAnimator.ofFloat(container, View.X,
                container.getX(), origin - origin * 0.25f);
        ObjectAnimator2.setDuration(108);
        ObjectAnimator ObjectAnimator3 = ObjectAnimator.ofFloat(container, View.X,
                container.getX(), origin + origin * 0.2f);
        ObjectAnimator3.setDuration(117);
        ObjectAnimator ObjectAnimator4 = ObjectAnimator.ofFloat(container, View.X,
                container.getX(), origin - origin * 0.1f);
        ObjectAnimator4.setDuration(126);
        ObjectAnimator ObjectAnimator5 = ObjectAnimator.ofFloat(container, View.X,
                container.getX(), origin);
        ObjectAnimator5.setDuration(140);
        shakeAnimatorSet.playSequentially(ObjectAnimator0, ObjectAnimator1, ObjectAnimator2, ObjectAnimator3, ObjectAnimator4, ObjectAnimator5);
        shakeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Listeners are replaced each time so a shake ends in exactly one reset; a shake already
        // running is not restarted.
        shakeAnimator.removeAllListeners();
        shakeAnimator.addListener(createEndListener());
        if (!shakeAnimator.isRunning()) {
            shakeAnimator.start();
        }
    }

    private Animator createFillAnimator(ItemFieldView itemFieldView) {
        Animator animator = itemFieldView.createVisibilityAnimator(1);
        animator.setDuration(200);
        return animator;
    }

    private Animator createClearAnimator(ItemFieldView itemFieldView) {
        Animator animator = itemFieldView.createVisibilityAnimator(0);
        animator.setDuration(200);
        return animator;
    }

    /**
     * Returns the highest index whose cell is tappable, 0 when none is; while a code is being
     * typed this is the cell the next digit goes to.
     */
    private int findLastFilledIndex() {
        int lastTappableIndex = 0;
        for (int i = 0; i < fieldViews.length; i++) {
            if(fieldViews[i].isTappable()) {
                lastTappableIndex = i;
            }
        }
        return lastTappableIndex;
    }

    private AnimatorListenerAdapter createEndListener() {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Every shake ends by resetting the cells, a cancelled one included.
                reset();
            }
        };
    }

    /**
     * Four-cell variant: looks up four cell ids and marks each cell empty.
     */
    private ItemFieldView[] createFourFieldViews() {
        ItemFieldView[] itemFieldViewList = new ItemFieldView[4];
        itemFieldViewList[0] = findViewById(IdRes2.item_07);
        itemFieldViewList[0].setEmpty(true);
        itemFieldViewList[1] = findViewById(IdRes2.item_10);
        itemFieldViewList[1].setEmpty(true);
        itemFieldViewList[2] = findViewById(IdRes2.item_13);
        itemFieldViewList[2].setEmpty(true);
        itemFieldViewList[3] = findViewById(IdRes2.item_16);
        itemFieldViewList[3].setEmpty(true);

        return itemFieldViewList;
    }

    /**
     * Five-cell variant: looks up five cell ids and sets each cell's text to 0.
     */
    private ItemFieldView[] createFiveFieldViews() {
        ItemFieldView[] itemFieldViewList = new ItemFieldView[5];
        itemFieldViewList[0] = findViewById(IdRes2.item_07);
        itemFieldViewList[0].setText("0");
        itemFieldViewList[1] = findViewById(IdRes2.item_10);
        itemFieldViewList[1].setText("0");
        itemFieldViewList[2] = findViewById(IdRes2.item_13);
        itemFieldViewList[2].setText("0");
        itemFieldViewList[3] = findViewById(IdRes2.item_16);
        itemFieldViewList[3].setText("0");
        itemFieldViewList[4] = findViewById(IdRes2.item_19);
        itemFieldViewList[4].setText("0");

        return itemFieldViewList;
    }

    /**
     * Makes cell 0 the target of the first addDigit.
     */
    private void activateFirstField(ItemFieldView[] itemFieldViewList) {
        itemFieldViewList[0].setTappable(true);
    }
}
