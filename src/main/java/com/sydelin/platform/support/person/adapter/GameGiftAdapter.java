/*
 * Binds gift items to list rows and reports claim clicks back to its owner. Rows are inflated from
 * a layout found by name, and their four text views are cached in a ViewHolder stored as the row's
 * tag so recycled rows skip the lookups. appendGifts adds items and refresh replaces them, both
 * ending in notifyDataSetChanged. Each row's claim button is styled and enabled from the item's
 * claimed flag, and a click on an unclaimed one passes the row position to the giftGetNowOnClick
 * given to the constructor.
 */
package com.sydelin.platform.support.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.AndroidScape;
import com.sydelin.platform.support.person.bean.GiftItemBean;

import java.util.ArrayList;

public class GameGiftAdapter extends BaseAdapter {
    private Context context;
    private giftGetNowOnClick mGetNowOnClick;
    /**
     * The adapter's own list; addAll copies the element references in, so positions here only
     * match a caller's list while both are filled with the same items in the same order.
     */
    private ArrayList<GiftItemBean> gifts = new ArrayList<>();

    public GameGiftAdapter(Context context, giftGetNowOnClick mGetNowOnClick) {
        this.context = context;
        this.mGetNowOnClick = mGetNowOnClick;
    }

    public void appendGifts(ArrayList<GiftItemBean> gifts) {
        this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<GiftItemBean> gifts) {
        // Clearing first and then reusing appendGifts gives a single notifyDataSetChanged for the
        // replacement; an empty argument leaves no rows.
        this.gifts.clear();
        appendGifts(gifts);
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change meaning whenever refresh replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(EfunResourceUtil.findLayoutIdByName(context, "efun_pd_gift_item"), null);
            convertView.setTag(holder);
            holder.giftTitle = (TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "game_gift_title"));
            holder.giftDes = (TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "game_gift_content"));
            holder.giftRemain = (TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "game_gift_remain"));
            holder.giftReward = (TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "game_gift_reward_btn"));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Consumes clicks on the row itself
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        GiftItemBean gift = gifts.get(position);
        holder.giftTitle.setText(gift.getGoodsTypeName());
        holder.giftDes.setText(gift.getAwardDesc());
        // The remaining text is two looked-up strings around the count, e.g. a total of 5 gives
        // prefix + "5" + suffix.
        holder.giftRemain.setText(EfunResourceUtil.findStringByName(context, "efun_pd_gift_has_remain") + gift.getTotal() + EfunResourceUtil.findStringByName(context, "efun_pd_gift_ge"));
        if (gift.getUserHasGot() == 1) {
            holder.giftReward.setText(EfunResourceUtil.findStringByName(context, "efun_pd_gift_gift_has_get"));
            // A recycled row may still carry the click listener from an earlier unclaimed item;
            // turning clickability off keeps it from firing.
            holder.giftReward.setClickable(false);
            holder.giftReward.setBackgroundResource(AndroidScape.E_drawable.efun_pd_a6a6a6_rectangle_bg);
        } else {
            holder.giftReward.setText(EfunResourceUtil.findStringByName(context, "efun_pd_gift_gift_get"));
            holder.giftReward.setClickable(true);
            holder.giftReward.setBackgroundResource(AndroidScape.E_drawable.efun_pd_00a0e9_rectangle_bg);
            // A new listener is set on every bind so a recycled row reports its current position,
            // not the one it was first built for.
            holder.giftReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGetNowOnClick.onClickItem(position);
                }
            });
        }

        return convertView;
    }

    public static class ViewHolder {
        private TextView giftTitle;
        private TextView giftDes;
        private TextView giftRemain;
        private TextView giftReward;
    }

    public interface giftGetNowOnClick {
        public void onClickItem(int position);
    }
}
