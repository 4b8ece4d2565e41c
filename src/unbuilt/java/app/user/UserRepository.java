/*
 * Declares user data access: a token getter and lookups for contacts, settings and the user
 * address, each returning Object.
 */
package app.user;

public interface UserRepository {

    String getToken();

    Object fetchContacts(continuations.ContinuationFrame frame);

    Object fetchSettings(SessionSettings setting);

    Object getUserAddress(coroutines.Continuation<? super result.ApiResult<address.UserAddress>> continuation);
}
