/*
 * Keeps an EditText's text laid out over a mask string. The mask chars '*', 'd' and 'Я' are slots
 * checked against PATTERNS, and every other mask char is a literal that the watcher inserts
 * itself. beforeTextChanged saves the old text and cursor. onTextChanged strips the literals,
 * re-lays the rest over the mask with applyMask and, if that changes anything, writes the result
 * back with restoring set, so the nested callback only moves the cursor. A char that breaks a
 * slot, or input that overruns the mask, raises MaskException and the saved text is put back.
 */
package vellenia;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaskedTextWatcher implements TextWatcher {

    /**
     * Each pattern matches exactly one char, and any mask char that is not a key here counts as a
     * literal placeholder.
     */
    private static Map<Character, Pattern> PATTERNS = new HashMap<>();

    static {
        PATTERNS.put('*', Pattern.compile("."));
        PATTERNS.put('d', Pattern.compile("[0-9]"));
        PATTERNS.put('Я', Pattern.compile("[а-яА-Я]"));
    }

    /**
     * Held weakly, so this watcher alone does not keep the view reachable; every use goes through
     * get().
     */
    private WeakReference<EditText> editText;
    private char[] mask;
    private List<Character> placeholderChars;
    /**
     * Written in beforeTextChanged and read by onTextChanged and the cursor helpers;
     * cursorAfterDelete also rewrites previousCursor.
     */
    private String previousText;
    private int previousCursor;
    /**
     * Set just before this watcher calls setText itself. The nested onTextChanged sees it, moves
     * the cursor to restoreCursor and clears it instead of masking again.
     */
    private boolean restoring;
    private int restoreCursor;
    private int originalInputType;

    /**
     * Counts the literals that applyMask inserted at mask positions at or after the old cursor; it
     * is reset on each applyMask call and read by cursorAfterInsert.
     */
    private int placeholderCount;

    public MaskedTextWatcher(@NonNull EditText editText, @NonNull String mask) {
        this.editText = new WeakReference<>(editText);
        // The mask must be set before updateInputType reads it, and the original type is captured
        // before the first setInputType replaces it.
        setMask(mask);
        this.originalInputType = maskInputType(editText);

        updateInputType();
    }

    /**
     * Only rebuilds the literal list: text already in the field is not reformatted, and the
     * keyboard type is not updated here.
     */
    public void setMask(String mask) {
        this.mask = mask.toCharArray();

        this.placeholderChars = new ArrayList<>();
        for (char maskChar : this.mask) {
            if (!PATTERNS.containsKey(maskChar)) {
                placeholderChars.add(maskChar);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // хранит предыдущую строку в текстовом поле
        previousText = s.toString();
        // сохраняет координату курсора в предыдущей строке
        previousCursor = editText.get().getSelectionEnd();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (restoring) {
            editText.get().setSelection(restoreCursor);
            restoring = false;
            return;
        }

        try {
            // Когда ввод относится к плейсхолдеру
            if (count == 1) {
                // A single inserted char that is itself a literal is left as typed, with no
                // masking pass.
                char input = s.subSequence(start, start + 1).charAt(0);
                if (isPlaceholder(input)) {
                    return;
                }
            }

            String velleNia = applyMask(s.toString());
            if (!velleNia.equals(s.toString())) {
                restoring = true;
                // Computed before setText, because the nested beforeTextChanged overwrites
                // previousText and previousCursor.
                restoreCursor = computeCursor(count, velleNia);
                editText.get().setText(velleNia);
            }
        } catch (MaskException exception) {
            restoring = true;
            restoreCursor = previousCursor;
            editText.get().setText(previousText);
        }
    }

    public void reformat(Editable s) {
        throw null;
    }


    @Override
    final public void afterTextChanged(Editable s) {
        if (restoring) {
            editText.get().setSelection(restoreCursor);
        } else {
            reformat(s);
        }

        updateInputType();
    }


    private String applyMask(String s) throws MaskException {
        String stripped = stripPlaceholders(s);

        int maskCursor = 0;
        StringBuilder maskedOutput = new StringBuilder();

        placeholderCount = 0;

        for (char c : stripped.toCharArray()) {
            if (maskCursor >= mask.length) {
                throw new MaskException();
            }

            // Example with mask dd-dd, old text 12 and cursor 2: typing 3 gives the stripped text
            // 123. At mask index 2 the literal '-' is appended and placeholderCount becomes 1, so
            // the result is 12-3. A fifth digit finds maskCursor at 5 and throws.
            while (!PATTERNS.containsKey(mask[maskCursor])) {
                char mc = mask[maskCursor];
                if (mc != c) {
                    maskedOutput.append(mc);
                    maskCursor++;

                    if (maskCursor >= mask.length) {
                        throw new MaskException();
                    }

                    if (maskCursor >= previousCursor) {
                        placeholderCount++;
                    }

                } else {
                    break;
                }
            }

            // Output index equals mask index, which is why the other methods index the mask by
            // text position.
            maskedOutput.append(validateChar(c, mask[maskCursor]));

            maskCursor++;
        }

        return maskedOutput.toString();
    }

    private char validateChar(char c, char maskc) throws MaskException {
        Pattern pattern = PATTERNS.get(maskc);
        if (pattern != null) {
            Matcher matcher = pattern.matcher("" + c);
            if (matcher.matches()) {
                return c;
            } else {
                throw new MaskException();
            }
        }
        return c;
    }

    private String stripPlaceholders(String s) {
        StringBuffer result = new StringBuffer();

        for (char c : s.toCharArray()) {
            if (!isPlaceholder(c)) {
                result.append(c);
            }
        }

        return result.toString();
    }

    private int computeCursor(int delta, String newContent) {
        if (newContent.length() == 0) {
            return 0;
        }

        if (delta < 1) {
            return cursorAfterDelete(newContent);
        } else {
            return cursorAfterInsert(newContent);
        }
    }

    private char peekNextInput() {
        int index = editText.get().getSelectionEnd();

        // Skips literals from the cursor onward. The index is clamped, so a cursor past the mask
        // reads the mask's last char.
        while (index < mask.length && isPlaceholder(mask[index])) {
            index++;
        }
        return mask[Math.min(index, mask.length - 1)];
    }

    private int inputTypeFor(char maskc) {
        if (Character.isDigit(maskc)) {
            return InputType.TYPE_CLASS_NUMBER;
        }

        switch (maskc) {
            case '*':
            case 'A':
            case 'Z':
            case 'Я':
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
            case 'd':
                return InputType.TYPE_CLASS_NUMBER;
        }
        return InputType.TYPE_CLASS_TEXT;
    }

    // Keeps only the password variations of the original input type
    private int maskInputType(EditText editText) {
        int inputType = editText.getInputType();
        // Because & binds tighter than |, this ORs together the input type ANDed with each of the
        // four constants.
        return inputType & InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD | (inputType & InputType.TYPE_TEXT_VARIATION_PASSWORD | inputType & InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | inputType & InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    private boolean isPlaceholder(char c) {
        return placeholderChars.contains(c);
    }

    private int cursorAfterInsert(String s) {
        // If the input position is past the end of the text, the cursor goes at the end
        if (previousCursor >= s.length()) {
            return s.length();
        }

        // If the character at the input position is a placeholder, the cursor skips
        // the placeholders inserted after the input position
        int position = 0;
        // Continuing the dd-dd example, previousCursor 2 lands on '-', so position is 2 + 1 and
        // the cursor ends at 4, just after the 3.
        if (isPlaceholder(s.charAt(previousCursor))) {
            position = previousCursor + placeholderCount;
        } else {
            position = previousCursor;
        }

        // The cursor then goes past the inserted character
        return position + 1;
    }

    private int cursorAfterDelete(String newContent) {
        // Overwrites previousCursor. It is clamped to the new length when the old cursor lies
        // beyond it; otherwise it moves back one for the removed char. Example: with dd-dd, text
        // 12-3 and cursor 4, deleting the 3 masks to 12 and the cursor clamps to 2.
        if (previousCursor > newContent.length()) {
            previousCursor = newContent.length();
        } else {
            previousCursor--;
        }

        if (previousCursor < 0) {
            return 0;
        }

        // When the char just before the cursor is a literal, the cursor moves back over it too.
        if (previousCursor - 1 >= 0 && isPlaceholder(newContent.charAt(previousCursor - 1))) {
            return previousCursor - 1;
        } else {
            return previousCursor;
        }
    }

    private void updateInputType() {
        if (editText.get().getSelectionEnd() >= mask.length) {
            return;
        }

        EditText editText = this.editText.get();
        char next = peekNextInput();
        if (isPlaceholder(next)) {
            return;
        }

        int inputType = inputTypeFor(next);
        // Keeps the password bits from the original type on top of the slot's input class.
        editText.setInputType(inputType | originalInputType);
    }


    private static class MaskException extends Exception {
    }

}
