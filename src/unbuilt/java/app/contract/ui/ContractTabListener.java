/*
 * Tab listener for the contract screen. One callback records an analytics event; another maps the
 * selected tab's index into the view model's cached contract list and starts a switch to that
 * contract. The third callback is empty.
 */
package app.contract.ui;

import com.google.android.material.tabs.TabLayout;
import com.calmelor.personal_account.data.ContractData;

import java.util.List;

import tracking.AnalyticsEvent;

public final class ContractTabListener implements TabLayout.d_2 {
    public final ContractScreen screen;

    public ContractTabListener(ContractScreen contractScreen) {
        this.screen = contractScreen;
    }

    @Override
    public final void a() {
        ContractViewModel contractViewModel = this.screen.getViewModel();
        contractViewModel.events.track(AnalyticsEvent.EXT_LK_ISWITCH_CONTRACT);
    }

    @Override
    public final void b(TabLayout.f_2 tab) {
        ContractViewModel contractViewModel = this.screen.getViewModel();
        // A null tab or a null index ends the call with no effect.
        Integer num = tab != null ? tab.i : null;
        if (num != null) {
            int index = num.intValue();
            List<ContractData> contracts = contractViewModel.contracts;
            // A null cached list does nothing, but an out-of-range index throws
            // IndexOutOfBoundsException; index 1 over three contracts picks the second.
            ContractData data = contracts != null ? contracts.get(index) : null;
            if (data != null) {
                // SwitchContractAction receives the chosen ContractData, and LoadErrorHandler is
                // passed alongside it.
                hq.f_2.b(cc.b_2.r0(contractViewModel), new LoadErrorHandler(), 0, new SwitchContractAction(null, contractViewModel, data), 2);
            }
        }
    }

    @Override
    public final void c() {
    }
}
