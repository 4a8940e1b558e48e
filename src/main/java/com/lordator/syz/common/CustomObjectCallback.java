package com.lordator.syz.common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONObject;

public abstract class CustomObjectCallback<T> extends CustomBaseCallBack<T> {

    @Override
    public final void onResponse(JSONObject response, int id) {
        int result = response.optInt(Constant.RESULT);
        String data = response.optString(Constant.DATA);
        String msg = response.optString(Constant.ERRMSG);
        if (result == 1) {
            try {
                // Because T is erased, this anonymous TypeToken does not capture the subclass's
                // type argument, so Gson may give back generic maps or lists instead of T.
                Type type = new TypeToken<T>() {}.getType();
                T t =new Gson().fromJson(data, type);
                onSuccess(result, t, msg);
            } catch (Exception e) {
                // Exceptions thrown from inside onSuccess are also caught here and reported as
                // this mismatch message.
                onOntherError("请检查服务器返回数据是否一致");
            }

        } else {
            onCustomError(result, null, msg);
        }
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        onOntherError(e.getMessage());
    }
}
