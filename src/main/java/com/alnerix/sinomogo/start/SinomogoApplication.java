/*
 * Application subclass that loads two native libraries in onCreate and records in a static flag
 * that its base context was attached.
 */
package com.alnerix.sinomogo.start;

import android.app.Application;
import android.content.Context;

/**
 * 启动时加载本地库的 Application
 */
public class SinomogoApplication extends Application {

    
    private static boolean baseContextAttached = false;

    @Override
    public void onCreate() {
        // Any load failure, including UnsatisfiedLinkError, is printed and ignored, so onCreate
        // still finishes.
        try {
            System.loadLibrary( "megjb");
            System.loadLibrary( "sinomogo");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Util.logInfo(this, "onCreate-->");

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SinomogoApplication.baseContextAttached = true;
    }

   

   
   
}
