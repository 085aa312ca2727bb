/*
 * Read-only row of the error book with a library id, title and error count; with no setters or
 * constructor arguments the fields are filled only by reflection, otherwise staying 0 and null.
 */
package com.velderen.soft.vlearn.ui.mine.errornote;

/**
 * 错题本列表项: 知识库及其错题数
 */
public class ErrorNoteItem {

    /**
     * 知识库id
     */
    private long id;
    private String title;
    /**
     * 错题数
     */
    private int num;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }
}
