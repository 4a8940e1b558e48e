// Stand-in for the feedback SDK's com.alibaba.sdk.android.feedback.impl.FeedbackAPI (a service
// that is not rebuilt): holds the application context, set when the app starts.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Context;

public class FeedbackAPI {
    public static Context mContext;

    public static void init(Application application) {
        mContext = application;
    }
}
