// Stand-in for RongCloud IMLib's MessageContent: the base of the message types; each gives the text shown for it.
package io.rong.imlib.model;

public abstract class MessageContent {

    public abstract String getDigest();
}
