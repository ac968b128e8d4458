/*
 * Bind answer with nothing beyond the inherited code and message.
 */
package com.talnora.invite.task.response;

public class FbBindResponse extends InviteResponse {
}
