/*
 * Receives the On/Off dialog's tapped index, confirmation or cancellation.
 */
package com.zenrolio.listener;

public interface OptionDialogClickListener {
    void onConfirm();

    void onOptionSelected(int selectedIndex);

    void onCancel();
}
