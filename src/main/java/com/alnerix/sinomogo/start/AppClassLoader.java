/*
 * A dex class loader that loads classes from a stored dex path but sends every resource lookup to
 * a wrapped class loader. setPath stores the dex path, optimized directory and library path in
 * static fields, so it must run before getInstance, which reads the stored dex path and directory.
 * The library path given to getInstance is used instead of the stored one.
 */
package com.alnerix.sinomogo.start;

import dalvik.system.DexClassLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

/**
 * 自定义类加载器，资源查找委托给原类加载器
 */
public final class AppClassLoader extends DexClassLoader {
    /**
     * Receives all resource lookups; its parent, not the loader itself, serves as the
     * class-loading parent.
     */
    private final ClassLoader classLoader;
    private static String dexPath = null;
    private static String optimizedDirectory = null;
    private static String libraryPath = null;

    private AppClassLoader(final String dexPath, final String optimizedDirectory, final String libraryPath,
            final  ClassLoader classLoader) {
        // Classes are looked up in classLoader's parent and then in the dex path, never in
        // classLoader itself; a null classLoader throws here.
        super(dexPath, optimizedDirectory, libraryPath, classLoader.getParent());
        Util.logInfo(this.getClass(),"libraryPath:"+libraryPath);
        this.classLoader = classLoader;
    }

    public static AppClassLoader getInstance(  final ClassLoader classLoader,String libraryPath) {
        // If setPath has not run yet, the dex path and optimized directory are null.
        return new AppClassLoader(dexPath, optimizedDirectory, libraryPath, classLoader);
    }

    static void setPath(final String dexPath, final String optimizedDirectory, final String libraryPath) {
        Util.logInfo(AppClassLoader.class,"dexPath:"+dexPath);
        AppClassLoader.dexPath = dexPath;

        Util.logInfo(AppClassLoader.class,"optimizedDirectory:"+optimizedDirectory);
        AppClassLoader.optimizedDirectory = optimizedDirectory;

        Util.logInfo(AppClassLoader.class,"libraryPath:"+libraryPath);
        AppClassLoader.libraryPath = libraryPath;
    }

   

    @Override
    public URL getResource(  final String resName) {
        // Resources come from the wrapped loader, not from the dex path.
        return classLoader.getResource(resName);
    }

    @Override
    public InputStream getResourceAsStream(final String resName) {
        return classLoader.getResourceAsStream(resName);
    }

    @Override
    public Enumeration<URL> getResources(  final String resName)  throws IOException {
        return classLoader.getResources(resName);
    }

}
