/*
 * Only a factory: returns a TestFragment1 built with its ARG_JTBC argument.
 */
package com.lordator.syz.ui.fragment;

/**
 * 家庭病床患者列表
 */
public class TestFragment3 {

    public static TestFragment1 newInstance() {
        return TestFragment1.newInstance(TestFragment1.ARG_JTBC);
    }
}
