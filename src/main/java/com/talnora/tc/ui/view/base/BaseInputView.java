/*
 * Draws a vertical stack of single-line EditText fields over a background chosen by
 * inputBackground(). The subclass sets the field count with inputNums() and supplies per-field
 * hint, IME option and password flag arrays. createInputs() reads those arrays by index while
 * building each field. getContentValues() and setContentValues() then read and write the fields in
 * the same top-to-bottom order.
 */
package com.talnora.tc.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talnora.tc.util.res.drawable.BitmapUtil;

import java.util.ArrayList;

public abstract class BaseInputView extends BaseLinearLayout {

    /**
     * Fields in the order they were added, top to bottom; stays null when inputNums() is 0, so the
     * content getters and setters need at least one field.
     */
    private ArrayList<EditText> viewOfArray; //由EditText组成的数组

    public static final int INPUT_NUM_2 = 2;
    public static final int INPUT_NUM_3 = 3;
    public static final int INPUT_NUM_4 = 4;
    public static final int INPUT_NUM_5 = 5;

    public BaseInputView(Context context) {
        super(context);
        init(context);
    }

    public BaseInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(BitmapUtil.createDrawable(mContext, inputBackground()));
        // With zero inputs the view shows only the background.
        if (inputNums() != 0) {
            createInputs();
        }
    }

    private void createInputs() {

        viewOfArray = new ArrayList<EditText>(4);

        // One shared params object with weight 1 and full height, so the fields split the height
        // equally; with three fields, each gets a third.
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
        // The hint, IME and password arrays must each hold at least inputNums() entries, or the
        // indexing below throws.
        for (int i = 0; i < inputNums(); i++) {
            EditText itemInputView = new EditText(mContext);

            // Resource 0 removes the EditText's own background so the container background shows
            // through.
            itemInputView.setBackgroundResource(0);

            itemInputView.setHint(setInputHints()[i]);

            itemInputView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            itemInputView.setPadding(marginSize / 2, 0, marginSize / 2, 0);

            itemInputView.setSingleLine(true);
            itemInputView.setImeOptions(setInputImeOptions()[i]);
            itemInputView.setTextColor(Color.BLACK);
            itemInputView.setHintTextColor(Color.GRAY);

            // 限制字符个数
            itemInputView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(60) });// 最多输入60个字符

            // Fields that are not flagged keep the default plain-text input type.
            if (passwordTypes()[i]) {
                itemInputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            addView(itemInputView, params);
            viewOfArray.add(itemInputView);
        }
    }

    /**
     * 获取内容值
     *
     * @return
     */
    public String[] getContentValues() {
        // Sized by inputNums() and filled from the stored fields in order.
        String[] values = new String[inputNums()];
        for (int i = 0; i < viewOfArray.size(); i++) {
            EditText itemInputView = viewOfArray.get(i);
            values[i] = itemInputView.getText().toString();
        }
        return values;
    }

    /**
     * 设置内容值
     *
     * @param values
     */
    public void setContentValues(String[] values) {
        // values may be shorter than the field list, which leaves later fields unchanged; a longer
        // array runs past the list and throws.
        for (int i = 0; i < values.length; i++) {
            EditText itemInputView = viewOfArray.get(i);
            itemInputView.setText(values[i]);
        }
    }

    /**
     * 输入框视图中输入框总数.
     *
     * @return
     */
    public abstract int inputNums();

    /**
     * 输入框视图的内容框背景图片.
     *
     * @return
     */
    public abstract String inputBackground();

    /**
     * 设置输入框的提示内容.
     *
     * @return
     */
    public abstract String[] setInputHints();

    /**
     * 设置每一项输入框的输入法IME的bar显示样式.
     *
     * @return
     */
    public abstract int[] setInputImeOptions();

    /**
     * 设置输入框的每一项显示内容的密文与否,true则为密文,false为明文.
     *
     * @return
     */
    public abstract boolean[] passwordTypes();

}
