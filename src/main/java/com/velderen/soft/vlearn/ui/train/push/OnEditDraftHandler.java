/*
 * Hooks a screen implements to save or reload its editing draft.
 */
package com.velderen.soft.vlearn.ui.train.push;

public interface OnEditDraftHandler {

    boolean onSaveDraft();

    boolean onReloadDraft();
}
