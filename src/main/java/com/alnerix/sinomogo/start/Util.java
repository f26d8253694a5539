/*
 * A global debug switch plus an info logger tagged with a class name.
 */
package com.alnerix.sinomogo.start;

import android.util.Log;

/**
 * 主要存放工具方法
 */
public final class Util {

    public static boolean debug=true;
    
    /**
     * 打印日志信息
     */
    public static void logInfo(  final Object obj,  final String info) {
        if(debug){
            // A Class argument is used as the tag itself, so static callers can pass X.class.
            Log.i((obj instanceof Class ? (Class<?>) obj : obj.getClass()).getName(), info);
        }
        
    }
}
