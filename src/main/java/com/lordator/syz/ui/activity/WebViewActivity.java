/*
 * Shows the web page named by the "url" extra, with the "name" extra as its title, and lets the
 * page report a save through a JavaScript bridge. The WebChromeClient posts ONSUCESS once progress
 * reaches 99, and handler then hides mLoadView and viewEmpty and shows the WebView, unless a
 * main-frame error has already set loadFailed and shown viewEmpty. The header's second action
 * opens a progress dialog and runs the page's saveaction(). The page answers through this
 * activity, registered as "test", which closes the dialog and finishes on success.
 */
package com.lordator.syz.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.DialogUtil;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.HeadView;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.mHeadView)
    HeadView mHeadView;
    @BindView(R.id.mWebView)
    WebView mWebView;
    private String url;
    private String name;
    @BindView(R.id.activity_web_view)
    LinearLayout activityWebView;
    @BindView(R.id.mLoadView)
    LinearLayout mLoadView;
    private final int ONSUCESS = 2001;
    @BindView(R.id.view_empty)
    EmptyDataView viewEmpty;
    private static final int TO_PAGER=2000;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Progress can reach 99 or 100 more than once. Each ONSUCESS only reapplies the same
            // visibility.
            switch (msg.what) {
                case ONSUCESS:
                    // A page that failed keeps its empty view.
                    if (loadFailed) {
                        break;
                    }
                    mLoadView.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    private String isRight;
    /**
     * Set by either error callback and read by handler to keep the empty view in place.
     */
    private boolean loadFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        url = getIntent().getStringExtra("url");
        Log.i("url", url);
        name = getIntent().getStringExtra("name");
        mWebView.loadUrl(url);
        mHeadView.setTitle(name);
        isRight=getIntent().getStringExtra("isRight");
        // Only the exact string "true" shows the save label. A null or any other value clears the
        // right-hand text.
        if (isRight!=null&&isRight.equals("true")){
            mHeadView.setmTvRightText("保存");
        }else {
            mHeadView.setmTvRightText("");
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to page scripts as the object "test". On API 17 and later, only
        // methods marked @JavascriptInterface can be called from the page.
        mWebView.addJavascriptInterface(this, "test");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The threshold is 99 rather than 100, so the swap also happens when the last
                // reported value is 99.
                if ((newProgress >= 99)) {
                    handler.sendEmptyMessage(ONSUCESS);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // WebViewClient's default forwards main-frame errors to the four-argument overload
                // below. On devices that call this method, both handlers run for one failure and
                // set the same state.
                super.onReceivedError(view, request, error);
                Log.i("jsc", "onReceivedError: ");
                // Only the page itself failing empties the screen, not one of its images or icons.
                if (!request.isForMainFrame()) {
                    return;
                }
                loadFailed = true;
                viewEmpty.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                mLoadView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.i("jsc", "onReceivedError2: ");
                loadFailed = true;
                viewEmpty.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                mLoadView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Takes a JSON string from the page and, on the UI thread, first closes the progress dialog. A
     * Result of 1 shows ErrMsg and closes the screen; any other Result shows ErrMsg and stays.
     * Text that is not JSON only prints a stack trace.
     */
    @JavascriptInterface
    public void actionFromJsWithParam(final String str) {
        //  方法执行在子线程
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    DialogUtil.closeDialog();
                    JSONObject jsonObject = new JSONObject(str);
                    int result = jsonObject.optInt("Result");
                    if (result == 1) {
                        Toast.makeText(WebViewActivity.this, "" + jsonObject.optString("ErrMsg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(WebViewActivity.this, "" + jsonObject.optString("ErrMsg"), Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Lets the page close the progress dialog without sending a result.
     */
    @JavascriptInterface
    public void actionEmpty() {
        //  方法执行在子线程
        DialogUtil.closeDialog();
    }

    private void initEvent() {
        // The first action closes the screen. The second starts a save, and the progress dialog it
        // opens stays up until actionFromJsWithParam or actionEmpty closes it.
        mHeadView.setOnHeadViewClickListener(new HeadView.Action1() {

            @Override
            public void onClick(ImageView ivLeft) {
                finish();
            }
        }, new HeadView.Action1() {
            @Override
            public void onClick(ImageView imageView) {
                DialogUtil.showRoundProcessDialog(WebViewActivity.this);
                mWebView.loadUrl("javascript:saveaction()");
            }
        });
    }


}
