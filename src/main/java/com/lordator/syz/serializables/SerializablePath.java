package com.lordator.syz.serializables;

/**序列化路径常量
 */

public interface SerializablePath {
    // 医生信息
    String userInfo = "/userinfo.bin";
}
