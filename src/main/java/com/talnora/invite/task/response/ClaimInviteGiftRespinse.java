/*
 * Invite-reward claim answer carrying only the inherited code and message.
 */
package com.talnora.invite.task.response;

public class ClaimInviteGiftRespinse extends InviteResponse {
}
