// Stand-in for com.liaoinstan.springview.container.AliFooter (no registry serves it): the text
// a SpringView shows below its content while it loads more.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AliFooter extends TextView {

    public AliFooter(Context context, boolean showImage) {
        super(context);
        setText("正在加载…");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }
}
