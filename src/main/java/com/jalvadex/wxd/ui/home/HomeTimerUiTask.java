/*
 * UI-thread step of HomeTimerTask: it hides the activity's loader and makes the action button's
 * view clickable again.
 */
package com.jalvadex.wxd.ui.home;

class HomeTimerUiTask implements Runnable {
    final HomeTimerTask this$1;

    HomeTimerUiTask(HomeTimerTask homeTimerTask) {
        this.this$1 = homeTimerTask;
    }

    @Override
    public void run() {
        this.this$1.this$0.loader.hide();
        this.this$1.this$0.actionButton.getView().setClickable(true);
    }
}
