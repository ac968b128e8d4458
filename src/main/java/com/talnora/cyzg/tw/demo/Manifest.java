package com.talnora.cyzg.tw.demo;

public final class Manifest {
    public static final class permission {
        /**
         * The permission string names the com.talnora.cyzg.tw package, not this demo package, so both
         * Manifest classes hold the same value.
         */
        public static final String C2D_MESSAGE="com.talnora.cyzg.tw.permission.C2D_MESSAGE";
    }
}
