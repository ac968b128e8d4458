/*
 * Feeds a list view with older customer-service reply items. Each row shows the question title, a
 * formatted modified time and a coarse age label chosen from string resources. Rows are recycled
 * through a ViewHolder kept in the row's tag. Tapping a row puts that item in a Bundle and adds a
 * new CsReplyDetailFragment to the hosting activity. Items only accumulate through appendDatas.
 */
package com.sydelin.platform.support.cs.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.AndroidScape;
import com.sydelin.platform.support.cs.bean.CsReplyItemBean;
import com.sydelin.platform.support.cs.csFragmentActivity;
import com.sydelin.platform.support.cs.fragment.CsReplyDetailFragment;
import com.sydelin.platform.utils.TimeFormatUtil;

import java.util.ArrayList;

public class ReplyOldAdapter extends BaseAdapter{

	/**
	 * Items appended through appendDatas keep their order, duplicates included, and nothing here
	 * removes them.
	 */
	private ArrayList<CsReplyItemBean> csReplys = new ArrayList<CsReplyItemBean>();
	private Context context;
	public ReplyOldAdapter(Context context){
		this.context = context;
	}

	/**
	 * 公共刷新列表
	 * @param csReplys
	 */
	public void appendDatas(ArrayList<CsReplyItemBean> csReplys) {
		this.csReplys.addAll(csReplys);
		notifyDataSetChanged();
	}

	/**
	 * 公共刷新列表
	 */
	public void refresh() {
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return csReplys.size();
	}

	@Override
	public Object getItem(int position) {
		return csReplys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder {
		private TextView csReplyContent;
		private TextView csReplyTime;
		/**
		 * Shows the formatted date, while csReplyTime shows the age label.
		 */
		private TextView csReplyItemTime;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// With no row to recycle, a row is inflated and its three text views are cached in a
		// holder set as its tag; otherwise findViewById is skipped.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context)
					.inflate(EfunResourceUtil.findLayoutIdByName(context, "efun_pd_cs_reply_history_item"), null);
			holder.csReplyContent = (TextView) convertView.findViewById(AndroidScape.E_id.cs_reply_old_content);
			holder.csReplyTime = (TextView) convertView.findViewById(AndroidScape.E_id.cs_reply_old_time);
			holder.csReplyItemTime = (TextView) convertView.findViewById(AndroidScape.E_id.cs_reply_history_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The listener is rebound on every call, so a recycled row opens the item at its current
		// position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openReplydetail(position);
			}
		});
		CsReplyItemBean csReply = csReplys.get(position);
		holder.csReplyContent.setText(csReply.getQuestionsTitle());
		holder.csReplyItemTime.setText(TimeFormatUtil.StringFormatDate3(csReply.getModifiedTime()));

		// The age is taken from the modified time converted to epoch milliseconds; when the
		// conversion gives 0, the label is not set in this call.
		long time = TimeFormatUtil.StringFormatLong2(csReply.getModifiedTime());
		long timeCha = System.currentTimeMillis() - time;
		if (time != 0) {
			// The 1000L factor keeps the arithmetic in long, since 90 days is 7,776,000,000 ms,
			// past the int range. Bounds are strict: 20 days is 1,728,000,000 ms, above 15 days
			// (1,296,000,000) and below 30 days (2,592,000,000), so the half-month text is used.
			// Ages up to 15 days, of 90 days or more, or exactly 30 or 60 days go to the last
			// branch.
			if (timeCha > 1000L * 60 * 60 * 24 * 15 && timeCha < 1000L * 60 * 60 * 24 * 30) {
				holder.csReplyTime.setText(EfunResourceUtil.findStringByName(context, "efun_pd_reply_time_tips_half_month"));
			}else if(timeCha > 1000L * 60 * 60 * 24 * 30 && timeCha < 1000L * 60 * 60 * 24 * 60){
				holder.csReplyTime.setText(EfunResourceUtil.findStringByName(context, "efun_pd_reply_time_tips_one_month"));
			}else if(timeCha > 1000L * 60 * 60 * 24 * 60 && timeCha < 1000L * 60 * 60 * 24 * 90){
				holder.csReplyTime.setText(EfunResourceUtil.findStringByName(context, "efun_pd_reply_time_tips_two_month"));
			}else{
				holder.csReplyTime.setText(EfunResourceUtil.findStringByName(context, "efun_pd_reply_time_tips_long"));
			}
		}

		return convertView;
	}

	private void openReplydetail(int position) {

		CsReplyDetailFragment mCsReplyDetailsFragment = new CsReplyDetailFragment();
		Bundle bundle = new Bundle();
		// The item travels under KEY_COLLECTION as a Serializable; the constructor's context must
		// be a csFragmentActivity or the cast below throws.
		bundle.putSerializable("KEY_COLLECTION", csReplys.get(position));
		mCsReplyDetailsFragment.setArguments(bundle);
		((csFragmentActivity) context).addFragment(mCsReplyDetailsFragment, "reply_detail");

	}
}
