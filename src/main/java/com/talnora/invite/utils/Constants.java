package com.talnora.invite.utils;

/**
 * invite module constants
 */
public class Constants {

	/** invite module config file name */
	public static final String EFUN_INVITE_FILE = "efun.invite";


	/** invite db language key, language key */
	public static final String EFUN_INVITE_DB_KEY_LANGUAGE = "language_key";


	/** invite db local invite list key */
	public static final String EFUN_INVITE_DB_KEY_LOCAL_INVITE_LIST_KEY = "efun_invite_key_local_invite_list";

	/** invite db local friend list key , facebook friend list key*/
	public static final String EFUN_INVITE_DB_KEY_LOCAL_FRIEND_LIST_KEY = "efun_invite_key_local_friend_list";

	/** invite service protocol params key , userid */
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_UID = "userid";
	
	/** invite service protocol params key , language*/
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_LANGUAGE = "language";

	/** invite service protocol params key , timestamp 时间戳 */
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_TIMESTAMP = "timestamp";

	/** invite service protocol params key , gamecode */
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_GAMECODE = "gameCode";

	/** invite service protocol params key , version */
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_VERSION = "version";

	/** invite service protocol params key , packagename */
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_PACKAGENAME = "packageName";

	/** invite service protocol params key , appplateform */
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_APPPLATEFORM = "appPlatform";

	/** invite service protocol params key , apps */
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_APPS = "apps";

	/** invite service protocol params key , versions */
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_VERSIONS = "versions";

	/** invite service protocol params key , uniquecode */
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_UNIQUECODE = "uniqueCode";

	/** invite service protocol params key , thirdplate */
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_THIRDPLATE = "thirdPlate";

	/** invite service protocol params key , thirdid */
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_THIRDID = "thirdid";

	/** invite service protocol params key , signature */
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_SIGNATURE = "signature";

	/** invite service protocol params key , activitycode */
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_ACTIVITYCODE = "activityCode";

	/** invite service protocol params submitinvite , roleid */
	public static final String EFUN_INVITE_CMD_PARAMS_SUBMITINVITE_KEY_ROLEID = "roleid";

	/** invite service protocol params submitinvite , servercode */
	public static final String EFUN_INVITE_CMD_PARAMS_SUBMITINVITE_KEY_SERVERCODE = "serverCode";

	/** invite service protocol params submitinvite , friendfbids */
	public static final String EFUN_INVITE_CMD_PARAMS_SUBMITINVITE_KEY_FRIENDFBIDS = "friendfbids";

	/** invite service protocol params getgiftlist , servercode */
	public static final String EFUN_INVITE_CMD_PARAMS_GETGIFTLIST_KEY_SERVERCODE = "serverCode";

	/** invite service protocol params getgiftlist , roleid */
	public static final String EFUN_INVITE_CMD_PARAMS_GETGIFTLIST_KEY_ROLEID = "roleid";

	/** invite service protocol params submitinvite , invitetype */
	public static final String EFUN_INVITE_CMD_PARAMS_SUBMITINVITE_KEY_INVITETYPE = "inviteType";

	/** invite service protocol params submitinvite , invitefbid 邀请人的fbid*/
	public static final String EFUN_INVITE_CMD_PARAMS_SUBMITINVITE_KEY_INVITEFBID = "invitefbid";

	/** invite service protocol params claimgift , roleid */
	public static final String EFUN_INVITE_CMD_PARAMS_CLAIMGIFT_KEY_ROLEID = "roleid";

	/** invite service protocol params claimgift , servercode */
	public static final String EFUN_INVITE_CMD_PARAMS_CLAIMGIFT_KEY_SERVERCODE = "serverCode";

	/** invite service protocol params claimgift ,invitation type */
	public static final String EFUN_INVITE_CMD_PARAMS_CLAIMGIFT_KEY_INVITETATIONTYPE = "invitationType";

	/** invite service protocol params claimgift , invite id */
	public static final String EFUN_INVITE_CMD_PARAMS_CLAIMGIFT_KEY_INVITEID = "inviteid";

	/** invite service protocol params claimgift , friend id */
	public static final String EFUN_INVITE_CMD_PARAMS_CLAIMGIFT_KEY_FRIENDID="friendid";
	/** invite service protocol params claimgift , issereal */
	public static final String EFUN_INVITE_ISSERIAL_CLAIMGIFT_KEY_FRIENDID="isSerial";

	/** invite service protocol params claimgift , invite type */
	public static final String EFUN_INVITE_CMD_PARAMS_CLAIMGIFT_KEY_INVITETYPE = "inviteType";

	/** invite service protocol params claimgift , rewardcode */
	public static final String EFUN_INVITE_CMD_PARAMS_CLAIMGIFT_KEY_REWARDCODE = "rewardCode";

	/** invite service protocol params sendgift , inviteuserid */
	public static final String EFUN_INVITE_CMD_PARAMS_SENDGIFT_KEY_INVITEUSERID = "inviteUserId";

	/** invite service protocol params sendgift , inviteserverCode */
	public static final String EFUN_INVITE_CMD_PARAMS_SENDGIFT_KEY_INVITESERVERCODE = "inviteServerCode";

	/** invite service protocol params sendgift , inviteRoleId */
	public static final String EFUN_INVITE_CMD_PARAMS_SENDGIFT_KEY_INVITEROLEID = "inviteRoleId";

	/** invite service protocol params sendgift , inviteRoleName */
	public static final String EFUN_INVITE_CMD_PARAMS_SENDGIFT_KEY_INVITEROLENAME = "inviteRoleName";

	/** invite service protocol params sendgift , inviteId */
	public static final String EFUN_INVITE_CMD_PARAMS_SENDGIFT_KEY_INVITEFBID = "inviteId";

	/** invite service protocol params sendgift , friendid */
	public static final String EFUN_INVITE_CMD_PARAMS_SENDGIFT_KEY_TOFRIENDFBID="friendid";

	/** invite service protocol params sendgift , friendserverCode */
	public static final String EFUN_INVITE_CMD_PARAMS_SENDGIFT_KEY_TOFRIENDSERVERCODE = "friendServerCode";

	/** invite service protocol params sendgift , friendUserId */
	public static final String EFUN_INVITE_CMD_PARAMS_SENDGIFT_KEY_TOFRIENDUSERID = "friendUserId";

	/** invite service protocol params sendgift , friendRoleId */
	public static final String EFUN_INVITE_CMD_PARAMS_SENDGIFT_KEY_TOFRIENDROLEID = "friendRoleId";

	/** invite service protocol params submitfriendcmd , friendids */
	public static final String EFUN_INVITE_CMD_PARAMS_SUBMITFRIENDCMD_KEY_FRIENDIDS="friendids";

	/** invite service protocol params getleaderboard , rankingtype */
	public static final String EFUN_INVITE_CMD_PARAMS_GETLEADERBOARD_KEY_RANKINGTYPE = "ranKingType";

	/** invite service protocol params getgiftlist , invitefbid 邀请人的fbid*/
	public static final String EFUN_INVITE_CMD_PARAMS_GETGIFTLIST_KEY_INVITEFBID = "invitefbid";

	/** invite service protocol params checkquery roleid , query rolieId*/
	public static final String EFUN_INVITE_CMD_ISQUERYROLEID_KEY_INVITEID = "isQueryRoleId";

	/** invite service protocol params key , page 第几页 */
	public static final String EFUN_INVITE_CMD_PARAMS_BASECMD_KEY_PAGE = "page";
}
