/*
 * Wraps the Facebook proxy held by FBControls for three calls: reading the user's friends, reading
 * invitable friends, and sending invites. Each method turns the proxy's results into
 * FacebookFriend entries, appends them to a list supplied by the caller, and reports that list
 * through the FriendService and FriendDao listeners. The proxy must be set on FBControls before
 * any call. The context passed in must be an Activity, because it is cast before being handed to
 * the proxy.
 */
package com.talnora.invite.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.beans.InviteConfigBean;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.invite.dao.FriendDao;
import com.talnora.invite.entity.FacebookFriend;
import com.talnora.invite.service.FriendService;
import com.facebook.efun.EfunFacebookProxy;
import com.facebook.efun.InviteFriend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * facebook工具类
 * </p>
 */
public class FBUtils {
    public static String TAG = "FBUtils";
    static String fbid = "";

    /**
     * find my facebook all friends .
     * 
     * @param context
     *            current activity
     * @param friends
     *            all facebook friends
     * @param listener
     *            facebook service listener
     */
    public static void findFacebookFriends(final Context context, final List<FacebookFriend> friends,
            final FriendService.FBServiceListener listener, final FriendDao.FBFriendDaoListener daoListener) {
        // Entries are appended, so a list that already holds friends keeps them. The DAO listener
        // is notified before the service listener, and either may be null.
        FBControls.instance().getEfunFacebookProxy().requestMyFriends((Activity) context,new EfunFacebookProxy.EfunFbMyFriendsCallBack() {
            @Override
            public void onSuccess(JSONArray objects,JSONObject graphObject) {
                try {
                    // Friends are read from the data array of graphObject; the objects array is
                    // not used. New entries are marked neither invitable nor selected, and a
                    // missing id or name becomes an empty string through optString.
                    JSONArray array=graphObject.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        FacebookFriend friend = new FacebookFriend();
                        JSONObject user = array.getJSONObject(i);
                        String id = user.optString("id");
                        String name = user.optString("name");
                        friend.setFbid(id);
                        friend.setInvitable(false);
                        friend.setName(name);
                        friend.setSelected(false);
                        friends.add(friend);
                    }
                    if (daoListener != null) {
                        daoListener.onComplete(friends);
                    }
                    if(listener != null) {
                        listener.onComplete(friends);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                Log.i("mjs", "objects:");
                Log.i("mjs", "graphObject:");
                if (daoListener != null) {
                    daoListener.onComplete(friends);
                }
                if(listener != null) {
                    listener.onComplete(friends);
                }
            }
        });
    }

    /**
     * find my facebook invite friends .
     * 
     * @param context
     *            current activity
     * @param friends
     *            all facebook friends
     * @param listener
     *            facebook service listener
     */
    public static void findFacebookInvitableFriends(final Context context, final List<FacebookFriend> friends,
            final FriendService.FBServiceListener listener, final FriendDao.FBFriendDaoListener daoListener) {
        // Asks for up to 500 invitable friends, each with its name and a picture 300 wide.
        Bundle params = new Bundle();
        params.putString("limit", "500");
        params.putString("fields", "name,picture.width(300)");
        FBControls.instance().getEfunFacebookProxy().requestInviteFriends((Activity) context,params,new EfunFacebookProxy.EfunFbGetInviteFriendsCallBack() {
            @Override
            public void onError() {
                if (daoListener != null) {
                    daoListener.onComplete(friends);
                }
                if(listener != null)
                    listener.onComplete(friends);
            }

            @Override
            public void onSuccess(JSONObject graphObject, List<InviteFriend> inviteFriends) {
                for (int i = 0; i < inviteFriends.size(); i++) {
                    FacebookFriend ff = new FacebookFriend();
                    // The proxy's id is stored as the invite code, not as the fbid. inviteFriends
                    // later sends this code back as the invite target.
                    ff.setInvitecode(inviteFriends.get(i).getId());
                    ff.setName(inviteFriends.get(i).getName());
                    ff.setImageuri(inviteFriends.get(i).getInviteFriendPicture().getUrl());
                    inviteFriends.get(i).getInviteFriendPicture().getUrl();
                    ff.setSelected(false);
                    friends.add(ff);
                }
                if (daoListener != null) {
                    daoListener.onComplete(friends);
                }



                // Logs every entry in the list, including any the caller passed in.
                for (int i = 0; i < friends.size(); i++)
                    Log.i("mjs", "fb:" + friends.get(i).getFbid() + ",name:" + friends.get(i).getName());


                if(listener != null)
                    listener.onComplete(friends);
            }
        });

    }

    private static InviteConfigBean bean;

    private static String inviteContent;

    /**
     * inviteFriends.
     * 
     * @param context
     *            current activity
     * @param listener
     *            invite friends listener callback
     * @param inviteList
     *            friends to invite
     */
    public static void inviteFriends(final Context context, final FriendService.FBServiceListener listener, final List<FacebookFriend> inviteList) {
        // Only the invite code of each selected friend is copied into the request.
        List<InviteFriend> ifs = new ArrayList<InviteFriend>();
        for (int i = 0; i < inviteList.size(); i++) {
            InviteFriend inviteFriend = new InviteFriend();
            inviteFriend.setId(inviteList.get(i).getInvitecode());
            ifs.add(inviteFriend);
        }

        // inviteContent is static, so when no config bean is found the text from an earlier call
        // is kept. The string resource is used only while the text is still empty.
        bean = EfunDynamicUrl.getInviteConfigBean(context);
        if(bean!=null){
            inviteContent = bean.getFbInviteContent();
        }
        if(TextUtils.isEmpty(inviteContent)) {
            inviteContent =EfunResourceUtil.findStringByName(context, "efun_invite_invite_description");
        }

        FBControls.instance().getEfunFacebookProxy().inviteFriends((Activity)context,ifs,inviteContent,new EfunFacebookProxy.EfunFbInviteFriendsCallBack() {
            @Override
            public void onError(String message) {
                Log.d(TAG, "onError :");
                listener.onComplete("invite unknow error!");
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel :");
                listener.onComplete("invite unknow error!");
            }

            @Override
            public void onSuccess(String requestId, List<String> arg1) {
                Log.i(TAG, "inviteFriends :" + requestId);
                Log.i(TAG, "inviteFriends :" + arg1 + "arg1:" + arg1.size());
                for(int j=0 ;j <arg1.size(); j++) {
                    FacebookFriend facebookFriend=new FacebookFriend();
                    facebookFriend.setFbid(arg1.get(j));
                    inviteList.add(facebookFriend);

                }
                listener.onComplete(inviteList);
            }
        });
    }
}
