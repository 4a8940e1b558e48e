/*
 * Holds one shared static string constant, reachable as Constants.name.
 */
package com.chen.concise.http.config;

public class Constants {
    static public final String name = "";
}
