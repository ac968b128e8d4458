/*
 * Collects settings for a text-input dialog through its setters, then show builds an AlertDialog
 * holding an EditText on the shared ares object's UI thread. The fields are read when the posted
 * runnable runs, not when show is called. Pressing a button passes the box's current text to
 * ares.nativeExecuteFunctionByHandlerWithString with that button's handler id.
 */
package com.telnovo.ares;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;

import java.util.Vector;

public class PCInputBox{
	private String m_title;
	private String m_message;
	private int m_style = STYLE_SINGLE_LINE_TEXT;
	private int m_keyboard_type = KEYBOARD_NORMAL;
	/**
	 * These are parallel lists: the label at position i belongs to the handler at the same
	 * position, and addButton keeps them aligned by appending to both.
	 */
	private Vector<String> m_labels=new Vector<String>();
	private Vector<Integer> m_handlers=new Vector<Integer>();
	private int m_font_size=0;
	private int m_text_alignment=ALIGNMENT_LEFT;
	private String m_placeholder;
	private String m_text;
	public static final int STYLE_SINGLE_LINE_TEXT = 1;
    public static final int STYLE_PASSWORD = 2;
	public static final int STYLE_MULTI_LINE_TEXT = 3;
	
	public static final int KEYBOARD_NORMAL = 1;
    public static final int KEYBOARD_EMAIL = 2;
    public static final int KEYBOARD_URL = 3;
    public static final int KEYBOARD_NUMBER = 4;
	
    public static final int ALIGNMENT_LEFT = 1;
    public static final int ALIGNMENT_RIGHT = 2;
	public static final int ALIGNMENT_CENTER = 3;
	
	/**
	 * The string setters call toCharArray, so a null argument throws here; any field never set
	 * stays null and show passes it on as null.
	 */
	void setTitle(String title){
		m_title=String.copyValueOf(title.toCharArray());
	}
	
	void setMessage(String message){
		m_message=String.copyValueOf(message.toCharArray());
	}
	
	/**
	 * Only the first three buttons are shown, as positive, neutral and negative in that order; any
	 * later ones are stored but ignored.
	 */
	void addButton(String label, int handler){
		m_labels.add(String.copyValueOf(label.toCharArray()));
		m_handlers.add(handler);
	}
	
	void setStyle(int style){
		m_style=style;
	}
	
	void setKeyboardType(int type){
		m_keyboard_type=type;
	}
	
	void setTextAlignment(int align){
		m_text_alignment=align;
	}
	
	void setFontSize(int size){
		m_font_size=size;
	}
	
	void setPlaceHolder(String s){
		m_placeholder=String.copyValueOf(s.toCharArray());
	}
	
	void setText(String s){
		m_text=String.copyValueOf(s.toCharArray());
	}
	
	void show(){
		ares.getSharedAres().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				 AlertDialog.Builder alert = new AlertDialog.Builder(ares.getSharedAres());

				 alert.setTitle(m_title);
				 alert.setMessage(m_message);

				 final EditText input = new EditText(ares.getSharedAres());
				 input.setText(m_text);
				 input.setHint(m_placeholder);
				 
				 // Any alignment value other than RIGHT or CENTER, including an unset or unknown
				 // one, falls back to left.
				 if (m_text_alignment==ALIGNMENT_RIGHT){
					 input.setGravity(Gravity.RIGHT);
				 }
				 else if (m_text_alignment==ALIGNMENT_CENTER){
					 input.setGravity(Gravity.CENTER_HORIZONTAL);
				 }
				 else {
					 input.setGravity(Gravity.LEFT);
				 }
					 
				 
				 if (m_style==STYLE_PASSWORD){
					 input.setSingleLine(true);
					 input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				 }
				 else if (m_style==STYLE_MULTI_LINE_TEXT){
					 input.setSingleLine(false);
					 input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				 }
				 else{
					 input.setSingleLine(true);
				 }
				 
				 // A value of zero or below leaves the default size; the one-argument setTextSize
				 // reads the value in sp units.
				 if (m_font_size>0) {
					 input.setTextSize(m_font_size);
				 }
				 

				 alert.setView(input);

				 if (m_labels.size()>=1){
					 alert.setPositiveButton(m_labels.get(0), new DialogInterface.OnClickListener() {
					 public void onClick(DialogInterface dialog, int whichButton) {
					 String value = input.getText().toString();
					 // A handler id of zero or less makes the button just close the dialog without
					 // calling back.
					 if (m_handlers.get(0)>0){
						 ares.nativeExecuteFunctionByHandlerWithString(m_handlers.get(0), value);
					 }
					 }
					 });
				 }
				 
				 if (m_labels.size()>=2){
					 alert.setNeutralButton(m_labels.get(1), new DialogInterface.OnClickListener() {
					 public void onClick(DialogInterface dialog, int whichButton) {
					 String value = input.getText().toString();
					 if (m_handlers.get(1)>0){
						 ares.nativeExecuteFunctionByHandlerWithString(m_handlers.get(1), value);
					 }
					 }
					 });
				 }
				 
				 if (m_labels.size()>=3){
					 alert.setNegativeButton(m_labels.get(2), new DialogInterface.OnClickListener() {
						 public void onClick(DialogInterface dialog, int whichButton) {
							 String value = input.getText().toString();
							 if (m_handlers.get(2)>0){
								 ares.nativeExecuteFunctionByHandlerWithString(m_handlers.get(2), value);
							 }
						 }
					 });
				 }
				 
				 alert.show();		 
				 input.requestFocus();
			}
	 
		 });
	}
}
