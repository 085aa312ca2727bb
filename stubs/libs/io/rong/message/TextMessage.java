// Stand-in for RongCloud's TextMessage: a text message, as the conversation screen sends it.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    private final String mContent;

    public TextMessage(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }

    @Override
    public String getDigest() {
        return mContent;
    }
}
