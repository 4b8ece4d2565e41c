/*
 * Declares the appeal data operations: creating, editing and retyping appeals, sending comments
 * and requests, and reading appeals, categories, companies, access and agreement data. Most
 * methods are Kotlin suspend functions seen from Java: each takes a Continuation and returns
 * Object, which is either the result or the coroutine suspension marker, and wraps the outcome in
 * ApiResult. The per-appeal comment and type reads instead return a Flow, which callers collect
 * rather than await once.
 */
package net.calmelor.partner.common.data.repository;

import ds.ApiResult;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.AppealComment;
import net.calmelor.partner.api.model.appeal.AppealAccess;
import net.calmelor.partner.api.model.appeal.AppealAgreement;
import net.calmelor.partner.api.model.appeal.AppealCommentRequest;
import net.calmelor.partner.api.model.appeal.AppealCommentSentResult;
import net.calmelor.partner.api.model.appeal.AppealCompany;
import net.calmelor.partner.api.model.appeal.AppealInfo;
import net.calmelor.partner.api.model.appeal.AppealRequest;
import net.calmelor.partner.api.model.appeal.AppealResponse;
import net.calmelor.partner.api.model.appeal.AppealStatusResponse;
import net.calmelor.partner.api.model.appeal.AppealWantRequest;
import net.calmelor.partner.api.model.appeal.AppealWantResponse;
import net.calmelor.partner.api.model.appeal.api.Appeal;
import net.calmelor.partner.api.model.appeal.api.AppealStatus;
import net.calmelor.partner.api.model.appeal.api.Category;

public interface AppealRepository {
    /**
     * The comment string is sent along with the new type id, and the outcome comes back as an
     * AppealStatusResponse.
     */
    Object changeAppealType(long appealId, long typeId, String comment, Continuation<? super ApiResult<AppealStatusResponse>> continuation);

    Object editAppeal(long appealId, AppealRequest appealRequest, Continuation<? super ApiResult<AppealResponse>> continuation);

    Object getAccess(long appealId, Continuation<? super ApiResult<AppealAccess>> continuation);

    Object getAppeal(long appealId, Continuation<? super ApiResult<AppealInfo>> continuation);

    Object getAppealAgreement(Continuation<? super ApiResult<AppealAgreement>> continuation);

    /**
     * Not a suspend function; values arrive only while the returned Flow is collected.
     */
    Flow<List<AppealComment>> getAppealComments(long appealId);

    Flow<AppealStatus> getAppealType(long appealId);

    /**
     * The wildcard list type lets an implementation return a list of any Appeal subtype.
     */
    Object getAppeals(Continuation<? super ApiResult<? extends List<? extends Appeal>>> continuation);

    Object getCategories(Continuation<? super ApiResult<? extends List<Category>>> continuation);

    Object getCompany(long companyId, Continuation<? super ApiResult<AppealCompany>> continuation);

    Object sendAppeal(AppealRequest appealRequest, Continuation<? super ApiResult<AppealResponse>> continuation);

    Object sendComment(AppealCommentRequest appealCommentRequest, Continuation<? super ApiResult<AppealCommentSentResult>> continuation);

    Object sendRequest(AppealWantRequest appealWantRequest, Continuation<? super ApiResult<AppealWantResponse>> continuation);
}
