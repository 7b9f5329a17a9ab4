package com.quatanix.app;

/**
 * Stands in for the app's native loader, which registered the native methods of the class whose
 * number it was given. That library is not part of the project, so there is nothing to load.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    /** Stands in for the native loader: it has nothing to load, so it does nothing. */
    public static void classesInit0(int classId) {
    }
}
