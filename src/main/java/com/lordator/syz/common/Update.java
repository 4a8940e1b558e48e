/*
 * Checks for a newer app build through Bugly's upgrade service, asks the user whether to update,
 * downloads the package to external storage and opens the system installer. getNetVersion starts
 * the chain and compare sets the remote version code against the installed one. The dialog's
 * second button calls downFile, whose worker thread reports back through handler, and on success
 * update verifies the package signature before launching the install. The progress dialog field is
 * shared by the worker thread and the handler.
 */
package com.lordator.syz.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Update {

    private ProgressDialog m_progressDlg;
    /**
     * Name under the external storage root; downFile writes this file and update reads the same
     * name.
     */
    private String m_appNameStr = "crb.apk";
    private Context context;
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;
    /**
     * When false, a check that finds no newer version stays silent: no toast and no noUpdate
     * callback.
     */
    private boolean isShowToast = false;

    private NetWorkCallBack netWorkCallBack;

    public void setNetWorkCallBack(NetWorkCallBack netWorkCallBack) {
        this.netWorkCallBack = netWorkCallBack;
    }

    /**
     * The handler field is created during construction, so an Update must be built on a thread
     * with a Looper, normally the main thread.
     */
    public Update(Context context, boolean isShowToast) {
        this.context = context;
        this.isShowToast = isShowToast;
    }


    public void getNetVersion() {
        Log.d("Update", "version");
        //true时开启自动检查升级，false时关闭自动检查升级
        Beta.autoCheckUpgrade = false;
        // Bugly is initialised on every call, before the upgrade check, using the application
        // context.
        Bugly.init(context.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        Beta.checkUpgrade(false, true);
        // A null result is handled the same way as a remote version that is not newer.
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) {
            if (isShowToast) {
                T.showToast(context, "没有要更新的版本");
                if (netWorkCallBack != null) {
                    netWorkCallBack.noUpdate();
                }
            }
        } else {
            compare(upgradeInfo.versionCode, upgradeInfo.apkUrl);
        }
    }

    /**
     * Only a strictly greater remote code offers the update. Example: remote 12 against installed
     * 11 opens the dialog; 11 against 11 falls to the no-update branch.
     */
    private void compare(double versionCode, String InstallUrl) {
        // getVersion yields 0 when the package lookup fails, so any positive remote code then
        // counts as newer.
        double current_version = getVersion();
        Log.i("Update", "current_version" + current_version + "-net_version" + versionCode);
        if (versionCode > current_version) {
            Log.i("Update", "compare: " + InstallUrl);
            NormalDialogStyleTwo(InstallUrl);
        } else {
            if (isShowToast) {
                T.showToast(context, "没有要更新的版本");
                if (netWorkCallBack != null) {
                    netWorkCallBack.noUpdate();
                }
            }

        }
    }

    /**
     * Shows a two-button prompt; the first button only closes it and stores the current time in
     * milliseconds under Is_Same_Day, the second starts the download with the URL from the upgrade
     * info.
     */
    private void NormalDialogStyleTwo(final String InstallUrl) {
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        final NormalDialog dialog = new NormalDialog(context);
        dialog.content("有版本更新,是否更新")
                .style(NormalDialog.STYLE_TWO)
                .titleLineHeight(15)
                .titleTextSize(23)
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        BGSharedPreference.put(context, "Is_Same_Day", new Date().getTime());
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        downFile(InstallUrl);
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * Returns the installed versionCode as a double, or 0 if the package info cannot be read.
     */
    public double getVersion() {
        double versioncode = 0;
        try {
            // 获取软件版本号
            PackageManager pamanager = context.getPackageManager();
            // 当前应用的包信息
            PackageInfo packageInfo = pamanager.getPackageInfo(
                    context.getPackageName(), 0);
            versioncode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versioncode;
    }

    /**
     * Shows a horizontal progress dialog, removes any earlier file with the same name, then
     * streams the response body to that file on a new thread in 1024-byte chunks.
     */
    private void downFile(final String url) {
        m_progressDlg = new ProgressDialog(context);
        m_progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        m_progressDlg.setIndeterminate(false);
        m_progressDlg.setTitle("正在下载");
        m_progressDlg.setMessage("请稍候...");
        m_progressDlg.show();
        File file = new File(Environment.getExternalStorageDirectory(),
                m_appNameStr);
        // Deleting first means that if no new content gets written, update later finds no file
        // instead of an older package.
        if (file.exists()) {
            file.delete();
        }
        new Thread() {
            public void run() {
                HttpClient client = new DefaultHttpClient();
                HttpGet get = new HttpGet(url);
                HttpResponse response;
                try {
                    response = client.execute(get);
                    HttpEntity entity = response.getEntity();
                    // Negative when the server sends no length; progress updates in the loop below
                    // are skipped in that case.
                    long length = entity.getContentLength();
                    Log.i("lxl", "长度：" + length);
                    m_progressDlg.setMax((int) length);
                    InputStream is = entity.getContent();
                    FileOutputStream fileOutputStream = null;
                    if (is != null) {
                        File file = new File(
                                Environment.getExternalStorageDirectory(),
                                m_appNameStr);
                        fileOutputStream = new FileOutputStream(file);
                        byte[] buf = new byte[1024];
                        int ch = -1;
                        int count = 0;
                        while ((ch = is.read(buf)) != -1) {
                            fileOutputStream.write(buf, 0, ch);
                            // Running byte total, set directly as the progress against the maximum
                            // taken from the content length; after three full reads it is 3072.
                            count += ch;
                            if (length > 0) {
                                m_progressDlg.setProgress(count);
                            }
                        }
                    }
                    // If the entity had no content stream, fileOutputStream is still null here.
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                    // A message with what set to 123 tells the main-thread handler that the
                    // download is done; 124 that it failed, which closes the progress dialog too.
                    handler.sendEmptyMessage(123);
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    // A failure part way through leaves the partly written file on disk; the next
                    // downFile call deletes it first.
                    handler.sendEmptyMessage(124);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(124);
                }
            }
        }.start();
    }

    // 下载完成后关闭进度框并安装
    Handler handler = new Handler() {
        // Runs on the thread that built this Update, so closing the dialog, the toast and the
        // install launch all happen there.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 123:
                    m_progressDlg.cancel();
                    update();
                    break;
                case 124:
                    m_progressDlg.cancel();
                    T.showToast(context, "下载失败");
                    break;
            }
        }
    };

    /**
     * Verifies the downloaded package before installing; a package that fails the check is deleted
     * and only a toast is shown.
     */
    void update() {
        File apkFile = new File(Environment.getExternalStorageDirectory(), m_appNameStr);
        if (!matchesInstalledSignature(apkFile)) {
            apkFile.delete();
            T.showToast(context, "安装包校验失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the install screen start even when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * True only if the file parses as a package with this app's package name and its set of
     * signatures equals the installed app's; order and repeats do not matter because both sides
     * become sets. Any exception counts as a mismatch.
     */
    private boolean matchesInstalledSignature(File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null
                    || archiveInfo.signatures.length == 0
                    || !context.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return new HashSet<>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Lets a caller learn that a check run with toasts enabled found nothing newer.
     */
    public interface NetWorkCallBack {
        void noUpdate();
    }
}
