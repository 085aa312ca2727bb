/*
 * Wraps a PopupWindow that shows a list of strings as a drop-down menu under a Toolbar.
 * createPopup must run before showAtAnchorView, which does nothing while the window is null. An
 * item click listener takes effect only if it is set before createPopup. showAtAnchorView toggles
 * the menu, showing it when hidden and dismissing it when it is already showing.
 */
package com.velderen.soft.vlearn.common.widget.dialog;

import android.content.Context;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.velderen.soft.vlearn.R;

import java.util.Arrays;
import java.util.List;

public class PopRightMenuWindow {
    private ListView mListView;
    private View mContentView;
    private PopupWindow mPopupWindow;
    private Context mContext;
    private List<String> mMenus;

    private AdapterView.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    public PopRightMenuWindow(Context context, List<String> menus) {
        mContext = context;
        mMenus = menus;
    }

    public PopRightMenuWindow(Context context, String[] menus) {
        mContext = context;
        // Arrays.asList gives a fixed-size list backed by the array, so later writes to the array
        // show up in the menu.
        mMenus = Arrays.asList(menus);
    }

    /**
     * Reuses an existing PopupWindow but inflates a new content view and adapter on each call, so
     * calling it again rebuilds the list from mMenus.
     */
    public PopRightMenuWindow createPopup() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
        }
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_right_menu, null);
        mListView = (ListView) mContentView.findViewById(R.id.lv_date);
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the content view receives key events, which together with
        // focusable-in-touch-mode lets the key listener below see the back key.
        mPopupWindow.setFocusable(true);
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.setBackgroundDrawable(null);


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.item_simple_list, mMenus);
        mListView.setAdapter(adapter);


        mPopupWindow.getContentView().setOnKeyListener(new View.OnKeyListener()
        {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Any back-key event, whether down or up, dismisses the window and is consumed;
                // other keys return false and pass on.
                boolean isKeyBackDown = false;
                if ((keyCode == KeyEvent.KEYCODE_BACK))
                {

                    mPopupWindow.dismiss();
                    isKeyBackDown = true;
                }
                return isKeyBackDown;
            }
        });

        if (mOnItemClickListener != null)
            mListView.setOnItemClickListener(mOnItemClickListener);
        return this;
    }

    public void showAtAnchorView(Toolbar anchor) {
        if (mPopupWindow != null) {
            if (!mPopupWindow.isShowing()) {
                // The x offset is the toolbar width minus dp_90, minus another 50 raw pixels; for
                // example, a 1080-pixel toolbar with dp_90 at 270 pixels gives 760.
                int defaultOff = anchor.getWidth() - (int) mContext.getResources().getDimension(R.dimen.dp_90);
                PopupWindowCompat.showAsDropDown(mPopupWindow, anchor, defaultOff - 50, 0, 0);
            } else {
                mPopupWindow.dismiss();
            }
        }
    }

    public void onDismiss(){
        if(mPopupWindow != null){
            mPopupWindow.dismiss();
        }
    }



}
