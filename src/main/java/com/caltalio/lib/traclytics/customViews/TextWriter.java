/*
 * Text view that reveals a text one more character per tick, driven by a Handler bound to the
 * thread that creates the view. startWriting resets the text and schedules the ticks, complete
 * cancels them and shows the whole text, and isFinished reports whether either path has ended.
 */
package com.caltalio.lib.traclytics.customViews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import logging.Logger;

public class TextWriter extends AppCompatTextView {

    /**
     * Delay in milliseconds between ticks; a change takes effect at the next post.
     */
    private long characterDelay = 500L;

    private CharSequence sourceText;

    private int position;

    private boolean finished = false;

    private Handler handler = new Handler();

    private Runnable characterAdder = new Runnable() {

        @Override
        public void run() {
            // Shows the first position characters, then advances. For "abc" the ticks show "",
            // "a", "ab", "abc", so a text of n characters needs n+1 delays: 2000 ms at the default
            // 500 ms.
            setText(sourceText.subSequence(0, position++));
            if (position <= sourceText.length()) {
                handler.postDelayed(characterAdder, characterDelay);
            } else {
                finished = true;
            }
        }

    };

    public TextWriter(Context context) {
        super(context);
    }

    public TextWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextWriter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startWriting(CharSequence text) {
        sourceText = text;
        position = 0;

        setText("");

        handler.removeCallbacks(characterAdder);
        // Removing pending ticks first keeps a single chain running when writing restarts
        // part-way.
        handler.postDelayed(characterAdder, characterDelay);
    }

    public void complete() {
        if (handler != null && characterAdder != null) {
            handler.removeCallbacks(characterAdder);
            setText(sourceText);
        } else {
            Logger.log(" Handler null or character adder is null %s", sourceText.toString());
        }
        this.finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setCharacterDelay(long characterDelay) {
        this.characterDelay = characterDelay;
    }


}
