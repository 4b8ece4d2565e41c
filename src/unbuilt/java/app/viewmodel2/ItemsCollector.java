/*
 * Flow collector that hands each emitted list to the view model's items through i and returns at
 * once without suspending.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class ItemsCollector<T> implements FlowCollector {
    public final MainViewModel viewModel;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast is unchecked, so a value that is not a List throws ClassCastException.
        this.viewModel.items.i((List) obj);
        return Unit.INSTANCE;
    }

    public ItemsCollector(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }
}
