/*
 * Edits only the user part of a payment purpose that is displayed between a fixed prefix and a
 * suffix placed on its own line. An input filter and a selection clamp keep edits and the cursor
 * inside the user part. An after-change watcher strips prefix and suffix from the whole text,
 * stores the rest as the user part, re-renders it and notifies the listener. The updatingText flag
 * turns the filter and the clamp off while the view sets text or restores the selection itself.
 * Until setPurpose supplies a purpose, the field acts as a plain input apart from the length
 * limit.
 */
package welrera.ru.commonapp.customView;

import app.resources.InputResIds;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import text.mask.BaseTextWatcher;

import welrera.ru.repository.newPayment.PaymentPurpose;

import welrera.ru.utils.StringUtils;

import app.logging.AppLog;

/**
 * Поле назначения платежа: отображает префикс и суффикс вокруг введенного пользователем назначения.
 * Менять можно только само назначение платежа.
 */
public class PaymentPurposeEditText extends MBEditText {

    private static final String TAG = "PaymentPurposeEditText";

    /**
     * Данные о назначении платежа
     */
    private PaymentPurpose purpose;

    /**
     * Поле назначения платежа находится в фокусе
     */
    private boolean hasFocus;

    /**
     * Обновляем отображение поля назначения платежа
     */
    private boolean updatingText;

    /**
     * Optional; notified after every text change once a purpose is set.
     */
    private PaymentPurposeListener purposeListener;

