/*
 * Detects the soft keyboard in two ways and reports it through two listener interfaces. A
 * global-layout listener compares the visible window frame with root height minus the
 * navigation-bar height and sends HIDE/SHOW changes plus the keyboard height. Separately, onLayout
 * takes its first bottom edge as a baseline, sends INIT then, and sends START_SHOW_AFTER when the
 * bottom shrinks. A new keyboard height resets that baseline. Incoming insets are cut down to the
 * bottom one, and touches to children can be blocked.
 */
package com.velderen.soft.vlearn.common.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.lang.reflect.Method;

public class KeyBoardRelativeLayout extends RelativeLayout {

    /**
     * Left, top and right system insets at indices 0 to 2; index 3 is not written here.
     */
    private int[] mInsets = new int[4];
    /**
     * While false, onInterceptTouchEvent returns true, so child views receive no touch events.
     */
    private boolean isCanScroll = true;
    private int bottomHeight = 0;
    /**
     * Last height sent to the height listener; it is only updated while such a listener is set, so
     * it stays 0 otherwise.
     */
    private int mKeyboardHeight = 0;
    OnKeyBoardChangeListener mOnKeyBoardChangeListener;
    OnKeyBoardHeightListener mOnKeyBoardHeightListener;
    private int mHeight;
    private boolean mHasLayout;
    /**
     * False until the first onLayout and again after a new keyboard height; this makes the next
     * onLayout take its bottom as the baseline and send KEYBOARD_STATE_INIT.
     */
    private boolean mHasInit;

    private static final String TAG = KeyBoardRelativeLayout.class.getSimpleName();

    /**
     * 键盘初始状态。
     */
    public static final int KEYBOARD_STATE_INIT = -1;

    /**
     * 键盘隐藏状态。*
     */
    public static final int KEYBOARD_STATE_HIDE = -2;

    /**
     * 键盘可见状态。*
     */
    public static final int KEYBOARD_STATE_SHOW = -3;

    /**
     * 布局高度变小时的状态。
     */
    public static final int KEYBOARD_START_SHOW_AFTER = -4;

    private int state = KEYBOARD_STATE_INIT;

    private boolean mHasKeybord;


    public KeyBoardRelativeLayout(Context context) {
        this(context, null, 0);
    }

    public KeyBoardRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardRelativeLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // 1 监听根View大小
                // 2 和之前的大小进行比较
                // 3 判断大小
                Rect r = new Rect();
                getWindowVisibleDisplayFrame(r);
                int virtualBarHeight = getVirtualBarHeigh(context);
                // For example, a 2000px root with a 120px navigation bar gives 1880; a frame
                // bottom of 1880 means hidden, and a frame bottom of 1080 gives a keyboard height
                // of 800. The test is exact, so any other gap counts as shown.
                int screenHeight = getRootView().getHeight() - virtualBarHeight;
                if (screenHeight == r.bottom) {
                    // 键盘不显示
                    if (state != KEYBOARD_STATE_HIDE) {
                        // The state is recorded even without a change listener, whereas SHOW below
                        // is only recorded when one is set.
                        state = KEYBOARD_STATE_HIDE;
                        if (mOnKeyBoardChangeListener != null) {
                            mOnKeyBoardChangeListener.onKeyBoardStateChange(state);
                        }
                    }
                } else {
                    int keyBoardHeight = (screenHeight - r.bottom);
                    if (mOnKeyBoardHeightListener != null) {
                        if (mKeyboardHeight != keyBoardHeight) {
                            mKeyboardHeight = keyBoardHeight;
                            //  获取软件盘高度之后把状态位置为未初始化，
                            mHasInit = false;
                            mOnKeyBoardHeightListener.keyBoardHeight(mKeyboardHeight);
                        }
                    }
                    // 键盘显示
                    if (mOnKeyBoardChangeListener != null) {
                        if (state != KEYBOARD_STATE_SHOW) {
                            state = KEYBOARD_STATE_SHOW;
                            mOnKeyBoardChangeListener.onKeyBoardStateChange(state);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        bottomHeight = b;
        Log.d(TAG, "left: " + l + " top :" + t + " right:" + r + " bottom:" + b);
        if (!mHasInit) {
            mHasInit = true;
            mHeight = b;
            if (mOnKeyBoardChangeListener != null) {
                mOnKeyBoardChangeListener.onKeyBoardStateChange(KEYBOARD_STATE_INIT);
            }
        } else {
            mHasLayout = (mHeight == b);
            mHeight = mHeight < b ? b : mHeight;
        }
        // Example: with a baseline of 1880, a pass with bottom 1080 lowers mHeight to 1080 and
        // sends START_SHOW_AFTER. A repeat at 1080 sets mHasLayout and sends nothing, and growing
        // back to 1880 only raises mHeight. On the baseline pass mHeight equals b, so nothing
        // fires there.
        if (!mHasLayout && mHeight > b) {
            mHeight = b;
            if (mOnKeyBoardChangeListener != null) {
                mOnKeyBoardChangeListener.onKeyBoardStateChange(KEYBOARD_START_SHOW_AFTER);
            }
        }
    }

    public int getBottomHeight() {
        return bottomHeight;
    }

    public interface OnKeyBoardChangeListener {
        void onKeyBoardStateChange(int state);
    }

    public interface OnKeyBoardHeightListener {
        void keyBoardHeight(int height);
    }

    public void setOnKeyBoardChangerListener(OnKeyBoardChangeListener onkeyBoardChangeListener) {
        this.mOnKeyBoardChangeListener = onkeyBoardChangeListener;
    }

    public void setOnKeyBoardHeightListener(OnKeyBoardHeightListener onKeyBoardHeightListener) {
        this.mOnKeyBoardHeightListener = onKeyBoardHeightListener;
    }

    public void setCanScroll(boolean canScroll) {
        this.isCanScroll = canScroll;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // WindowInsets exists from API 20; below that, the insets are returned untouched and
        // mInsets stays all 0.
        if (Build.VERSION.SDK_INT >= 20) {
            mInsets[0] = insets.getSystemWindowInsetLeft();
            mInsets[1] = insets.getSystemWindowInsetTop();
            mInsets[2] = insets.getSystemWindowInsetRight();
            insets = insets.replaceSystemWindowInsets(       // Replace the insets 代替窗口插入。
                    0, 0, 0, insets.getSystemWindowInsetBottom());             // Keep only the bottom.
            return super.onApplyWindowInsets(insets);       // Return inside of new inset.
        }
        return insets;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不可滚动时拦截触摸事件
        return !isCanScroll;
    }

    // 获取虚拟按键的高度
    public int getVirtualBarHeigh(Context context) {
        // Calls Display.getRealMetrics through reflection for the full height and subtracts the
        // usable height from getHeight, e.g. 2000 minus 1880 gives 120. On any exception it
        // returns 0, so the keyboard test uses the full root height.
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }
}
