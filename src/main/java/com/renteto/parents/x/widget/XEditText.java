/*
 * An EditText that watches its own text. When setPattern has given group sizes, every edit is
 * reformatted: spaces are stripped, the text is regrouped by format, written back and the cursor
 * moved to the end. The formatting flag makes the nested change caused by that write return early.
 * textChangeListener, when set, is then called once per user edit.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * An EditText that can show its text in groups (setPattern, e.g. {4, 4, 4, 4, 3} for a bank card
 * number) separated by spaces; getNonSeparatorText gives the text without them.
 */
public class XEditText extends AppCompatEditText {
    private static final String SEPARATOR = " ";

    /**
     * Null means no grouping. Text is then passed to the listener exactly as typed.
     */
    private int[] pattern;
    /**
     * True only while the watcher writes the formatted text back. The watcher call caused by that
     * write then returns at once.
     */
    private boolean formatting;
    private TextChangeListener textChangeListener;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                if (pattern != null) {
                    String formatted = format(s.toString().replace(SEPARATOR, ""));
                    // Writing back only when the text differs is what stops the reformatting from
                    // repeating itself forever.
                    if (!formatted.equals(s.toString())) {
                        formatting = true;
                        setText(formatted);
                        // Puts the cursor after the last character, because setText would
                        // otherwise leave it at the start.
                        setSelection(formatted.length());
                        formatting = false;
                    }
                }
                if (textChangeListener != null) {
                    // Receives the text as displayed, spaces included. getNonSeparatorText gives
                    // the text without them.
                    textChangeListener.onTextChanged(getText());
                }
            }
        });
    }

    private String format(String digits) {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        // Stops once the characters run out, so no trailing space is added. With {4, 4}, "12345"
        // gives "1234 5" and "1234" gives "1234".
        for (int i = 0; i < pattern.length && index < digits.length(); i++) {
            if (i > 0) {
                builder.append(SEPARATOR);
            }
            int end = Math.min(index + pattern[i], digits.length());
            builder.append(digits, index, end);
            index = end;
        }
        // Characters beyond the pattern join the last group with no space. With {4, 4},
        // "123456789" gives "1234 56789".
        builder.append(digits.substring(index));
        return builder.toString();
    }

    public void setPattern(int[] pattern) {
        this.pattern = pattern;
        // The setText call goes through the watcher, which regroups the current text with the new
        // pattern. A null pattern leaves the text without spaces.
        setText(getNonSeparatorText());
    }

    public String getNonSeparatorText() {
        // Removes every space, including any the user typed.
        return getText().toString().replace(SEPARATOR, "");
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public interface TextChangeListener {
        void onTextChanged(Editable s);
    }
}
