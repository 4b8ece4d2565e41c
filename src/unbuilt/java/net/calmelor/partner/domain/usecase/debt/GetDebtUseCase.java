package net.calmelor.partner.domain.usecase.debt;

import ds.c_2;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.Debt;

/**
 * Suspending call that yields a single debt value inside its wrapper.
 */
public interface GetDebtUseCase {
    Object invoke(Continuation<? super c_2<Debt>> $completion);
}
