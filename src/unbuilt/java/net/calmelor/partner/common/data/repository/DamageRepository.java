/*
 * Declares one suspend operation that fetches the list of Damage records wrapped in an ApiResult.
 */
package net.calmelor.partner.common.data.repository;

import ds.ApiResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.Damage;

public interface DamageRepository {
    Object getDamages(Continuation<? super ApiResult<? extends List<Damage>>> continuation);
}