    public PaymentPurposeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {

        // Filters run in array order: the protective filter first, then a length limit that counts
        // the whole text, prefix and suffix included.
        setFilters(new InputFilter[] {
                (source, start, end, dest, dstart, dend) -> filterInput(source, start, end, dest, dstart, dend),
                new InputFilter.LengthFilter(getResources().getInteger(InputResIds.payment_purose_max_length))
        });

        addWatcher(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (purpose != null) {
                    String onlyPurpose = s.toString();
                    // replace drops every occurrence of the prefix, and drops the suffix only
                    // together with the newline that updateView puts before it. The length of the
                    // user part stored here is the boundary that the filter and the selection
                    // clamp use next time.
                    onlyPurpose = onlyPurpose.replace(purpose.getNonEditableStartOfPurpose(), "");
                    onlyPurpose = onlyPurpose.replace("\n" + purpose.getNonEditableEndOfPurpose(), "");
                    purpose.setPurpose(onlyPurpose);
                    // Re-renders from the stored purpose; the text is set again only when it
                    // differs, so this call does not rewrite unchanged text.
                    updateView(purpose);
                    if (purposeListener != null) {
                        purposeListener.onPurposeChanged(purpose);
                    }
                }
            }
        });
    }

    /**
     * Фильтрация ввода символов. Частично защищаем незаменяемый текст
     * @return отфильтрованный ввод
     */
    private CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (updatingText) {
            // Если поле находится в процессе обновления - не вмешиваемся
            return null;
        }

        if (purpose != null) {

            // P is the prefix length and E = P + user part length, so editable positions run from
            // P to E. For text AB + xyz + newline + SUF, P = 2 and E = 5.
            final int nonEditableStartLength = purpose.getNonEditableStartOfPurpose().length();
            final int nonEditableEndStart = purpose.getNonEditableStartOfPurpose().length() + purpose.getPurpose().length();

            // An edit starting inside the prefix is moved to start at P, and one ending past E is
            // cut back to E.
            int newDstart = dstart;
            int newDend = dend;

            // Защищаем начало назначения платежа
            if (dstart < nonEditableStartLength) {
                newDstart = nonEditableStartLength;
            }
            // An edit starting past E is pulled back to E and made one character long.
            if (dstart > nonEditableEndStart) {
                newDstart = nonEditableEndStart;
                newDend = newDstart + 1;
            }

            // Защищаем конец назначения платежа
            if (dend < nonEditableStartLength) {
                // An edit ending inside the prefix is pushed to end at P + 1.
                newDend = nonEditableStartLength + 1;
            }
            if (dend > nonEditableEndStart) {
                newDend = nonEditableEndStart;
            }

            AppLog.debug(TAG, "newDstart: " + newDstart + "; newDend: " + newDend);

            // Если мы находимся в любом месте кроме редактируемой части назначения, то разрешаем ввод только в редактируемой части
            String notReplaceStart = "";
            // notReplaceStart holds the protected characters that the original range would have
            // removed at its front; a reversed range throws and is caught, leaving an empty
            // string. Example: backspace right after the prefix gives dstart 1, dend 2 and
            // newDstart 2, so notReplaceStart is B and the filter returns B, leaving the text
            // unchanged.
            try {
                notReplaceStart = dest.subSequence(dstart, newDstart).toString();
            } catch (Exception ignored) {
            }

            String notReplaceEnd = "";
            try {
                // Example: backspace on the newline before the suffix gives dstart 5, dend 6 and
                // newDend 5, so notReplaceEnd is the newline and it is written back.
                notReplaceEnd = dest.subSequence(newDend, dend).toString();
            } catch (Exception ignored) {
            }


            final String replace = source.toString();

            final int replaceLength = replace.length();
            final int removeLength = notReplaceStart.length() + notReplaceEnd.length();

            AppLog.debug(TAG, notReplaceStart + " : " + replace + " : " + notReplaceEnd);

            // Returned text replaces the source for the original range, so the protected
            // characters are written back around the allowed input. The source is trimmed by as
            // many characters as are kept on each side, and dropped entirely when it is no longer
            // than them.
            if (newDstart != dstart || newDend != dend) {
                String replaceFixed = "";
                if (replaceLength > removeLength) {
                    replaceFixed = source.subSequence(start + notReplaceStart.length(), end - notReplaceEnd.length()).toString();
                }

                AppLog.debug(TAG, notReplaceStart + " : " + replaceFixed + " : " + notReplaceEnd);

                return notReplaceStart + replaceFixed + notReplaceEnd;
            }
        }

        // Null keeps the source unchanged, as InputFilter defines.
        return null;
    }

    /**
     * Rebuilds the displayed text from a purpose. The prefix and the newline-joined suffix appear
     * only while the field is focused or the user part is non-empty, so an unfocused empty field
     * shows nothing; while focused they are drawn in the hint color.
     */
    private void updateView(PaymentPurpose purpose) {

        if (purpose == null) {
            return;
        }

        try {
            final boolean isActive = hasFocus || StringUtils.isNotEmpty(purpose.getPurpose());
            final int textFullColor = getCurrentHintTextColor();
            final SpannableStringBuilder text = new SpannableStringBuilder();

            if (isActive) {
                if (StringUtils.isNotEmpty(purpose.getNonEditableStartOfPurpose())) {
                    if (hasFocus) {
                        text.append(purpose.getNonEditableStartOfPurpose(), new ForegroundColorSpan(textFullColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        text.append(purpose.getNonEditableStartOfPurpose());
                    }
                }
            }

            if (StringUtils.isNotEmpty(purpose.getPurpose())) {
                text.append(purpose.getPurpose());
            }

            if (isActive) {
                if (StringUtils.isNotEmpty(purpose.getNonEditableEndOfPurpose())) {
                    if (hasFocus) {
                        text.append("\n" + purpose.getNonEditableEndOfPurpose(), new ForegroundColorSpan(textFullColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        text.append("\n").append(purpose.getNonEditableEndOfPurpose());
                    }
                }
            }

            // The selection is read before the text is replaced and is reapplied only while
            // focused; updatingText is raised around setSelection so the clamp in
            // onSelectionChanged stays out of it.
            final int start = getSelectionStart();
            final int end = getSelectionEnd();

            // Comparing plain strings avoids resetting text that already matches, which also
            // leaves the cursor alone.
            boolean update = !text.toString().equals(getText().toString());

            if (update) {
                setTextSilently(text);
            }

            updatingText = true;

            if (hasFocus) {
                setSelection(start, end);
            }

            updatingText = false;
        } catch (Exception e) {
            AppLog.warnThrowableMessage(TAG, e, "updateView failed");
        }
    }

    public PaymentPurpose getPurpose() {
        return purpose;
    }

    public void setPurposeListener(PaymentPurposeListener purposeListener) {
        this.purposeListener = purposeListener;
    }

    /**
     * Заполняет назначение платежа в поле
     *
     * @param purpose назначения платежа
     */
    public void setPurpose(PaymentPurpose purpose) {
        // The new purpose is rendered before it is stored, so callbacks raised while the text is
        // replaced still see the previous purpose, or null on the first call.
        updateView(purpose);
        this.purpose = purpose;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Focus decides whether the prefix and suffix show and how they are colored, so the view
        // is rebuilt.
        hasFocus = focused;
        updateView(purpose);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // Skipped while the view sets text or restores the selection itself.
        if (updatingText) {
            return;
        }

        AppLog.debug(TAG, "onSelectionChanged " + selStart + "; " + selEnd);

        if (purpose != null) {

            // Clamps the selection into P..E. Example with P = 2 and E = 5: a tap at 0 becomes
            // 2..2, a tap at 8 inside the suffix becomes 5..5, and a selection 1..4 becomes 2..4.
            final int nonEditableStartLength = purpose.getNonEditableStartOfPurpose().length();
            final int nonEditableEndStart = purpose.getNonEditableStartOfPurpose().length() + purpose.getPurpose().length();

            int newSelStart = selStart;
            int newSelEnd = selEnd;

            // Защищаем начало назначения платежа
            if (selStart < nonEditableStartLength) {
                newSelStart = nonEditableStartLength;
            }
            if (newSelStart > nonEditableEndStart) {
                newSelStart = nonEditableEndStart;
                newSelEnd = newSelStart;
            }

            // Защищаем конец назначения платежа
            if (newSelEnd < nonEditableStartLength) {
                newSelEnd = nonEditableStartLength;
                newSelStart = newSelEnd;
            }
            if (newSelEnd > nonEditableEndStart) {
                newSelEnd = nonEditableEndStart;
            }

            AppLog.debug(TAG, "onSelectionChanged " + selStart + " <> " + newSelStart + "; " + selEnd + "<> " + newSelEnd);

            // Setting the clamped selection calls this method again, and that call finds nothing
            // left to change.
            if (newSelStart != selStart || newSelEnd != selEnd) {
                setSelection(newSelStart, newSelEnd);
            }
        }

    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Every setText runs with the filter and the selection clamp off.
        updatingText = true;
        super.setText(text, type);
        updatingText = false;
    }

    public interface PaymentPurposeListener {
        void onPurposeChanged(PaymentPurpose purpose);
    }

}
