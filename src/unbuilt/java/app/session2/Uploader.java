/*
 * Declares two suspending uploads: one by mac and page size, one for Entrance lists.
 */
package app.session2;

import app.model.Entrance;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface Uploader {
  Object uploadBatch(String mac, int page_size, Continuation<? super Unit> continuation);

  Object uploadItems(List<Entrance> items, Continuation<? super Unit> continuation);
}
