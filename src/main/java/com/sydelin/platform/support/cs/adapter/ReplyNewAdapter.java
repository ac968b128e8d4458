/*
 * Feeds a list view with customer-service reply items, showing each item's question title and
 * formatted modified time in a row inflated from a named layout. Rows are recycled through a
 * ViewHolder kept in the row's tag. Tapping a row puts that item in a Bundle and adds a new
 * CsReplyDetailFragment to the hosting activity. Items only accumulate through appendDatas;
 * nothing here removes them.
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

public class ReplyNewAdapter extends BaseAdapter{

	/**
	 * The adapter owns this list: appendDatas adds the given items to it instead of keeping the
	 * caller's list, so positions run from 0 to size minus one.
	 */
	private ArrayList<CsReplyItemBean> csReplys = new ArrayList<CsReplyItemBean>();
	private Context context;
	public ReplyNewAdapter(Context context){
		this.context = context;
	}

	/**
	 * 公共刷新列表
	 * @param csReplys
	 */
	public void appendDatas(ArrayList<CsReplyItemBean> csReplys) {
		// New items go after existing ones, so appending the same items twice shows them twice; a
		// null argument makes addAll throw.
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
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no row to recycle, so a row is inflated and its two
		// text views are cached in a holder set as its tag; otherwise the cached holder is reused
		// and findViewById is skipped.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context)
					.inflate(EfunResourceUtil.findLayoutIdByName(context, "efun_pd_cs_reply_new_item"), null);
			holder.csReplyContent = (TextView) convertView.findViewById(AndroidScape.E_id.cs_reply_content);
			holder.csReplyTime = (TextView) convertView.findViewById(AndroidScape.E_id.cs_reply_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The listener is replaced on every bind, so a recycled row opens the item at its current
		// position, not the one it showed first.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openReplydetail(position);
			}
		});
		CsReplyItemBean csReply = csReplys.get(position);
		holder.csReplyContent.setText(csReply.getQuestionsTitle());

		holder.csReplyTime.setText(TimeFormatUtil.StringFormatDate2(csReply.getModifiedTime()));
		return convertView;
	}

	private void openReplydetail(int position) {

		CsReplyDetailFragment mCsReplyDetailsFragment = new CsReplyDetailFragment();
		Bundle bundle = new Bundle();
		// The item is stored under KEY_COLLECTION as a Serializable, which CsReplyItemBean
		// implements; the context given to the constructor must be a csFragmentActivity or the
		// cast below throws.
		bundle.putSerializable("KEY_COLLECTION", csReplys.get(position));
		mCsReplyDetailsFragment.setArguments(bundle);
		((csFragmentActivity) context).addFragment(mCsReplyDetailsFragment, "reply_detail");

	}
}
