/*
 * Describes one image by a path string, two int fields w and h, and a size kept as text, all read
 * through getters.
 */
package com.module.common.http.resdata;

public class ResTrepImageItem {

    String path;

    int w;

    int h;

    String size;

    public int getH() {
        return h;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public int getW() {
        return w;
    }
}
