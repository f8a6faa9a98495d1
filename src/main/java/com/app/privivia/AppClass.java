/*
 * Keeps a static reference to the Application context, set in onCreate; getAppContext throws if it
 * is read before that assignment.
 */
package com.app.privivia;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import kotlin.jvm.internal.Intrinsics;

public final class AppClass extends MultiDexApplication {
    public static Context appContext;
    public static final Context getAppContext() {
        if (appContext != null) {
            return appContext;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
