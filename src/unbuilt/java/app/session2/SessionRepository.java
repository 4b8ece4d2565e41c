/*
 * Declares lifecycle calls, two methods returning z0_2, selecting and picking n_2 items, and two
 * suspending operations that complete with Unit.
 */
package app.session2;

import kotlin.Unit;

import java.util.List;

import kq.z0_2;

import wc.n_2;

import kotlin.coroutines.Continuation;

public interface SessionRepository extends wc.c_2.a_2 {
  void start();
  void dispose();
  z0_2 observeState();
  z0_2 observeEvents();
  void select(n_2 id);

  Object refresh(Continuation<? super Unit> continuation);

  Object sync(Continuation<? super Unit> continuation);

  n_2 pick(List<? extends n_2> images);
}
