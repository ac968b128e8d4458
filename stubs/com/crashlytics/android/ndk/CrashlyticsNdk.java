/*
 * Stand-in for Fabric's Crashlytics NDK kit (native crash reports): a kit with nothing to do here.
 */
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk extends Kit {
}
