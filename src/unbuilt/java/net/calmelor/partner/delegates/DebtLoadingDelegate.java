/*
 * Exposes only a LiveData of debt request state and declares no method to start a load.
 */
package net.calmelor.partner.delegates;

import androidx.lifecycle.LiveData;

import fs.ConnectionRequestState;

import net.calmelor.partner.api.model.Debt;

public interface DebtLoadingDelegate {
    LiveData<ConnectionRequestState<Debt>> getDebt();

}
