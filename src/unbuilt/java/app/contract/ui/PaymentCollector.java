/*
 * Works like BalanceCollector: a LoadResult.Success with non-null data is cast to BalanceInfo and
 * written to the view model's balanceState as UiState.Success. Both collectors feed that one
 * state, and other emissions are ignored.
 */
package app.contract.ui;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import model.BalanceInfo;
import result.LoadResult;
import ui.state.UiState;

public final class PaymentCollector<T> implements FlowCollector<Object> {
    public final ContractViewModel viewModel;

    public PaymentCollector(ContractViewModel contractViewModel) {
        this.viewModel = contractViewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        if (value instanceof LoadResult.Success) {
            Object data = ((LoadResult.Success) value).data;
            if (data != null) {
                // Data that is not BalanceInfo makes this cast throw ClassCastException.
                BalanceInfo balanceInfo = (BalanceInfo) data;
                ContractViewModel contractViewModel = this.viewModel;
                contractViewModel.balanceState.i(new UiState.Success<>(balanceInfo));
            }
        }
        return Unit.INSTANCE;
    }
}
