/*
 * Crash component; it only sets the type "crash" and adds no behavior.
 */
package com.meldelix.core;

/**
 * Crash-reporting component.
 */
public class MeldelixCrashComp extends MeldelixComponent {
    public MeldelixCrashComp() {
        compType = "crash";
    }
}
