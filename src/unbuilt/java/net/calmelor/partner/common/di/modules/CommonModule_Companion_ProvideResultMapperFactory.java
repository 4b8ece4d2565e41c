/*
 * Supplies a ResultMapper that needs no inputs, so the factory has no fields and create() hands
 * back one shared instance.
 */
package net.calmelor.partner.common.di.modules;

import dagger.internal.Preconditions;

import mappers.ResultMapper;

import dagger.internal.Factory;

public final class CommonModule_Companion_ProvideResultMapperFactory implements Factory<ResultMapper> {
  @Override
  public ResultMapper get() {
    return provideResultMapper();
  }

  public static CommonModule_Companion_ProvideResultMapperFactory create() {
    return InstanceHolder.instance();
  }

  public static ResultMapper provideResultMapper() {
    ResultMapper mapper = CommonModule.Companion.provideResultMapper();
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }

  /**
   * Lazy holder: the JVM initialises INSTANCE once, when instance() is first called, without
   * explicit locking. Sharing it works because the factory has no state.
   */
  public static final class InstanceHolder {
    private static final CommonModule_Companion_ProvideResultMapperFactory INSTANCE = new CommonModule_Companion_ProvideResultMapperFactory();

    private InstanceHolder() {
    }

    public static CommonModule_Companion_ProvideResultMapperFactory instance() {
      return INSTANCE;
    }
  }
}
