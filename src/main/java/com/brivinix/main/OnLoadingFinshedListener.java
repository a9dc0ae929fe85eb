/*
 * Declares a listener told whether loading finished, with its progress and total width.
 */
package com.brivinix.main;

public interface OnLoadingFinshedListener {
    void onLoadingFinshedListener(Boolean isFinished, int progress, int totalWidth);
}
