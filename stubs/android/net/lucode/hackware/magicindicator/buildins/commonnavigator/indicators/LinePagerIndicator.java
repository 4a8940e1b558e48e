// Stand-in for the magic indicator's LinePagerIndicator (no registry serves it): a line under
// the selected title, the title's full width in MODE_MATCH_EDGE.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;

    private final Paint mPaint = new Paint();
    private int mPosition;
    private int mCount = 1;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    /**
     * The mode is ignored here; the library's setMode changes how the line's width is fitted to
     * each title.
     */
    public void setMode(int mode) {
    }

    public void setColors(Integer... colors) {
        mPaint.setColor(colors[0]);
    }

    @Override
    public void onPageSelected(int position, int totalCount) {
        mPosition = position;
        mCount = Math.max(1, totalCount);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (float) mCount;
        canvas.drawRect(mPosition * width, 0, (mPosition + 1) * width, getHeight(), mPaint);
    }
}
