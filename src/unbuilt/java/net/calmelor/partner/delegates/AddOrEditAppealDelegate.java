/*
 * Declares what a form for creating or editing an appeal needs: plain setters and getters hold
 * contact, apartment, category, description and agreement values, and methods taking a
 * Continuation are Kotlin suspend functions that load data, manage attachments or send the appeal.
 * Most suspend calls complete with Unit, so their results reach callers through the LiveData
 * getters. Each Object return follows the coroutine convention of carrying either the result or
 * the suspension marker.
 */
package net.calmelor.partner.delegates;

import android.text.Editable;

import androidx.lifecycle.LiveData;

import ds.ApiResult;

import fs.ConnectionRequestState;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.AppealAccess;
import net.calmelor.partner.api.model.appeal.AppealAgreement;
import net.calmelor.partner.api.model.appeal.AppealRequest;
import net.calmelor.partner.api.model.appeal.AppealResponse;
import net.calmelor.partner.api.model.appeal.api.Appeal;
import net.calmelor.partner.api.model.appeal.api.AppealAddress;
import net.calmelor.partner.api.model.appeal.api.AppealAttachment;
import net.calmelor.partner.api.model.appeal.api.Category;
import net.calmelor.partner.api.model.phone.PhoneFormState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface AddOrEditAppealDelegate {

    // Адрес
    Object loadCategories(Continuation<? super Unit> cont);
    /**
     * Takes the raw Editable from the input plus a callback that accepts a String and returns
     * Unit, giving the implementation a way to hand text back to its caller.
     */
    void onPhoneEntered(final Editable number, Function1<? super String, Unit> onPhoneChangViewListener);
    AddressForAppeal getAppealAddress();
    LiveData<PhoneFormState> getPhoneFormatState();
    void setPhoneNumber(final String phoneNumber);
    String getPhoneNumber();
    void setFio(final String fio);
    String getFio();
    void setNumApartment(final String numApartment);
    String getNumApartment();
    void setOnAddressChangedListener(OnAddressChangedListener listener);
    LiveData<Boolean> getNoInternetState();
    LiveData<List<Category>> getCategories();
    /**
     * Both a list position and a Category object are stored; nothing in this interface ties them
     * together, so a caller changing one may also need to set the other.
     */
    void setCategoryPositionId(int categoryPositionId);
    int getCategoryPositionId();
    void setCategory(Category category);
    Category getCategory();

    LiveData<Integer> getCurrentAppealCategoryPosition();

    // Описание проблемы
    void setDescription(final String description);
    String getDescription();
    Object loadCompanyAccess(long entityId, Continuation<? super Unit> cont);
    LiveData<ConnectionRequestState<AppealAccess>> getAccess();
    LiveData<ConnectionRequestState<String>> getCompany();

    // Фото
    Object addAttachment(String filePath, Continuation<? super Unit> cont);
    Object addAttachments(List<AppealAttachment> attachmentList, Continuation<? super Unit> cont);
    Object removeAttachment(AppealAttachment attachment, Continuation<? super Unit> cont);
    LiveData<List<AppealAttachment>> getAttachments();
    LiveData<Boolean> getLimitCountAttachmentsExceeded();

    // Подтверждение
    Object updateProblemAddress(AppealAddress address, Continuation<? super Unit> cont);
    Object setAppealInfo(Appeal appeal, String appealId, Continuation<? super Unit> cont);
    Object reloadingData(long id, Continuation<? super Unit> continuation);
    /**
     * Unlike the other loaders here, this one hands its ApiResult straight back through the
     * continuation as well as exposing a LiveData via getAppealAgreement.
     */
    Object loadAppealAgreement(Continuation<? super ApiResult<AppealAgreement>> continuation);
    boolean isAgreement();
    void setAgreement(boolean agreement);
    LiveData<ConnectionRequestState<AppealAgreement>> getAppealAgreement();
    /**
     * The caller supplies the send step: a Function2 receiving the built AppealRequest and a
     * Boolean and returning a Boolean. The call itself completes with Unit, so any outcome has to
     * be read from a LiveData such as getSendAppealState.
     */
    Object sendAppeal(Function2<? super AppealRequest, ? super Boolean, Boolean> sendAppealFunc, Continuation<? super Unit> cont);
    LiveData<ConnectionRequestState<AppealResponse>> getSendAppealState();

    interface OnAddressChangedListener {
        void onAddressChanged(AppealAddress value);
    }

    LiveData<String> getAppealDescription();

}
