/*
 * Keeps one process-wide initializer that turns metadata entries into startup component instances.
 * discoverComponents collects classes whose entry value equals the startup marker, then
 * createComponent builds each one after first building its declared dependencies, depth first.
 * Results are cached in components keyed by class, so a class already built is reused instead of
 * created again.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.y_2;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tracing.AdLogger;

/**
 * Discovers startup components and initializes them together with their dependencies.
 */

public final class AppInitializer {

    /**
     * Application context, so the long-lived singleton does not hold an Activity.
     */
    public final Context context;
    /**
     * Grows across calls and is never cleared, so a second discoverComponents call revisits
     * earlier classes, which then come from the cache.
     */
    public final HashSet discoveredClasses;
    /**
     * Maps each class to its created result, filled only after that component's create returns.
     */
    public final HashMap components;

    /**
     * Double-checked locking: volatile makes a fully built instance visible to threads that skip
     * the lock.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();

    public AppInitializer(@NonNull Context context) {
        this.context = context.getApplicationContext();
        this.discoveredClasses = new HashSet<>();
        this.components = new HashMap<>();
    }

    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        // The context of the first call wins; contexts passed later are ignored.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Discovers all metadata entries whose value matches the androidx_startup string and
     * initializes the matching components.
     */
    public final void discoverComponents(@Nullable Bundle metadata) {
        String startupMarker = context.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet classesToInitialize = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    // Entries whose value is not the marker, or is not a string, are skipped.
                    String value = metadata.getString(key, null);
                    if (startupMarker.equals(value)) {
                        Class clazz = Class.forName(key);
                        // Matching classes that do not implement StartupComponent are ignored
                        // without an error.
                        if (StartupComponent.class.isAssignableFrom(clazz)) {
                            discoveredClasses.add(clazz);
                        }
                    }
                }
                // now try to create an instance of each of the discovered classes
                for (Object clazz : discoveredClasses) {
                    createComponent((Class) clazz, classesToInitialize);
                }
            } catch (ClassNotFoundException exception) {
                // A listed class that cannot be loaded aborts discovery, with y_2 wrapping the
                // cause.
                throw new y_2(exception);
            }
        }

    }

    // Expects the component to have a no-argument constructor.
    @NonNull
    public final Object createComponent(
        @NonNull Class component,
        @NonNull HashSet inProgress
    ) {
        boolean tracing = AdLogger.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            // Cycle guard: the set holds classes whose dependencies are still being built. With A
            // depending on B and B on A, building A adds A, building B adds B, and B's request for
            // A throws here, which B and then A each wrap in y_2.
            if (inProgress.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }
            Object result;
            if (!components.containsKey(component)) {
                inProgress.add(component);
                try {
                    StartupComponent initializer = (StartupComponent) component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    // Recursively build the dependencies
                    if (!dependencies.isEmpty()) {
                        for (Class<?> clazz : (List<Class<?>>) dependencies) {
                            // Dependencies are built before create runs, so they are already in
                            // components when the initializer needs them.
                            if (!components.containsKey(clazz)) {
                                createComponent(
                                        (Class) clazz,
                                        inProgress
                                );
                            }
                        }
                    }
                    result = initializer.create(context);
                    inProgress.remove(component);
                    // The class leaves the in-progress set and is cached only after create
                    // succeeds.
                    components.put(component, result);
                } catch (Throwable exception) {
                    throw new y_2(exception);
                }
            } else {
                result = components.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }

}
