package com.meldelix.core;

/**
 * Receives a component's result; the game's Lua side gets the same code and message.
 */
public interface MeldelixCallBacker {
    /**
     * These codes reach the Lua side as numbers, so their values must not change.
     */
    int INIT_SUCCESS = 1;
    int INIT_FAIL = 2;
    int LOGIN_SUCCESS = 3;
    int LOGIN_FAIL = 4;
    int LOGIN_CANCEL = 5;
    int LOGOUT = 6;
    int CHARGE_SUCCESS = 7;
    int CHARGE_FAIL = 8;
    /** The platform has no exit pop-up of its own: the game shows its quit dialog. */
    int EXIT_NO_POP = 9;

    void finish(int callbackCode, String callbackMessage);
}
