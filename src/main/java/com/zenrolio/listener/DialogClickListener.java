/*
 * Receives the rating dialog's two answers: rate, or exit.
 */
package com.zenrolio.listener;

public interface DialogClickListener {
    void onRateUsConfirmed();

    void onExitConfirmed();
}
