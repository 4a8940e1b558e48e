/*
 * Only a factory: returns a TestFragment1 built with its ARG_ZYHZ argument.
 */
package com.lordator.syz.ui.fragment;

/**
 * 住院患者列表
 */
public class TestFragment2 {

    public static TestFragment1 newInstance() {
        return TestFragment1.newInstance(TestFragment1.ARG_ZYHZ);
    }
}
