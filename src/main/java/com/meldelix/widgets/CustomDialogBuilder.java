/*
 * Collects a dialog's title, message, buttons, checkbox and cancel setting through chainable
 * setters; create() then inflates the custom layout and applies them to a new CustomDialog.
 * Setters only store values, so nothing reaches a dialog until create() runs, and each create()
 * builds a fresh dialog from the current values. The click and check wrapper classes hold this
 * builder and read its listener fields when events fire, so those fields are shared with them.
 * Resource-id setters resolve their text through the Context at call time.
 */
package com.meldelix.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meldelix.android.R;

public class CustomDialogBuilder {

	private Context context;
	private String title;
	private String message;
	private String positiveText;
	private String checkBoxText;
	private Float textSize;
	private String negativeText;

	/**
	 * Package-private so the wrapper listeners can read them when events fire; a null listener
	 * changes what create() attaches to its control.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	CompoundButton.OnCheckedChangeListener checkBoxListener;
	
	/**
	 * Defaults to true; when false, create() blocks both back-key and outside-touch cancelling.
	 */
	private boolean cancelable = true;

	public CustomDialogBuilder(Context context) {
		this.context = context;
	}

	@SuppressLint({ "NewApi", "InflateParams" })
	public CustomDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final CustomDialog dialog = new CustomDialog(context,
				  R.style.mst_custom_dialog);
		View layout = inflater
				.inflate(
						R.layout.mst_custom_dialog_layout,
						null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		((TextView) layout.findViewById(R.id.mst_custom_dialog_textview_title)).setText(title);
		// A null button text hides that button with GONE; otherwise its text is set, and the
		// positive button gets a click handler only when a listener exists, so with text but no
		// listener tapping it does nothing.
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.mst_custom_dialog_positiveButton))
					.setText(positiveText);
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.mst_custom_dialog_positiveButton))
						.setOnClickListener(new PositiveClickListener(this,dialog));
			}
		} else {
			layout.findViewById(R.id.mst_custom_dialog_positiveButton).setVisibility(View.GONE);
		}
		if (negativeText != null) {
			((Button) layout.findViewById(R.id.mst_custom_dialog_negativeButton))
					.setText(negativeText);
			// Unlike the positive button, a negative button with text but no listener still closes
			// the dialog, through DismissClickListener.
			if (negativeListener != null) {
				((Button) layout.findViewById(R.id.mst_custom_dialog_negativeButton))
						.setOnClickListener(new NegativeClickListener(this,dialog));
			} else {
				((Button) layout.findViewById(R.id.mst_custom_dialog_negativeButton))
						.setOnClickListener(new DismissClickListener(this,dialog));
			}
		} else {
			layout.findViewById(R.id.mst_custom_dialog_negativeButton).setVisibility(View.GONE);
		}
		// textSize is applied only together with a message: a size without a message is ignored,
		// and a null message leaves the layout's own text.
		if (message != null && textSize != null) {
			((TextView) layout.findViewById(R.id.mst_custom_dialog_textview_message))
					.setText(message);
			((TextView) layout.findViewById(R.id.mst_custom_dialog_textview_message))
					.setTextSize(textSize);
		} else if (message != null) {
			((TextView) layout.findViewById(R.id.mst_custom_dialog_textview_message))
					.setText(message);
		}
		// With no checkbox text the whole checkbox row is hidden, not just the box.
		if (checkBoxText != null) {
			((CheckBox) layout.findViewById(R.id.mst_custom_dialog_checkbox))
					.setText(checkBoxText);
			if (checkBoxListener != null) {
				((CheckBox) layout.findViewById(R.id.mst_custom_dialog_checkbox))
						.setOnCheckedChangeListener(new CheckedChangeListener(this));
			}
		} else {
			layout.findViewById(R.id.mst_custom_dialog_linearlayout_checkbox).setVisibility(View.GONE);
		}

		// Cancelable dialogs keep the platform's default back-key and outside-touch cancelling.
		if (cancelable) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} else {
			// CancelKeyListener swallows back-key presses and outside touches are ignored, so only
			// the buttons can close the dialog.
			dialog.setOnKeyListener(new CancelKeyListener(this));
			dialog.setCanceledOnTouchOutside(false);
		}

		dialog.setContentView(layout);
		return dialog;
	}

	   /**
     * Set the Dialog message from resource
     * 
     * @param message
     * @return
     */
	public  CustomDialogBuilder setMessage(int message) {
		// The cast needs a plain-text resource; styled text comes back as a non-String
		// CharSequence and the cast throws ClassCastException.
		this.message = (String) context.getText(message);
		return this;
	}
	
	/**
     * Set the positive button resource and it's listener
     * 
     * @param positiveButtonText
     * @param listener
     * @return
     */
	public CustomDialogBuilder setPositiveButton(int positiveButtonText,final DialogInterface.OnClickListener listener) {
		this.positiveText = (String) context.getText(positiveButtonText);
		// A null listener leaves the positive button without any click handler once create() runs.
		this.positiveListener = listener;
		return this;
	}
	
	/**
     * Set the checkbox resource and it's listener
     * 
     * @param checkBoxText
     * @param listener
     * @return
     */
	public  CustomDialogBuilder setCheckBox(int checkBoxText,final CompoundButton.OnCheckedChangeListener listener) {
		this.checkBoxText = (String) context.getText(checkBoxText);
		// The listener is wrapped in CheckedChangeListener and attached only when it is non-null.
		this.checkBoxListener = listener;
		return this;
	}
	
	/**
	 * A null size keeps the layout's default text size.
	 */
	public CustomDialogBuilder setMessageWithSize(int message,Float indexFloat) {
		this.message = (String) context.getText(message);
		this.textSize  = indexFloat;
		return this;
	}
	
	public  CustomDialogBuilder setMessageText(String message) {
		this.message = message;
		return this;
	}

	public  CustomDialogBuilder setPositiveButtonText(String positiveButtonText, final DialogInterface.OnClickListener listener) {
		this.positiveText = positiveButtonText;
		this.positiveListener = listener;
		return this;
	}

	public  CustomDialogBuilder setCheckBoxText(String checkText,final CompoundButton.OnCheckedChangeListener listener) {
		this.checkBoxText = checkText;
		this.checkBoxListener = listener;
		return this;
	}
	
	public  CustomDialogBuilder setMessageTextWithSize(String message,Float indexFloat) {
		this.message = message;
		this.textSize  = indexFloat;
		return this;
	}
	
	/**
     * Set whether the dialog can perform cancel operation
     * 
     * @param cancelable
     * @return
     */
	public CustomDialogBuilder setCancelable(boolean cancelable) {
		// Read only in create(), so it must be set before that call to take effect.
		this.cancelable = cancelable;
		return this;
	}

	/**
     * Set the Dialog title from resource
     * 
     * @param title
     * @return
     */
	public  CustomDialogBuilder setTitle(int title) {
		this.title = (String) context.getText(title);
		return this;
	}

	public  CustomDialogBuilder setNegativeButton(int negativeButtonText,final DialogInterface.OnClickListener listener) {
		this.negativeText = (String) context.getText(negativeButtonText);
		// A null listener still gives a button that simply dismisses the dialog.
		this.negativeListener = listener;
		return this;
	}

	public  CustomDialogBuilder setTitleText(String title) {
		this.title = title;
		return this;
	}

	public  CustomDialogBuilder setNegativeButtonText(String text, final DialogInterface.OnClickListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}
}
