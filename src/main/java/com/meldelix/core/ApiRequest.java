/*
 * Sends one form-encoded POST to a game-server API on a background thread and turns the outcome
 * into RequestCallback calls. The constructor encodes the parameters, shows the progress dialog if
 * asked and builds a Listener that hides it again. request() runs the HTTP call, parses the reply
 * into an ApiResponse and signals the handler with a code. The Listener and showRetryDialog are
 * package-visible and are reached from the handler and the dialog's click listeners.
 */
package com.meldelix.core;

import android.app.AlertDialog;
import android.os.Handler;

import com.meldelix.android.R;
import com.meldelix.model.ApiResponse;
import com.meldelix.utils.NetUtils;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;

/**
 * One POST to the game server, made off the UI thread and answered on it (LoginHandler): a JSON
 * reply goes to the callback by its result (1 = success), an unreadable one fails, and no reply
 * asks the player to retry or leave the game.
 */
class ApiRequest {

    interface Listener {
        void onSuccess();

        void onFailure();
    }

    final Meldelix game;
    private final String api;
    /**
     * Holds the encoded body, e.g. {a=1, b=x y} becomes "a=1&b=x+y"; the order follows the map's
     * iteration.
     */
    private final StringBuilder form = new StringBuilder();
    /**
     * Written by the worker thread before it signals the handler, and read by the Listener's
     * onSuccess.
     */
    private ApiResponse response;
    private final Handler handler = new LoginHandler(this);

    final Listener listener;

    ApiRequest(Meldelix game, String api, Map<String, String> params, final RequestCallback cb, final boolean showProgress) {
        this.game = game;
        this.api = api;
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // An '&' goes before every pair but the first; String.valueOf turns a null value
                // into the text "null" instead of failing.
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported by the platform, so this exception is not expected here.
            throw new IllegalStateException(e);
        }
        if (showProgress) {
            game.mstPd.showProgress();
        }
        listener = new Listener() {
            @Override
            public void onSuccess() {
                if (showProgress) {
                    ApiRequest.this.game.mstPd.hideProgress();
                }
                // Any parsed reply whose result is not 1 goes to onError with the full response,
                // so the server's message reaches the callback.
                if (response.getResult() == 1) {
                    cb.onSuccess(response);
                } else {
                    cb.onError(response);
                }
            }

            @Override
            public void onFailure() {
                if (showProgress) {
                    ApiRequest.this.game.mstPd.hideProgress();
                }
                cb.onFail();
            }
        };
    }

    void request() {
        new Thread() {
            @Override
            public void run() {
                // The network call blocks, which is why it runs on a new thread instead of the
                // caller's.
                String reply = NetUtils.httpRequest(api, "POST", form.toString());
                try {
                    response = new ApiResponse(reply);
                    // Message 0 means a reply that parsed as JSON.
                    handler.sendEmptyMessage(0);
                } catch (JSONException e) {
                    // An unreadable reply sends 1, and an empty one, meaning no answer at all,
                    // sends 2.
                    handler.sendEmptyMessage(reply.length() == 0 ? 2 : 1);
                }
            }
        }.start();
    }

    /**
     * Needs game.gameAct, because the dialog is built on the game activity; it cannot be
     * cancelled, so the player must choose one of its two buttons.
     */
    void showRetryDialog() {
        new AlertDialog.Builder(game.gameAct).setMessage(R.string.mst_network_busy).setCancelable(false)
                .setPositiveButton(R.string.mst_next_request, new RetryClickListener(this))
                .setNegativeButton(R.string.mst_exit_game, new ExitClickListener(this)).show();
    }
}
