package com.lordator.syz.mvp.mode;

/***负责数据实体和逻辑的类***/
public interface ConfigMode {
}
