// Stand-in for FirebaseApp: the default app of the running application; get(type) hands out one
// instance per component class, built with the application context.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp instance;
    public final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** A new application (a new Robolectric test) gets a new default app. */
    public static synchronized FirebaseApp getInstance() {
        Context application;
        try {
            application = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
        }
        // The default app is created on demand for the current application here, whereas
        // Firebase's getInstance throws unless that app was initialized.
        if (instance == null || instance.context != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
