/*
 * Backs a list or grid of share buttons, turning each EfunShareEntity into an ImageView whose icon
 * and click action follow its share code. A click passes the entity's share text, joined with its
 * statistical URL, to EfunGameShareImpl for a LINE, WeChat or SMS share.
 */
package com.talnora.gameshare.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.gameshare.entity.EfunShareEntity;
import com.talnora.gameshare.impl.EfunGameShareImpl;

import java.util.List;

public class EfunGameShareAdapter extends BaseAdapter {

	private Context context;
	private List<EfunShareEntity> efunShareEntities;
	private EfunGameShareImpl impl;
	/**
	 * Cell height in pixels, applied through AbsListView.LayoutParams; the width always matches
	 * the parent.
	 */
	private int height;

	public EfunGameShareAdapter(Context context,
			List<EfunShareEntity> efunShareEntities, int height) {
		this.context = context;
		this.efunShareEntities = efunShareEntities;
		this.height = height;
		impl = new EfunGameShareImpl();
	}

	@Override
	public int getCount() {
		return efunShareEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return efunShareEntities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Recycled views are reused as they are, so the icon and click listener below must be set
		// on every call, not only when a view is created.
		if (convertView == null) {
			// 实例化一个ImageView组件，用于显示
			convertView = new ImageView(context);
			((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// 宽度占满，高度为传入的单元格高度
			AbsListView.LayoutParams param = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, height);
			// 将LayoutParams对象设置给图片
			convertView.setLayoutParams(param);
		}
		final EfunShareEntity efunShareEntity = efunShareEntities.get(position);
		// The shared text is the message followed directly by the URL with no separator; for
		// example "Join" and "u1" give "Joinu1".
		final String shareMessage = efunShareEntity.getShareContext();
		final String shareUrl = efunShareEntity.getStatisticalUrl();
		if ("line".equals(efunShareEntity.getShareCode())) {
			EfunLogUtil.logD("line");
			((ImageView) convertView)
					.setImageResource(EfunResourceUtil.findDrawableIdByName(
							context, "efun_game_share_line_icon"));
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					impl.shareLine(context, shareMessage + shareUrl);
				}
			});
		} else if ("wechat".equals(efunShareEntity.getShareCode())) {
			EfunLogUtil.logD("wechat");
			((ImageView) convertView)
					.setImageResource(EfunResourceUtil.findDrawableIdByName(
							context, "efun_game_share_wei_icon"));
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The context is cast to Activity here, so an adapter built with a
					// non-Activity context throws ClassCastException when this button is clicked.
					impl.shareWX(((Activity) context), shareMessage + shareUrl, true);
				}
			});
		} else if ("sms".equals(efunShareEntity.getShareCode())) {
			EfunLogUtil.logD("sms");
			((ImageView) convertView)
					.setImageResource(EfunResourceUtil.findDrawableIdByName(
							context, "efun_game_share_sms_icon"));
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					impl.shareSMS(context, shareMessage + shareUrl);
				}
			});
		} else {
			(((ImageView) convertView)).setImageResource(EfunResourceUtil.findDrawableIdByName(context, "efun_game_share_sms_icon"));
			convertView.setOnClickListener(null);
		}
		return convertView;
	}

}
