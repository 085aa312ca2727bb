// Stand-in for RongCloud IMKit's EmojiTab: a board of emoji for RongExtension; a tap hands the emoji, or the delete
// key, to the IEmojiItemClickListener.
package io.rong.imkit.emoticon;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

public class EmojiTab {

    private static final int FIRST_EMOJI = 0x1F600;
    private static final int EMOJI_COUNT = 20;
    private static final int COLUMNS = 7;

    private IEmojiItemClickListener mListener;
    private View mView;

    public void setOnItemClickListener(IEmojiItemClickListener listener) {
        mListener = listener;
    }

    public View obtainTabPager(Context context) {
        if (mView == null) {
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(COLUMNS);
            // The board is one grid of 20 consecutive code points and a delete key, whereas
            // IMKit's EmojiTab pages through its full emoji set.
            for (int i = 0; i <= EMOJI_COUNT; i++) {
                final String emoji = i < EMOJI_COUNT ? new String(Character.toChars(FIRST_EMOJI + i)) : null;
                TextView item = new TextView(context);
                item.setText(emoji != null ? emoji : "删除");
                item.setTextSize(24);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener == null) {
                            return;
                        }
                        if (emoji != null) {
                            mListener.onEmojiClick(emoji);
                        } else {
                            mListener.onDeleteClick();
                        }
                    }
                });
                grid.addView(item);
            }
            mView = grid;
        }
        return mView;
    }
}
