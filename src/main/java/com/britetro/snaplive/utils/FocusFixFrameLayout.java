package com.britetro.snaplive.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the card layouts: a focusable FrameLayout that takes the D-pad focus itself instead of
 * handing it to a child, so a card is one focus stop with its click and focus listeners on the root.
 */
public class FocusFixFrameLayout extends FrameLayout {

    public FocusFixFrameLayout(Context context) {
        // Every constructor chains to the three-argument one, so inflated cards get the focus
        // settings too.
        this(context, null);
    }

    public FocusFixFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusFixFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
