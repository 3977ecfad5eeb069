/*
 * Stand-in for the input-mask library (com.redmadrobot.inputmask), written from this app's
 * calls: formats what is typed into an EditText by a mask such as "+63 [000] [000] [0000]".
 * Characters outside brackets are fixed: they are written by the mask and skipped when typed.
 * Inside brackets, 0 takes one required digit and 9 one optional digit; anything else typed is
 * dropped, as is input beyond the mask. With autocomplete, fixed characters that follow the
 * input are written as soon as it reaches them (also on focus, so an empty field shows "+63 "),
 * except while deleting.
 */
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Told after every change: whether all required digits are there, and the digits alone.
     */
    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private static final char FIXED = 'F';
    private static final char DIGIT = '0';
    private static final char OPTIONAL_DIGIT = '9';

    /** One entry per mask position: its kind, and for fixed positions the character. */
    private final char[] kinds;
    private final char[] chars;
    private final boolean autocomplete;
    private final EditText field;
    private final TextWatcher listener;
    private final ValueListener valueListener;

    private boolean updating;
    private boolean deleting;
    private int caret;

    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field,
                                     TextWatcher listener, ValueListener valueListener) {
        this.autocomplete = autocomplete;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;

        StringBuilder kinds = new StringBuilder();
        StringBuilder chars = new StringBuilder();
        boolean inBrackets = false;
        for (char c : format.toCharArray()) {
            if (c == '[' && !inBrackets) {
                inBrackets = true;
            } else if (c == ']' && inBrackets) {
                inBrackets = false;
            } else {
                // Brackets here know only 0 and 9, and anything else inside them, like {} braces
                // anywhere, becomes fixed text. The library reads A, a, _ and - as letter or
                // alphanumeric slots, and {} as fixed text kept in the extracted value.
                kinds.append(inBrackets && (c == DIGIT || c == OPTIONAL_DIGIT) ? c : FIXED);
                chars.append(c);
            }
        }
        this.kinds = kinds.toString().toCharArray();
        this.chars = chars.toString().toCharArray();
    }

    /** The text laid over the mask, the digits taken, and whether every required one is there. */
    private static class Result {
        final String formatted;
        final String extracted;
        final boolean complete;

        Result(String formatted, String extracted, boolean complete) {
            this.formatted = formatted;
            this.extracted = extracted;
            this.complete = complete;
        }
    }

    private Result apply(String text, boolean complete) {
        StringBuilder out = new StringBuilder();
        StringBuilder value = new StringBuilder();
        boolean filled = true;
        int i = 0;
        for (int slot = 0; slot < kinds.length; slot++) {
            if (kinds[slot] == FIXED) {
                if (i < text.length()) {
                    out.append(chars[slot]);
                    if (text.charAt(i) == chars[slot]) {
                        i++;
                    }
                } else if (complete) {
                    out.append(chars[slot]);
                } else {
                    filled = requiredLeft(slot) == 0;
                    break;
                }
            } else {
                while (i < text.length() && !Character.isDigit(text.charAt(i))) {
                    i++;
                }
                if (i >= text.length()) {
                    filled = requiredLeft(slot) == 0;
                    break;
                }
                out.append(text.charAt(i));
                value.append(text.charAt(i));
                i++;
            }
        }
        return new Result(out.toString(), value.toString(), filled);
    }

    private int requiredLeft(int from) {
        int count = 0;
        for (int slot = from; slot < kinds.length; slot++) {
            if (kinds[slot] == DIGIT) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!updating && listener != null) {
            listener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (updating) {
            return;
        }
        deleting = count == 0 && before > 0;
        caret = start + count;
        if (listener != null) {
            listener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (updating) {
            return;
        }
        boolean complete = autocomplete && !deleting;
        String text = s.toString();
        Result result = apply(text, complete);
        // The caret goes after the formatted form of what stood before it.
        int newCaret = Math.min(apply(text.substring(0, Math.min(caret, text.length())), complete).formatted.length(),
                result.formatted.length());
        if (!result.formatted.equals(text)) {
            updating = true;
            s.replace(0, s.length(), result.formatted);
            updating = false;
        }
        field.setSelection(Math.min(newCaret, field.length()));
        if (valueListener != null) {
            valueListener.onTextChanged(result.complete, result.extracted);
        }
        if (listener != null) {
            listener.afterTextChanged(s);
        }
    }

    /**
     * With autocomplete, gaining focus writes the fixed characters the text leads to.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (autocomplete && hasFocus) {
            String formatted = apply(field.getText().toString(), true).formatted;
            if (!formatted.equals(field.getText().toString())) {
                field.setText(formatted);
            }
            field.setSelection(field.length());
        }
    }
}
