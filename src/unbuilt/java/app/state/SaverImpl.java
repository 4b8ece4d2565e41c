/*
 * Adapts two Kotlin functions into a Saver. save passes the scope and value straight to saveFn,
 * and restore passes its argument to restoreFn, each returning whatever the function yields.
 */
package app.state;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SaverImpl implements Saver<Object, Object> {
  public final Function2<SaveScope, Object, Object> saveFn;
  public final Function1<Object, Object> restoreFn;

  public SaverImpl(Function2<? super SaveScope, Object, Object> save, Function1<Object, Object> restore) {
    this.saveFn = (Function2<SaveScope, Object, Object>) save;
    this.restoreFn = restore;
  }

  @Override
  public Object save(SaveScope token, Object value) {
    return this.saveFn.invoke(token, value);
  }

  public Object restore(Object original) {
      return this.restoreFn.invoke(original);
  }
}
