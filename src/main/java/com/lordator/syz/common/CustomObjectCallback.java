package com.lordator.syz.common;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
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
            T t;
            try {
                // T is read from the subclass's type argument, which erasure keeps there.
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                t =new Gson().fromJson(data, type);
            } catch (Exception e) {
                // Only a parse failure is reported as this mismatch message; onSuccess runs
                // outside the try.
                onOntherError("请检查服务器返回数据是否一致");
                return;
            }
            onSuccess(result, t, msg);

        } else {
            onCustomError(result, null, msg);
        }
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        onOntherError(e.getMessage());
    }
}
