/*
 * Saves, removes and loads one Doctor record through the SerializableUtils singleton, all three
 * under the same file name from SerializablePath.
 */
package com.lordator.syz.serializables;

import android.content.Context;

import com.lordator.syz.entity.Doctor;

/**存取用户信息序列化实体对象
 */

public class SerializableUser {
    /**
     * 保存医生实体对象
     * @param context
     * @param userInfo
     */
    public static void savaUserInfo(Context context,  Doctor userInfo) {
        // Deletes the old file first, so a failed write below cannot leave the previous record to
        // be read back.
        deleteUserInfo(context);
        SerializableUtils.getInstance().savaInfo(context, userInfo, SerializablePath.userInfo);
    }


    /**
     * 移除医生实体对象
     * @param context
     */
    public static void deleteUserInfo(Context context) {
        SerializableUtils.getInstance().deleteInfo(context, SerializablePath.userInfo);
    }

    /**
     * 获取医生实体对象
     * @return
     */
    public static Doctor readUserInfo(Context context) {
        return (Doctor) SerializableUtils.getInstance().readInfo(context, SerializablePath.userInfo);
    }

}
