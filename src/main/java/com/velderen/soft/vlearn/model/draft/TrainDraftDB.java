/*
 * Keeps at most one offline and one online training draft, each under its own key in FakeDB.
 * Saving overwrites the previous draft, and clearing stores an empty string so that a later get
 * returns null.
 */
package com.velderen.soft.vlearn.model.draft;

import com.velderen.soft.vlearn.model.fake.FakeDB;

public class TrainDraftDB {
    private static final String DRAFT_OFFLINE = "train_draft_offline";
    private static final String DRAFT_ONLINE = "train_draft_online";

    // offline draft
    public static void saveOfflinDraft(OfflineDraft offlineDraft) {
        FakeDB.getInstance().save2DB(DRAFT_OFFLINE, offlineDraft);
    }

    public static OfflineDraft getOfflineDraft() {
        return FakeDB.getInstance().getFromDB(DRAFT_OFFLINE, OfflineDraft.class);
    }

    public static void clearOfflineDraft() {
        // A String literal picks the String overload of save2DB over the generic one, so the
        // stored value is the empty string itself, not its JSON form "\"\"", and getFromDB's
        // emptiness check returns null before Gson runs.
        FakeDB.getInstance().save2DB(DRAFT_OFFLINE, "");
    }

    // online draft
    public static void saveOnlineDraft(OnlineDraft onlineDraft) {
        FakeDB.getInstance().save2DB(DRAFT_ONLINE, onlineDraft);
    }

    public static OnlineDraft getOnlineDraft() {
        return FakeDB.getInstance().getFromDB(DRAFT_ONLINE, OnlineDraft.class);
    }

    public static void clearOnlineDraft() {
        FakeDB.getInstance().save2DB(DRAFT_ONLINE, "");
    }
}
