// Stand-in for the design library's android.support.design.widget.CollapsingToolbarLayout (no
// registry serves it): a frame around the toolbar that can show a title of its own.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The title flag is only stored here and changes nothing shown; the library stops drawing its own
 * title.
 */
public class CollapsingToolbarLayout extends FrameLayout {
    private boolean mTitleEnabled = true;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleEnabled(boolean enabled) {
        mTitleEnabled = enabled;
    }
}
