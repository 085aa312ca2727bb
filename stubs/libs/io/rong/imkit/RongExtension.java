// Stand-in for RongCloud IMKit's RongExtension: the chat input bar, a real view group with a voice/keyboard switch,
// a text field (or a hold-to-talk button), emoticon, plugin and send buttons, and a board below for the emoji tab or
// the plugins. It reports to the owner's IExtensionClickListener and runs the owner's IPluginModules; a plugin's
// activity result comes back through onActivityPluginResult (plugin request codes below 256).
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.plugin.IPluginModule;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {

    private final EditText mEtInput;
    private final Button mBtnVoice;
    private final FrameLayout mBoard;
    private final LinearLayout mPluginBoard;
    private final int mBoardHeight;
    private final List<IPluginModule> mPlugins = new ArrayList<>();
    private EmojiTab mEmojiTab;
    private Fragment mFragment;
    private IExtensionClickListener mListener;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mBoardHeight = (int) (200 * getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        final Button switchToggle = new Button(context);
        switchToggle.setText("语音");
        bar.addView(switchToggle);
        mEtInput = new EditText(context);
        bar.addView(mEtInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mBtnVoice = new Button(context);
        mBtnVoice.setText("按住 说话");
        mBtnVoice.setVisibility(GONE);
        bar.addView(mBtnVoice, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button emoticonToggle = new Button(context);
        emoticonToggle.setText("表情");
        bar.addView(emoticonToggle);
        Button pluginToggle = new Button(context);
        pluginToggle.setText("+");
        bar.addView(pluginToggle);
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(send);
        addView(bar);

        mBoard = new FrameLayout(context);
        mBoard.setVisibility(GONE);
        addView(mBoard, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBoardHeight));
        mPluginBoard = new LinearLayout(context);

        switchToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean toVoice = mEtInput.getVisibility() == VISIBLE;
                mEtInput.setVisibility(toVoice ? GONE : VISIBLE);
                mBtnVoice.setVisibility(toVoice ? VISIBLE : GONE);
                switchToggle.setText(toVoice ? "键盘" : "语音");
                collapseExtension();
                if (mListener != null) {
                    mListener.onSwitchToggleClick(v, mBoard);
                }
            }
        });
        mBtnVoice.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mListener != null) {
                    mListener.onVoiceInputToggleTouch(v, event);
                }
                return true;
            }
        });
        mEtInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseExtension();
                if (mListener != null) {
                    mListener.onEditTextClick(mEtInput);
                }
            }
        });
        mEtInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return mListener != null && mListener.onKey(v, keyCode, event);
            }
        });
        emoticonToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onEmoticonToggleClick(v, mBoard);
                }
                if (mEmojiTab != null) {
                    toggleBoard(mEmojiTab.obtainTabPager(getContext()));
                }
            }
        });
        pluginToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPluginToggleClick(v, mBoard);
                }
                toggleBoard(mPluginBoard);
            }
        });
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEtInput.getText().toString();
                if (text.length() > 0 && mListener != null) {
                    mListener.onSendToggleClick(v, text);
                    mEtInput.setText("");
                }
            }
        });
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    public void setExtensionClickListener(IExtensionClickListener listener) {
        if (mListener != null) {
            mEtInput.removeTextChangedListener(mListener);
        }
        mListener = listener;
        mEtInput.addTextChangedListener(listener);
    }

    public void addPlugin(final IPluginModule plugin) {
        mPlugins.add(plugin);
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(plugin.obtainDrawable(getContext()));
        item.addView(icon);
        TextView title = new TextView(getContext());
        title.setText(plugin.obtainTitle(getContext()));
        item.addView(title);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPluginClicked(plugin, mPlugins.indexOf(plugin));
                }
                plugin.onClick(mFragment, RongExtension.this);
            }
        });
        mPluginBoard.addView(item);
    }

    public void addEmoticonTab(EmojiTab tab, String tag) {
        // The tag is ignored here, and each call replaces the one emoticon tab kept, where IMKit
        // keeps every tab it is given.
        mEmojiTab = tab;
    }

    public EditText getInputEditText() {
        return mEtInput;
    }

    public boolean isExtensionExpanded() {
        return mBoard.getVisibility() == VISIBLE;
    }

    public void collapseExtension() {
        if (isExtensionExpanded()) {
            mBoard.setVisibility(GONE);
            if (mListener != null) {
                mListener.onExtensionCollapsed();
            }
        }
    }

    /**
     * Starts the plugin's activity from the fragment, with the plugin's place folded into the request code.
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        // A request code of 256 or more is cut to its low byte here (300 becomes 44), where IMKit
        // rejects it with an IllegalArgumentException; code 7 from the second plugin goes out as
        // (2 << 8) + 7 = 519.
        mFragment.startActivityForResult(intent, ((mPlugins.indexOf(plugin) + 1) << 8) + (requestCode & 0xff));
    }

    /**
     * Hands a result that startActivityForPluginResult asked for to its plugin, with the plugin's own request code.
     */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < mPlugins.size()) {
            mPlugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    private void toggleBoard(View content) {
        if (isExtensionExpanded() && mBoard.getChildAt(0) == content) {
            collapseExtension();
            return;
        }
        mBoard.removeAllViews();
        mBoard.addView(content);
        if (!isExtensionExpanded()) {
            mBoard.setVisibility(VISIBLE);
            if (mListener != null) {
                mListener.onExtensionExpanded(mBoardHeight);
            }
        }
    }
}
