/*
 * Abstract base that makes AccountComponent a ComponentProvider, adding no members.
 */
package app.account.di;

public abstract class BaseComponent implements ComponentProvider {
}
