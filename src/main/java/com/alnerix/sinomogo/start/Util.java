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
            // Tag is obj's class name, so a Class argument logs as java.lang.Class.
            Log.i(obj.getClass().getName(), info);
        }
        
    }
}
