/*
 * Declares inserting Entrance lists, clearing, and an n0_2-returning observeAll.
 */
package app.storage;

import app.model.Entrance;

import java.util.List;

import kq.n0_2;

public interface EntranceDao {
  void insertAll(List<Entrance> entrances);
  void clear();
  n0_2 observeAll();
}
