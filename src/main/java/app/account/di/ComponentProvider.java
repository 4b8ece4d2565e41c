/*
 * One-method contract that AccountComponent fulfils by returning a RefreshTokenUseCaseImpl.
 */
package app.account.di;

import session.RefreshTokenUseCaseImpl;

public interface ComponentProvider {
    RefreshTokenUseCaseImpl createComponent();
}
