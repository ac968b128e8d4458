/*
 * Gift-sending answer; only the inherited code and message are carried.
 */
package com.talnora.invite.task.response;

public class SendGiftResponse extends InviteResponse {
}
