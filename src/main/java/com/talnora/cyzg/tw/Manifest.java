/*
 * Holds this package's message permission name as a string constant for other code to reference.
 */
package com.talnora.cyzg.tw;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.talnora.cyzg.tw.permission.C2D_MESSAGE";
    }
}
