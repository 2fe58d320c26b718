// Stand-in for the loading indicator library's view: a plain view that becomes visible on show(), with no animation.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Picks the indicator style by name; there is only the plain view here. */
    public void setIndicator(String name) {
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
