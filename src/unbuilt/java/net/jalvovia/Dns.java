/*
 * Resolves a host name to a list of addresses and throws UnknownHostException when it cannot;
 * SYSTEM_DNS is a constant created when the interface initializes.
 */
package net.jalvovia;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface Dns {

    List<InetAddress> lookup(String host) throws UnknownHostException;

    final platform.FileUtils SYSTEM_DNS = new platform.FileUtils();
}
