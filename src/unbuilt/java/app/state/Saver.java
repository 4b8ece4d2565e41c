/*
 * Turns an Original value into a Saveable form within a SaveScope.
 */
package app.state;

public interface Saver<Original, Saveable> {

  Saveable save(SaveScope scope, Original original);
}
