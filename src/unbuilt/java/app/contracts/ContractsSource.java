/*
 * Exposes contract items as a Flow of l5.h1_2 values typed by ContractItem.
 */
package app.contracts;

import item.ContractItem;

import kotlinx.coroutines.flow.Flow;

import l5.h1_2;

public interface ContractsSource {

    Flow<h1_2<ContractItem>> observe();
}
