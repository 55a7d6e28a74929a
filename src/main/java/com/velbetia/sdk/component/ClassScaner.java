package com.velbetia.sdk.component;

import android.content.Context;

import dalvik.system.DexFile;
import dalvik.system.PathClassLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class ClassScaner {

    /**
     * Returns each class in the app package file whose name contains packageName anywhere and that
     * carries annotationClass. Any exception ends the scan and returns what was found so far.
     */
    public static List<Class> scan(Context context, String packageName,
            Class annotationClass) {
        List<Class> list = new ArrayList<Class>();
        DexFile lDexFile = null;
        try {
            // Get the current package path class loading
            PathClassLoader pathClassLoader = (PathClassLoader) Thread
                    .currentThread().getContextClassLoader();
            // Enumeration for all the class name
            lDexFile = new DexFile(
                    context.getPackageResourcePath());
            Enumeration<String> lEntries = lDexFile.entries();

            while (lEntries.hasMoreElements()) {
                // Get the class name for each class
                String className = lEntries.nextElement();
                // Here you can set the package name to do the traversal area
                if (className.contains(packageName)) {
                    // For the traversal, to match the class
                                Class classOnClassPath = Class.forName(className, true,
                                        pathClassLoader);
                    
                    // Loading with initialize set to true has already run static initializers,
                    // annotated or not. getAnnotation sees only runtime-retained annotations, as
                    // Nativeor is.
                    if ( classOnClassPath.getAnnotation(annotationClass) != null) {
                        // If the match is added to your own container for future use
                       list.add(classOnClassPath);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (lDexFile != null) {
                    lDexFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return list;
    }
}
