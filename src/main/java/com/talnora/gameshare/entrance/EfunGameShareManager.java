/*
 * Public entry point that starts an asynchronous command to fetch a share list for one server,
 * activity and user. It passes the result to the caller's callback. Both public overloads
 * normalise their optional strings and then funnel into doGameShare. That method builds an
 * EfunGameShareCmd and attaches a completion callback before queuing the command on the shared
 * executor.
 */
package com.talnora.gameshare.entrance;

import android.app.Activity;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.gameshare.cmd.EfunGameShareCmd;
import com.talnora.gameshare.entity.EfunShareEntity;
import com.talnora.gameshare.iefun.MoreShareResponseCallback;

import java.util.List;

public class EfunGameShareManager {


	/**
	 * Overload without an invite code; it forwards "" in that slot.
	 */
	public static void openGameShare(Activity context,String url,String serverCode,String activityCode,
			String userid,String roleid,String roleLevel,MoreShareResponseCallback cb){
		// A roleid or roleLevel that EfunStringUtil.isEmpty reports as empty is replaced by "", so
		// the command never receives those values raw.
		doGameShare(context,url,serverCode,activityCode,userid, EfunStringUtil.isEmpty(roleid)?"":roleid,EfunStringUtil.isEmpty(roleLevel)?"":roleLevel,"", cb);
	}

	public static void openGameShare(Activity context,String url,String serverCode,String activityCode,
			String userid,String roleid,String roleLevel,String inviteCode,MoreShareResponseCallback cb){
		// The invite code gets the same empty-to-"" treatment as the role fields.
		doGameShare(context,url,serverCode,activityCode,userid, EfunStringUtil.isEmpty(roleid)?"":roleid,EfunStringUtil.isEmpty(roleLevel)?"":roleLevel,EfunStringUtil.isEmpty(inviteCode)?"":inviteCode, cb);
	}
	
	private static void doGameShare(Activity context,String url,String serverCode,String activityCode,
    		String userid,String roleid,String roleLevel,String inviteCode,final MoreShareResponseCallback cb){
		final EfunGameShareCmd gameShareCmd = new EfunGameShareCmd(context, url, serverCode, activityCode, userid, roleid, roleLevel);
		// Sets the command's message, the loading text "加載中...".
		gameShareCmd.setCommandMsg("加載中...");
		gameShareCmd.setInviteCode(inviteCode);
		// The callback must be set before execution, because asynExecute is what runs the command
		// and later invokes it.
		gameShareCmd.setCallback(new EfunCommandCallBack() {
         	@Override
         		public void cmdCallBack(EfunCommand command) {
				// Reads the list from the command object itself rather than from the callback's
				// argument, which is why gameShareCmd is final.
				List<EfunShareEntity> efunShareEntities= gameShareCmd.getShareEntities();
				// If the list is null or empty, cb is never called, so the caller gets no signal
				// for a failed or empty fetch.
				if(efunShareEntities!=null && !efunShareEntities.isEmpty()){
					cb.showShareView(context,efunShareEntities);
				}
         		}
         	});
         	EfunCommandExecute.getInstance().asynExecute(context, gameShareCmd);
	}
}
