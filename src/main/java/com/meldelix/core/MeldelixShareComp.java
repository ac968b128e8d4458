package com.meldelix.core;

import java.util.HashMap;

/**
 * Share component; the base shares nothing.
 */
public class MeldelixShareComp extends MeldelixComponent {
    public MeldelixShareComp() {
        compType = "share";
    }

    /**
     * The base ignores shareInfo; sharing happens only in subclasses.
     */
    public void share(HashMap<String, String> shareInfo) {
    }
}
