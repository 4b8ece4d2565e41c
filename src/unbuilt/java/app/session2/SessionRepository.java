package app.session2;

import hn.z_2;

import java.util.List;

import kq.z0_2;

import wc.n_2;

import ln.d_2;

public interface SessionRepository extends wc.c_2.a_2 {
  void start();
  void dispose();
  z0_2 observeState();
  z0_2 observeEvents();
  void select(n_2 id);

  Object refresh(d_2<? super z_2> continuation);

  Object sync(d_2<? super z_2> continuation);

  /**
   * Chooses one entry from images; any subtype of n_2 is accepted.
   */
  n_2 pick(List<? extends n_2> images);
}
