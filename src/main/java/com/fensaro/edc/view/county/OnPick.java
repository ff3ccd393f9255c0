/*
 * Callback that hands the chosen Country to its listener.
 */
package com.fensaro.edc.view.county;

public interface OnPick {
    void onPick(Country country);
}
