/*
 * Writes, deletes and reads Java-serialized objects as files in the app's files directory, through
 * one lazily created shared instance. Save and read each catch any exception and call themselves
 * once more, with an instance counter limiting this to one retry and being reset after a success
 * or the second failure.
 */
package com.lordator.syz.serializables;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 实体类必须实现Serializable接口，对象序列化存取至应用文件目录。
 * 失败时最多重试一次。
 */

public class SerializableUtils {

    private String TAG = SerializableUtils.class.getSimpleName();

    private static SerializableUtils serializableUtils;

    /**
     * Each counts failures of the current call chain: 1 while the single retry runs, reset to 0
     * when it ends.
     */
    private int readCount = 0;
    private int saveCount = 0;

    public static SerializableUtils getInstance() {
        if (serializableUtils == null) {
            serializableUtils = new SerializableUtils();
        }
        return serializableUtils;
    }


    /**
     * 保存
     *
     * @param context
     * @param info
     * @param infoName
     */
    public void savaInfo(Context context, Object info, String infoName) {
        boolean isSucceed = false; //是否成功
        try {
            // The path is joined as a string, so infoName must start with a separator, as
            // "/userinfo.bin" does.
            File file = new File(context.getFilesDir() + infoName);
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(info);
                Log.i(TAG, "savainfo success" + info.toString());
            }
            isSucceed = true;
        } catch (Exception e) {
            saveCount++;
            // A second failure raises the count to 2, so the retry does not recurse again.
            if (saveCount < 2) {
                savaInfo(context, info, infoName);
            }
            Log.e(TAG, "savaInfo fail " + " saveCount:  " + saveCount);
            e.printStackTrace();
        } finally {
            // Resetting here gives the next save a fresh retry.
            if (saveCount >= 2 || isSucceed) {
                saveCount = 0;
            }
        }
    }

    /**
     * 删除
     *
     * @param context
     * @param infoName
     */
    public void deleteInfo(Context context, String infoName) {
        File file = new File(context.getFilesDir() + infoName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 读取
     *
     * @param context
     * @return
     */
    public Object readInfo(Context context, String infoName) {
        Object info = null;
        boolean isSucceed = false; //是否成功
        try {
            File file = new File(context.getFilesDir() + infoName);
            // A missing file is no error: info stays null and the read counts as a success.
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    info = in.readObject();
                    Log.i(TAG, "readUserInfo success" + info.toString());
                }
            }
            isSucceed = true;
        } catch (Exception e) {
            readCount++;
            if (readCount < 2) {
                // The retry's result is returned, so a recovered read still yields the object,
                // while two failures yield null.
                info = readInfo(context, infoName);
            }
            Log.e(TAG, "readInfo fail " + " readCount:  " + readCount);
            e.printStackTrace();
        } finally {
            if (readCount >= 2 || isSucceed) {
                readCount = 0;
            }
        }
        return info;
    }

}
