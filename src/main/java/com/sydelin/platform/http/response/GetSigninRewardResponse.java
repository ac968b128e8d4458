package com.sydelin.platform.http.response;

/** The reward granted, as for a gift (see GetGiftRewardResponse). */
public class GetSigninRewardResponse extends GetGiftRewardResponse {
}
