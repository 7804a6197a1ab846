/*
 * Queues dialog builders and shows them one at a time from a single shared instance. requestShow
 * adds a wrapper and starts it at once if nothing is showing. The showing flag then blocks further
 * dispatch until over() clears it and shows the next one, so every shown dialog must end with a
 * call to over() or the queue stalls.
 */
package com.zallazo.sdk.activitys.dialog.manager;

import com.zallazo.sdk.activitys.dialog.SYDialog;

import java.util.concurrent.ConcurrentLinkedQueue;

public class SYDialogsManager {

    private volatile boolean showing = false;
    private ConcurrentLinkedQueue<DialogWrapper> dialogQueue = new ConcurrentLinkedQueue<>();

    private SYDialogsManager() {
    }

    private synchronized void checkAndDispatch() {
        if (!showing) {
            next();
        }
    }

    public static SYDialogsManager getInstance() {
        return DialogHolder.instance;
    }

    /**
     * Wrappers whose builder is null are skipped by recursing to the next entry. An empty queue
     * returns with showing still false, so the next requestShow dispatches immediately.
     */
    private synchronized void next() {
        DialogWrapper dialogWrapper = dialogQueue.poll();
        if (dialogWrapper == null) {
            return;
        }
        SYDialog.Builder dialog = dialogWrapper.getDialog();
        if (dialog != null) {
            showing = true;
            dialog.show();
        } else {
            next();
        }
    }

    public synchronized void over() {
        showing = false;
        next();
    }


    public synchronized boolean requestShow(DialogWrapper dialogWrapper) {
        boolean isAdd = dialogQueue.offer(dialogWrapper);
        checkAndDispatch();
        return isAdd;
    }

    private static class DialogHolder {
        private static SYDialogsManager instance = new SYDialogsManager();
    }
}
