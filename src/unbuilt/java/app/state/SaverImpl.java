package app.state;

import tn.l_2;
import tn.p_2;

public final class SaverImpl implements Saver<Object, Object> {
  public final p_2<SaveScope, Object, Object> saveFn;
  public final l_2<Object, Object> restoreFn;

  /**
   * The unchecked cast is only used to call invoke, which accepts any SaveScope.
   */
  public SaverImpl(p_2<? super SaveScope, Object, Object> save, l_2<Object, Object> restore) {
    this.saveFn = (p_2<SaveScope, Object, Object>) save;
    this.restoreFn = restore;
  }

  @Override
  public Object save(SaveScope token, Object value) {
    return this.saveFn.invoke(token, value);
  }

  /**
   * Not part of Saver, so callers need a SaverImpl reference to restore.
   */
  public Object restore(Object original) {
      return this.restoreFn.invoke(original);
  }
}
