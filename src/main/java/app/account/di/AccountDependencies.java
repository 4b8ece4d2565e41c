/*
 * Supplies the HttpClient and YardSession that AccountComponent reads.
 */
package app.account.di;

import network.HttpClient;
import session.YardSession;

public interface AccountDependencies {
    HttpClient httpClient();

    YardSession repository();
}
