package com.module.common.view.main.event_popup;

import java.util.ArrayList;

public class PopupManager {
    /**
     * The head of the list is the popup currently on screen, and the rest wait in order. The list
     * is null until init() is called.
     */
    private static ArrayList<PopupDialog> dialogQueue;

    /**
     * 팝업객체를 넣고 만일 유일한 객체인 경우 즉시 띄운다.
     * 이 팝업객체들은 아무곳에서나 넣을수 있다.
     */
    public static void enqueue(PopupDialog dialog) {
        try {
            dialogQueue.add(dialog);
            // Only a popup that lands in an empty queue is shown at once. Later ones wait for the
            // ones before them to close.
            if(dialogQueue.size() == 1) {
                dialog.show();
            }
            
        } catch(Exception e) {
            //큐생산오류 팝업객체를 즉시 실행한다.
            dialog.show();
        }
    }

    /**
     * 팝업객체가 종료되는 경우 큐에서 그 객체를 제거하고
     * 대기하는 객체가 있다면 즉시 실행한다.
     */
    public static void onDialogDismissed(PopupDialog dialog) {
        try {
            // Removing the closed popup makes the next waiting one the head, and that one is
            // shown.
            dialogQueue.remove(dialog);
            if(dialogQueue.size() > 0) {
                dialogQueue.get(0).show();
            }
        } catch(Exception e) {

        }
    }

    /**
     * 큐에 있는 모든 팝업객체들을 제거
     */
    public static void dismissAll() {
        try {
            ArrayList<PopupDialog> dialogs = new ArrayList<>(dialogQueue);
            dialogQueue.clear();
            for (PopupDialog dialog : dialogs) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            dialogQueue.removeAll(dialogQueue);
        } catch(Exception e) {

        }
    }

    /**
     * Must run before enqueue. Calling it again drops every waiting popup.
     */
    public static void init() {
        dialogQueue = new ArrayList<>();
    }
}
