/*
 * Shows the user's gift serials as list rows, each with a copy button that puts that row's serial
 * on the clipboard. Rows are inflated from a layout found by name and their text views cached in a
 * ViewHolder kept in the row's tag. appendGifts adds items and redraws; refresh only redraws,
 * since nothing else changes the list. getView binds goods name, serial and award description,
 * then rebinds the copy listener to the row's serial.
 */
package com.sydelin.platform.support.person.adapter;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.support.person.bean.GiftSerialItemBean;

import java.util.ArrayList;

public class GiftSerialAdapter extends BaseAdapter {
    private Context context;
    /**
     * Grows only through appendGifts; no method here removes items.
     */
    private ArrayList<GiftSerialItemBean> giftSerials = new ArrayList<GiftSerialItemBean>();

    public GiftSerialAdapter(Context context) {
        this.context = context;
    }

    public void appendGifts(ArrayList<GiftSerialItemBean> giftSerials) {
        this.giftSerials.addAll(giftSerials);
        notifyDataSetChanged();
    }

    /**
     * Changes no data, so it only matters after the shown items were altered in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return giftSerials.size();
    }

    @Override
    public Object getItem(int position) {
        return giftSerials.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(EfunResourceUtil.findLayoutIdByName(context, "efun_pd_giftserial_item"), null);
            convertView.setTag(holder);
            holder.serialType = (TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "gift_serial_type"));
            holder.serialCode = (TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "gift_serial_code"));
            holder.serialContent = (TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "gift_serial_content"));
            holder.serialCopyBtn = (TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "gift_serial_btn_copy"));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Consumes clicks on the row itself
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        GiftSerialItemBean giftSerial = giftSerials.get(position);
        // Held in a final local so the copy listener built below captures this row's serial.
        final String secret = giftSerial.getSerial();
        holder.serialType.setText(giftSerial.getGoodsName());
        holder.serialCode.setText(secret);
        holder.serialContent.setText(giftSerial.getAwardDesc());
        // Replaced on each bind, so a recycled row copies the serial of the item it now shows.
        holder.serialCopyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(secret);
            }
        });

        return convertView;
    }

    private void copy(String content) {
        // Uses the android.text clipboard API, which sets plain text only, then confirms with a
        // short toast carrying a fixed message.
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(content);
        Toast.makeText(context, "複製成功！", Toast.LENGTH_SHORT).show();
    }

    public static class ViewHolder {
        private TextView serialType;
        private TextView serialCode;
        private TextView serialContent;
        private TextView serialCopyBtn;
    }
}
