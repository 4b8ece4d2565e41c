package app.session2;

import app.model.Entrance;

import hn.z_2;

import java.util.List;

import ln.d_2;

public interface Uploader {
  /**
   * Both methods take a trailing continuation and return Object rather than a typed result.
   */
  Object uploadBatch(String mac, int page_size, d_2<? super z_2> continuation);

  Object uploadItems(List<Entrance> items, d_2<? super z_2> continuation);
}
