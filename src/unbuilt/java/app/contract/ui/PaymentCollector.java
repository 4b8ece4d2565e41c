package app.contract.ui;

import kotlin.Unit;
import model.BalanceInfo;
import result.LoadResult;
import ui.state.UiState;

/**
 * Same handling as BalanceCollector: only non-null successes update the balance state, and
 * failures are dropped silently.
 */
public final class PaymentCollector<T> implements kq.f_2 {
    public final ContractViewModel viewModel;

    public PaymentCollector(ContractViewModel contractViewModel) {
        this.viewModel = contractViewModel;
    }

    @Override // kq.f_2
    public final Object emit(Object obj, kotlin.coroutines.Continuation d_2Var) {
        if (obj instanceof LoadResult.Success) {
            Object data = ((LoadResult.Success) obj).data;
            // Null data is skipped rather than cast and published.
            if (data != null) {
                BalanceInfo balanceInfo = (BalanceInfo) data;
                ContractViewModel contractViewModel = this.viewModel;
                contractViewModel.balanceState.i(new UiState.Success<>(balanceInfo));
            }
        }
        return Unit.INSTANCE;
    }
}
