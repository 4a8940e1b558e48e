package com.lordator.syz;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helper: a view or listener that records each call as "name" or "name[args]". */
public final class Calls {
    public final List<String> list = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> T of(Class<T> type) {
        // Every call returns null, so only methods returning void or an object type can be
        // recorded; a primitive return would fail on unboxing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Calls may arrive from other threads.
            synchronized (list) {
                list.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            }
            return null;
        });
    }
}
