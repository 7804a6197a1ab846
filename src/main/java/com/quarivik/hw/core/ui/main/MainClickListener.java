/*
 * A single click listener type forwards taps to seven static MainFragment handlers. Each instance
 * keeps the fragment and a selector fixed at construction, and onClick passes the fragment and the
 * tapped view to the handler that the selector picks.
 */
package com.quarivik.hw.core.ui.main;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
    public final int selector;
    public final MainFragment fragment;

    /**
     * The selector is stored as given, with no range check here, so an unexpected value only shows
     * up at click time, when it maps to the close handler.
     */
    public MainClickListener(MainFragment fragment, int selector) {
        this.selector = selector;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 5 map to the first six options in order; 6 and every other value,
        // negatives included, reach the close handler.
        switch (this.selector){
            case 0:
                MainFragment.onBindClick(this.fragment,view);
                break;
            case 1:
                MainFragment.onSwitchClick(this.fragment,view);
                break;
            case 2:
                MainFragment.onAgreementClick(this.fragment,view);
                break;
            case 3:
                MainFragment.onServiceClick(this.fragment,view);
                break;
            case 4:
                MainFragment.onLogoutClick(this.fragment,view);
                break;
            case 5:
                MainFragment.onExitClick(this.fragment,view);
                break;
            default:
                MainFragment.onCloseClick(this.fragment,view);


        }
    }
}
