/*
 * Callback for a dialog's OK and cancel buttons, passing back the dialog type code.
 */
package com.daltebex.interfaces;

public interface DialogItemClickListener {
    void onOkButtonClick(int DIALOG_TYPE);
    void onCancelButtonClick(int DIALOG_TYPE);
}
