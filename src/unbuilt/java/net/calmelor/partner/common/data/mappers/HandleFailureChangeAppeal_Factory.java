/*
 * Dagger factory for HandleFailureChangeAppeal, which needs no dependencies.
 */
package net.calmelor.partner.common.data.mappers;

import dagger.internal.Factory;

public final class HandleFailureChangeAppeal_Factory implements Factory<HandleFailureChangeAppeal> {
  @Override
  public HandleFailureChangeAppeal get() {
    // Each get builds a new HandleFailureChangeAppeal instead of reusing one.
    return newInstance();
  }

  public static HandleFailureChangeAppeal_Factory create() {
    // create always returns the single factory held by InstanceHolder, which is made on first use.
    return InstanceHolder.INSTANCE;
  }

  public static HandleFailureChangeAppeal newInstance() {
    return new HandleFailureChangeAppeal();
  }

  public static final class InstanceHolder {
    private static final HandleFailureChangeAppeal_Factory INSTANCE = new HandleFailureChangeAppeal_Factory();

    private InstanceHolder() {}
  }
}
