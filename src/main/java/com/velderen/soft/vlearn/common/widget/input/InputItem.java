/*
 * Composite form row that inflates a label, an input field, a forward arrow and an optional bottom
 * line into itself, styled from XML attributes. The attribute-taking constructors run initView,
 * which stores the field and arrow that every later method uses. mEditable, read once from XML,
 * sets both focusability and touch routing: when false, onInterceptTouchEvent keeps touches from
 * the field so a listener given to setForwardEvent handles clicks on the row.
 */
package com.velderen.soft.vlearn.common.widget.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;

public class InputItem extends LinearLayout {
    private EditText mEtInput;
    private ImageView mIvForward;
    private boolean mEditable;

    private Context mContext;

    public InputItem(Context context) {
        super(context);
        mContext = context;
    }

    public InputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs);
    }

    public InputItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs);
    }

    /**
     * Attributes are read by index in R.styleable.CustomView; both colors fall back to app color
     * resources, and the editable and bottom-line flags default to true.
     */
    private void initView(Context context, AttributeSet attributeSet) {
        // Indices into R.styleable.CustomView
        TypedArray ta = mContext.obtainStyledAttributes(attributeSet, R.styleable.CustomView);
        String textLeft = ta.getString(0);
        int textLeftColor = ta.getColor(1, context.getResources().getColor(R.color.text_primary));
        String hint = ta.getString(3);
        int hintColor = ta.getColor(4, context.getResources().getColor(R.color.text_secondary));
        mEditable = ta.getBoolean(2, true);
        boolean showBottomLine = ta.getBoolean(7, true);
        ta.recycle();

        View view = LayoutInflater
                .from(mContext).inflate(R.layout.view_input_common, this);
        TextView tvLeft = (TextView)view.findViewById(R.id.tv_item_input_name);
        mEtInput = (EditText)view.findViewById(R.id.et_item_input_content);
        mIvForward = (ImageView)view.findViewById(R.id.iv_item_input_forward);
        View line = view.findViewById(R.id.line_bottom);

        line.setVisibility(showBottomLine ? VISIBLE : GONE);

        tvLeft.setText(textLeft);
        tvLeft.setTextColor(textLeftColor);
        mEtInput.setHint(hint);
        mEtInput.setHintTextColor(hintColor);

        mEtInput.setFocusable(mEditable);

        // INVISIBLE hides the arrow but keeps its space; on non-editable rows its visibility is
        // left unchanged.
        if (mEditable)
            mIvForward.setVisibility(INVISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A non-editable row claims every touch, so the field never takes focus and the row's own
        // click listener fires instead.
        return !mEditable;
    }

    public void showForwardView(boolean isShow) {
        mIvForward.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public CharSequence getInputText() {
        // An empty field yields a plain empty string; otherwise the field's live Editable is
        // returned, not a copy.
        return TextUtils.isEmpty(mEtInput.getText()) ? "" : mEtInput.getText();
    }

    public void setInputText(String text) {
        mEtInput.setText(text);
    }

    public EditText getEditText() {
        return mEtInput;
    }

    /**
     * Replaces any existing filters with a cap on the GB18030 byte length, where a Chinese
     * character counts two bytes. With maxCount 10 and 4 bytes present, typing two such characters
     * (4 bytes) is accepted and typing three (6 bytes) is rejected. The whole current text is
     * counted even when a selection is being replaced, and an encoding error rejects the input.
     */
    public void setMaxInputLength(final int maxCount) {
        mEtInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    int destCount = dest.toString().getBytes("GB18030").length;
                    int sourceCount = source.toString().getBytes("GB18030").length;
                    if (destCount + sourceCount > maxCount) {
                        source = "";
                    } else {
                        // An empty source over a non-empty range is a deletion; returning the
                        // empty string lets it proceed.
                        if (source.length() < 1 && (dend - dstart) >= 1) {
                            source = "";
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    source = "";
                }
                return source;
            }
        }});
    }

    public void setError(String msg) {
        mEtInput.setError(msg);
    }

    public void setForwardEvent(OnClickListener listener) {
        setOnClickListener(listener);
        mEtInput.setFocusable(mEditable);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        mEtInput.setEnabled(clickable);
        mEtInput.setFocusable(clickable);
        mEtInput.setClickable(clickable);
        mEtInput.invalidate();
    }
}
