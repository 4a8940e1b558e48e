// Stand-in for com.liaoinstan.springview.container.AliHeader (no registry serves it): the text
// a SpringView shows above its content while it refreshes.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AliHeader extends TextView {

    public AliHeader(Context context, boolean showImage) {
        super(context);
        setText("正在刷新…");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }
}
