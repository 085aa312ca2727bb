// Stand-in for RongCloud's ImageMessage: a picture from the phone, as the conversation screen's image plugin sends it.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {

    private final Uri mLocalUri;

    public ImageMessage(Uri localUri) {
        mLocalUri = localUri;
    }

    @Override
    public String getDigest() {
        return "[图片] " + mLocalUri.getLastPathSegment();
    }
}
