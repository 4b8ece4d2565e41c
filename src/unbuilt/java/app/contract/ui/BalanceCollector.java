/*
 * Flow collector that writes each LoadResult.Success with non-null data into
 * ContractViewModel.balanceState as a UiState.Success. Failures and null data leave that state
 * untouched.
 */
package app.contract.ui;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import model.BalanceInfo;
import result.LoadResult;
import ui.state.UiState;

public final class BalanceCollector<T> implements FlowCollector<Object> {
    public final ContractViewModel viewModel;

    public BalanceCollector(ContractViewModel contractViewModel) {
        this.viewModel = contractViewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        if (value instanceof LoadResult.Success) {
            Object data = ((LoadResult.Success) value).data;
            if (data != null) {
                // The cast throws ClassCastException if a Success carries anything other than
                // BalanceInfo.
                BalanceInfo balanceInfo = (BalanceInfo) data;
                ContractViewModel contractViewModel = this.viewModel;
                contractViewModel.balanceState.i(new UiState.Success<>(balanceInfo));
            }
        }
        // Returns Unit directly and never suspends.
        return Unit.INSTANCE;
    }
}
