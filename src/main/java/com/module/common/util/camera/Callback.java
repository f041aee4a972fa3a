/*
 * Declares a single no-argument action that callers run through execute().
 */
package com.module.common.util.camera;

public interface Callback {
    public void execute();
}
