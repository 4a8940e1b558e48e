/*
 * Handles push broadcasts according to the int "action" extra. One case acknowledges a passthrough
 * message and may end the process. The other stores the client id while no doctor is logged in,
 * and all other actions are ignored.
 */
package com.lordator.syz.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.lordator.syz.App;
import com.lordator.syz.common.Constant;
import com.igexin.sdk.PushManager;

/**
 * 个推消息接收类。
 * 注册后数据的接收依赖此类
 */
public class MessagePushReceiver extends BroadcastReceiver {

    private static final String TAG = "MessagePushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        switch (bundle.getInt("action")) {
            case 10001://接收透传消息
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");
                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));
                if (payload != null) {
                    // The payload is decoded with the platform default charset, and a payload
                    // equal to "55061344" exits before the log line below runs.
                    String data = new String(payload);
                    if (data.equals("55061344")) {
                        // 接收到下线通知后杀死进程
                        System.exit(0);

                    }
                    Log.i(TAG, "onReceive: " + data);
                }
                break;
            case 10002:
                // 获取ClientID(CID)，未登录时保存到本地
                String cid = bundle.getString("clientid");
                Log.i(TAG, "onReceive:cid: " + cid);
                if (App.doctor == null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences(Constant.PUSHCLIENTID, Context.MODE_PRIVATE);
                    // The id is written only if the key is absent, so this code never overwrites a
                    // stored cid; commit writes synchronously.
                    if (!sharedPreferences.contains(Constant.PUSHCLIENTID)) {
                        sharedPreferences.edit().putString(Constant.PUSHCLIENTID, cid).commit();
                    }
                }
                break;
            default:
                break;
        }
    }
}
