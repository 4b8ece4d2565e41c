/*
 * Supplies AppealRepositoryImpl to Dagger from six providers: three DAOs, a ResultMapper, a
 * comment-to-entity mapper and a HandleFailureChangeAppeal. The constructor and create only store
 * the providers, and nothing is resolved until get, which pulls one instance from each provider
 * and hands them all to newInstance.
 */
package net.calmelor.partner.common.data.repository;

import ds.ResultMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.database.dao.AppealAccessDao;
import net.calmelor.partner.common.data.database.dao.AppealCommentDao;
import net.calmelor.partner.common.data.database.dao.AppealDao;
import net.calmelor.partner.common.data.mappers.HandleFailureChangeAppeal;
import net.calmelor.partner.common.data.mappers.appeal.comment.AppealCommentToEntityMapper;

public final class AppealRepositoryImpl_Factory implements Factory<AppealRepositoryImpl> {
    private final Provider<AppealAccessDao> appealAccessDaoProvider;
    private final Provider<AppealCommentDao> appealCommentDaoProvider;
    private final Provider<AppealCommentToEntityMapper> appealCommentToEntityMapperProvider;
    private final Provider<AppealDao> appealDaoProvider;
    private final Provider<HandleFailureChangeAppeal> handleFailureChangeAppealProvider;
    private final Provider<ResultMapper> resultMapperProvider;

    /**
     * The parameter order differs from the field declaration order, so callers must follow this
     * constructor order: appeal, access and comment DAOs, then result mapper, comment mapper and
     * failure handler.
     */
    public AppealRepositoryImpl_Factory(Provider<AppealDao> appealDaoProvider, Provider<AppealAccessDao> appealAccessDaoProvider, Provider<AppealCommentDao> appealCommentDaoProvider, Provider<ResultMapper> resultMapperProvider, Provider<AppealCommentToEntityMapper> appealCommentToEntityMapperProvider, Provider<HandleFailureChangeAppeal> handleFailureChangeAppealProvider) {
        this.appealDaoProvider = appealDaoProvider;
        this.appealAccessDaoProvider = appealAccessDaoProvider;
        this.appealCommentDaoProvider = appealCommentDaoProvider;
        this.resultMapperProvider = resultMapperProvider;
        this.appealCommentToEntityMapperProvider = appealCommentToEntityMapperProvider;
        this.handleFailureChangeAppealProvider = handleFailureChangeAppealProvider;
    }

    public static AppealRepositoryImpl_Factory create(Provider<AppealDao> appealDaoProvider, Provider<AppealAccessDao> appealAccessDaoProvider, Provider<AppealCommentDao> appealCommentDaoProvider, Provider<ResultMapper> resultMapperProvider, Provider<AppealCommentToEntityMapper> appealCommentToEntityMapperProvider, Provider<HandleFailureChangeAppeal> handleFailureChangeAppealProvider) {
        return new AppealRepositoryImpl_Factory(appealDaoProvider, appealAccessDaoProvider, appealCommentDaoProvider, resultMapperProvider, appealCommentToEntityMapperProvider, handleFailureChangeAppealProvider);
    }

    /**
     * The argument order must match the AppealRepositoryImpl constructor. All six types differ, so
     * a swapped pair fails to compile, but any reordering of that constructor must be mirrored
     * here and in get.
     */
    public static AppealRepositoryImpl newInstance(AppealDao appealDao, AppealAccessDao appealAccessDao, AppealCommentDao appealCommentDao, ResultMapper resultMapper, AppealCommentToEntityMapper appealCommentToEntityMapper, HandleFailureChangeAppeal handleFailureChangeAppeal) {
        return new AppealRepositoryImpl(appealDao, appealAccessDao, appealCommentDao, resultMapper, appealCommentToEntityMapper, handleFailureChangeAppeal);
    }

    @Override // javax.inject.Provider
    public AppealRepositoryImpl get() {
        // Every provider is asked afresh on each call, so whether instances are shared across
        // repositories depends on the providers' scopes, not on this factory.
        return newInstance(this.appealDaoProvider.get(), this.appealAccessDaoProvider.get(), this.appealCommentDaoProvider.get(), this.resultMapperProvider.get(), this.appealCommentToEntityMapperProvider.get(), this.handleFailureChangeAppealProvider.get());
    }
}
