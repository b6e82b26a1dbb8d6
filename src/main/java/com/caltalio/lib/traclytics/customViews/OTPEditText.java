/*
 * Edit text that keeps the caret at the end of its content and reports single-character deletions
 * as DEL key presses. Its input connection is wrapped, so a keyboard that deletes text directly
 * instead of sending key events still reaches any key listener. Selection changes are redirected
 * so every edit happens at the end.
 */
package com.caltalio.lib.traclytics.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class OTPEditText extends AppCompatEditText {
    public OTPEditText(Context context) {
        super(context);
    }

    public OTPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OTPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every connection the keyboard receives is this wrapper around the one the base class
        // builds; passing true allows the wrapped target to be replaced later.
        return new BackspaceConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class BackspaceConnection extends InputConnectionWrapper {

        BackspaceConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            boolean r = true;
            // A single backspace is turned into DEL key events so key listeners see it
            if (beforeLength == 1 && afterLength == 0) {
                // Success needs both events to be accepted; the && skips the up event when the
                // down event fails.
                r = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                r = super.deleteSurroundingText(beforeLength, afterLength);
            }
            return r;
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        // Keep the cursor pinned to the end of the text
        if (text != null) {
            // Tapping at index 0 of "12" gives (0,0), so the selection moves to (2,2). That call
            // fires this method again with (2,2), which goes to super, so the redirect ends after
            // one round.
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
            } else {
                super.onSelectionChanged(selStart, selEnd);
            }
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }
}
