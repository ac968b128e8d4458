/*
 * Observer whose update ignores both the Observable and its argument, so notifications have no
 * effect.
 */
package com.sydelin.platform.support.callback;

import java.util.Observable;
import java.util.Observer;

public class StatusObserver implements Observer {
    @Override
    public void update(Observable o, Object arg) {

    }
}
