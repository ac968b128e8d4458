/*
 * Dialog button handler that exits the game through the request flow's game object, whichever
 * button index is passed.
 */
package com.meldelix.core;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

    final ApiRequest flow;

    ExitClickListener(ApiRequest flow) {
        this.flow = flow;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        flow.game.exitGame();
    }
}
