package com.module.common.view.workhome;

/**
 * One row of WorkInfoDetailAdapter: type 1 holds the ResWorkHome, the other types a list of works.
 */
class DetailListItem {
    int type;
    Object value;

    DetailListItem(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
