/*
 * Shares text through LINE by opening its message URL with ACTION_VIEW, with the message appended
 * to the query as is.
 */
package com.talnora.gameshare.platform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class EfunShareLine {
	public void startShareLine(Context activity,String shareMessage){
        Intent it = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://line.naver.jp/R/msg/text/?"+shareMessage));
        activity.startActivity(it);
	}
}
