package com.quatanix;

import android.app.Application;

import kotlin.Unit;
import unnamed.AppEvent;
import unnamed.AppGlobals;
import unnamed.ContextRegistrar;
import unnamed.LambdaDispatcher;

/**
 * The app's Application: starts the DI container with the app's modules and its own context.
 */
public final class DtApplication extends Application implements androidx.work.Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobals container = new AppGlobals().modules(
                new LambdaDispatcher(1),
                new LambdaDispatcher(2),
                new LambdaDispatcher(6),
                new LambdaDispatcher(7),
                new LambdaDispatcher(10),
                new LambdaDispatcher(14));
        // Declares this Application (also as Context) and starts the container as the app's own.
        new ContextRegistrar(this, 1).invoke(container);
    }

    /** WorkManager starts on first use with its default setup (the app's token jobs). */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }

    /** Passes event on to the app's receivers as an app-wide broadcast. */
    public static Unit handleEvent(DtApplication app, AppEvent event) {
        event.action.dispatch(app, event.value);
        return Unit.INSTANCE;
    }
}
