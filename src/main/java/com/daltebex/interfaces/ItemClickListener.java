/*
 * Callback that reports a clicked item by its position index.
 */
package com.daltebex.interfaces;

public interface ItemClickListener {
    void onItemClickListener(int customPosition);
}
