// Stand-in for RongCloud's FileMessage: a file from the phone with its name and size, as the conversation screen's
// file plugin sends it.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

import java.io.File;

public class FileMessage extends MessageContent {

    private final String mName;
    private final long mSize;

    public FileMessage(File file) {
        mName = file.getName();
        mSize = file.length();
    }

    public String getName() {
        return mName;
    }

    public long getSize() {
        return mSize;
    }

    @Override
    public String getDigest() {
        return "[文件] " + mName + " (" + (mSize + 1023) / 1024 + "KB)";
    }
}
