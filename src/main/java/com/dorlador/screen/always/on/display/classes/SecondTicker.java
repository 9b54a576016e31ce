package com.dorlador.screen.always.on.display.classes;

import android.view.View;

/**
 * Runs an action at once and then every second while its view is attached to a window; the clocks
 * use it to stay current.
 */
class SecondTicker implements Runnable, View.OnAttachStateChangeListener {
    final View view;
    final Runnable action;

    SecondTicker(View view, Runnable action) {
        this.view = view;
        this.action = action;
        action.run();
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public void run() {
        action.run();
        view.postDelayed(this, 1000);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        view.removeCallbacks(this);
        run();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        view.removeCallbacks(this);
    }
}
