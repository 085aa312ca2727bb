package com.velderen.soft.vlearn.ui.message.adapter.bean;

/**
 * 联系人分组
 */
public class ContactsItem {

    /**
     * 联系人
     */
    public static class Contact {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
