/*
 * Builds a phone number entry row: the left 55% shows a caption and a tappable region label, the
 * right 45% a divider and the number field, and a thin grey underline runs beneath the whole row.
 * Region names and dial codes load first from the phone_area_name and phone_area_num string
 * arrays. An asynchronous EfunDataCmd may then replace both from the server, and its callback
 * builds the adapter that the region dialog lists. Tapping a row stores its index in mPosition,
 * which getPositionData() uses to return the matching dial code, while getEditTextString() returns
 * the typed number.
 */
package com.talnora.tc.ui.view.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.tc.command.EfunDataCmd;
import com.talnora.tc.util.res.drawable.EfunDynamicHelper;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号输入视图,含地区区号选择
 */

public class BasePhoneInputView extends BaseLinearLayout{
	/**
	 * Hides the inherited mContext within this class; it is set in the constructor before
	 * initView(), so all child views and the adapter use it.
	 */
	private Context mContext;
	protected TextView hintView;
	protected EditText inputView;
	
	/**
	 * Index of the chosen region, shared by the list click handler and getPositionData(); it
	 * starts at 0, so before any choice the first entry's code is returned even though the label
	 * shows the default_country text.
	 */
	private int mPosition;
	private int pHeight;
	private int pWidth;
	private LinearLayout mLayout;
	private LinearLayout mLayoutleft;
	private LinearLayout mLayoutright;
	/**区号**/
	private String[] quhao = null ;
	/**地区**/
	private String[] diqu = null ;
	private SpinnerAdapter adapter;
	private TextView text;
	
	public BasePhoneInputView(Context context,int width,int height) {
		super(context);
		mContext = context;
		this.pWidth = width;
		// Six pixels are taken off the given height for the 2 px underline and its 4 px top margin
		// below the row; for example, 90 gives rows 84 high.
		this.pHeight = height-6;
		initView();
	}
	
	private void initView(){
		setOrientation(LinearLayout.VERTICAL);
		mLayout = new LinearLayout(mContext);
		mLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		mLayoutleft = new LinearLayout(mContext);
		mLayoutleft.setOrientation(LinearLayout.HORIZONTAL);
		mLayoutleft.setGravity(Gravity.BOTTOM);
		hintView = new TextView(mContext);
		hintView.setPadding(0, 0, 0, 0);
		hintView.setSingleLine();
		hintView.setGravity(Gravity.CENTER_VERTICAL);
		hintView.setTextColor(Color.parseColor("#696969"));
		LinearLayout.LayoutParams hintLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, pHeight);
		mLayoutleft.setPadding(0, 0, 0, 0);
		mLayoutleft.addView(hintView, hintLayout);
		
		// The dialog opened by the label lists the adapter that this call's callback creates.
		setAreaCode();
		
		text = new TextView(mContext);
		text.setText(EfunResourceUtil.findStringByName(mContext, "default_country"));
		text.setPadding(0, 0, marginSize, 0);
		text.setTextSize(EfunUITextSize.getTextSize(mContext, 12));
		text.setGravity(Gravity.CENTER);
		// Replaced by the background resource set two lines below.
		text.setBackgroundColor(Color.WHITE);
		text.setSingleLine(true);
		text.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_country_register_bg"));
		text.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog and ListView are built on each tap, 80% of pWidth wide; for
				// example, pWidth 600 gives 480.
				final Dialog dialog = new Dialog(mContext);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				
				ListView list = new ListView(mContext);
				list.setAdapter(adapter);
				LayoutParams listP = new LayoutParams((int)(pWidth * 0.8), LayoutParams.WRAP_CONTENT);
				
				dialog.addContentView(list,listP);
				dialog.show();
				
