/*
 * Flow collector that turns contract load results into contractState values. For a valid result,
 * it also caches the contract list and selection that ContractTabListener later reads.
 */
package app.contract.ui;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import model.ContractsInfo;
import result.LoadResult;
import ui.state.UiState;

public final class ContractStateCollector<T> implements FlowCollector<Object> {
    public final ContractViewModel viewModel;

    public ContractStateCollector(ContractViewModel contractViewModel) {
        this.viewModel = contractViewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        ContractViewModel contractViewModel = this.viewModel;
        if (value instanceof LoadResult.Success) {
            LoadResult.Success success = (LoadResult.Success) value;
            // Success is published before validation, so null or invalid data still reaches
            // contractState as UiState.Success.
            contractViewModel.contractState.i(new UiState.Success<>(success.data));
            ContractsInfo info = (ContractsInfo) success.data;
            if (info != null && info.valid) {
                contractViewModel.contracts = info.contracts;
                contractViewModel.selectedContract = info.selected;
            } else {
                // With null or invalid data the cached list and selection stay as they were, and a
                // new ContractLoader is passed to hq.f_2.b together with SwitchErrorHandler.
                hq.f_2.b(cc.b_2.r0(contractViewModel), new SwitchErrorHandler(), 0, new ContractLoader(null, contractViewModel), 2);
            }
        } else {
            // Every non-Success emission, including null, becomes a Failure with a null argument.
            contractViewModel.contractState.i(new UiState.Failure(null));
        }
        return Unit.INSTANCE;
    }
}
