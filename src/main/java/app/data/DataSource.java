/*
 * Declares suspending calls that start and stop a sync, each completing with Unit.
 */
package app.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DataSource {
    Object startSync(Continuation<? super Unit> continuation);

    Object stopSync(Continuation<? super Unit> continuation);
}