				list.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						// The label changes only for a non-empty name, but mPosition is stored
						// either way.
						if (diqu!=null)
							if(diqu.length>=position)
								if (!TextUtils.isEmpty(diqu[position]))
									text.setText(diqu[position]);
						mPosition = position;
						EfunLogUtil.logI("mPosition----->"+mPosition);
						dialog.dismiss();
					}
				});
			
			}
		});
		
		LinearLayout.LayoutParams qParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, pHeight);
		qParams.rightMargin = marginSize;
		qParams.gravity = Gravity.CENTER_VERTICAL;
		mLayoutleft.addView(text,qParams);
		
		
		
		mLayoutright = new LinearLayout(mContext);
		mLayoutright.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout divide = new LinearLayout(mContext);
		divide.setBackgroundColor(Color.parseColor("#d9d9d9"));
		// A 3 px wide vertical divider between the region label and the number field.
		LinearLayout.LayoutParams divParams = new LinearLayout.LayoutParams(3, LinearLayout.LayoutParams.MATCH_PARENT);
		divParams.topMargin = 8;
		divParams.rightMargin = 8;
		mLayoutright.addView(divide,divParams);
		
		inputView = new EditText(mContext);
		inputView.setPadding(0, 0, 0, 0);
		inputView.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_underline_input_shape"));
		inputView.setHintTextColor(Color.parseColor("#d9d9d9"));
		inputView.setTextColor(Color.parseColor("#696969"));
		LinearLayout.LayoutParams inputLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, pHeight);
		inputLayout.gravity = Gravity.BOTTOM;
		mLayoutright.addView(inputView, inputLayout);
		
		// The two halves split pWidth 55/45; for example, 600 gives 330 and 270.
		LinearLayout.LayoutParams leftParam = new LinearLayout.LayoutParams((int)(pWidth * 0.55), pHeight);
		mLayout.addView(mLayoutleft,leftParam);
		LinearLayout.LayoutParams  rParam = new LinearLayout.LayoutParams((int)(pWidth * 0.45), pHeight);
		mLayout.addView(mLayoutright,rParam);
		
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, pHeight);
		addView(mLayout, mLayoutParams);
		
		LinearLayout underline= new LinearLayout(mContext);
		underline.setBackgroundColor(Color.parseColor("#d9d9d9"));
		LinearLayout.LayoutParams underlineParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 2);
		underlineParams.topMargin = 4;
		addView(underline, underlineParams);
		
	}
	
	public void setInputHint(String text){
		if(inputView!=null)
			inputView.setHint(text);
	}
	
	/**
	 * Sets the caption at the left of the row; setInputHint() sets the number field's placeholder
	 * instead.
	 */
	public void setHint(String text){
		if(hintView!=null)
			hintView.setText(text);
	}
	
	public void setTextSive(float size){
		if(hintView!=null)
			hintView.setTextSize(size);
	}
	
	public void setInputTextSize(float size){
		if(inputView!=null)
			inputView.setTextSize(size);
	}
	
	/**
	 * Returns only the typed number, without the dial code; callers combine it with
	 * getPositionData().
	 */
	public String getEditTextString(){
		return inputView.getText().toString();
	}
	
	public String getPositionData(){
		// Returns an empty string when either array is missing, when mPosition is beyond quhao, or
		// when the entry is empty.
		String s = "";
		if (diqu!=null&&quhao!=null)
			if(quhao.length>mPosition)
				if (!TextUtils.isEmpty(quhao[mPosition])){
					EfunLogUtil.logI("quhao----->"+quhao[mPosition]);
					s = quhao[mPosition];
				}
		return s;
	}
	
	public void setAreaCode(){
		// The local arrays supply the list until the server response arrives, and stay in use if
		// the response is empty or malformed or has a code other than "1000".
		this.diqu = getResources().getStringArray(
				EfunResourceUtil.findArrayIdByName(mContext, "phone_area_name"));
		this.quhao = getResources().getStringArray(
				EfunResourceUtil.findArrayIdByName(mContext, "phone_area_num"));
		
		//从服务端中读取地域数据
		EfunDataCmd cmd = new EfunDataCmd(mContext);	
		cmd.setPreferedUrl(EfunDynamicHelper.getEfunPlatformPreferredUrl(mContext));		
		cmd.setCallback(new EfunCommandCallBack() {
			
			@Override
			public void cmdCallBack(EfunCommand command) {				
				String result = command.getResponse();	
				if(!EfunStringUtil.isEmpty(result)){
					EfunLogUtil.logI("獲取手機區域 : "+result);
					try {
						JSONObject jsonObject = new JSONObject(result);
						String code = jsonObject.optString("code","");
						String message = jsonObject.optString("message","");
						EfunLogUtil.logI("code: " + code + "    message:" + message);
						 
						// Only code "1000" with a result array replaces the arrays; both are
						// resized to the server count, and any entry that is not an object stays
						// null.
						if (code.equals("1000")) {								
							JSONArray mResult = jsonObject.optJSONArray("result");
							if(mResult != null){
								int count = mResult.length();
								quhao = new String[count];
								diqu= new String[count];
								for(int i=0; i<count; i++){
									JSONObject object = mResult.optJSONObject(i);
									if(object != null){
										String key = object.optString("key");
										String value = object.optString("value");
										// Server dial codes get a trailing dash, so key 852
										// becomes "852-", which is what getPositionData() then
										// returns.
										quhao[i] = (new StringBuilder(String.valueOf(key))).append("-")
												.toString();
										diqu[i] = value;	
										EfunLogUtil.logI("quhao---> "+quhao[i].toString());
										EfunLogUtil.logI("diqu---> "+diqu[i].toString());
									}
								}
							}
							
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// Built on every callback, whether or not parsing succeeded, from whichever names
				// diqu holds at that point.
				adapter = new SpinnerAdapter(mContext,android.R.layout.simple_list_item_1,diqu);
			}
		});
		// Runs asynchronously, so adapter stays null until the callback fires.
		EfunCommandExecute.getInstance().asynExecute(mContext, cmd);	
		
		
	
	}

	private class SpinnerAdapter extends ArrayAdapter<String>{

		String items[] = new String[0];
		Context context;
		public SpinnerAdapter(Context context,int textViewResourceId, String[] objects) {
			super(context, textViewResourceId, objects);
			items = objects;
			this.context = context;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is built on each call without reusing convertView; rows are 120 px high in
			// portrait and 100 px otherwise.
			LinearLayout ll = new LinearLayout(mContext);
			TextView tv = new TextView(mContext);
			
			int h=isPortrait?120:100;
			LinearLayout.LayoutParams tvP = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					h);
			ll.addView(tv,tvP);
			tv.setText(items[position]);
			tv.setGravity(Gravity.CENTER);
			tv.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "efun_ui_list_pressed"));
			tv.setTextColor(Color.BLACK);
			tv.setTextSize(EfunUITextSize.getTextSize(mContext, 15));
			return ll;
		}
		
	}
	
}
