/*
 * Holds the form state for creating or editing an appeal and turns results from SendAppealScenario
 * into observable states. Loaded data (agreement, categories, company name, access) goes through
 * MutableStateFlows exposed as LiveData, while submit state, attachments and phone validation use
 * MutableLiveData. When editing, setAppealInfo stores the appeal id, applies the address (which
 * reloads company and access for that building), resolves the category position and collects the
 * saved attachments. sendAppeal builds a request from the form fields and asks the caller to
 * confirm. After a successful send it stores the returned ids and syncs attachments under them.
 */
package net.calmelor.partner.delegates

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import apiresult.ApiResult
import requeststate.ConnectionRequestState
import kotlinx.coroutines.flow.MutableStateFlow
import net.calmelor.partner.api.model.appeal.AppealAccess
import net.calmelor.partner.api.model.appeal.AppealAgreement
import net.calmelor.partner.api.model.appeal.AppealCompany
import net.calmelor.partner.api.model.appeal.AppealRequest
import net.calmelor.partner.api.model.appeal.AppealResponse
import net.calmelor.partner.api.model.appeal.api.Appeal
import net.calmelor.partner.api.model.appeal.api.AppealAddress
import net.calmelor.partner.api.model.appeal.api.AppealAttachment
import net.calmelor.partner.api.model.appeal.api.Category
import net.calmelor.partner.api.model.phone.PhoneFormState
import net.calmelor.partner.api.model.phone.formatPhone
import net.calmelor.partner.api.model.phone.getValidPhoneNumber
import net.calmelor.partner.api.model.phone.isCorrectPhoneNumber
import net.calmelor.partner.common.data.repository.AttachmentLoader
import net.calmelor.partner.domain.scenario.SendAppealScenario

/**
 * Хранит и обрабатывает данные для создания и редактирования заявок.
 */
class AddOrEditAppealDelegateImpl(
    private val sendAppealScenario: SendAppealScenario,
    private val attachmentLoader: AttachmentLoader
) : AddOrEditAppealDelegate {

    /**
     * Free text sent as the request description. It is separate from _appealDescription, which
     * only setAppealInfo posts.
     */
    override var description: String = ""

    /**
     * An empty value is sent as a null apartment in the request.
     */
    override var numApartment: String = ""

    /**
     * Null for a new appeal. Set by setAppealInfo or by a successful send, and passed to
     * sendAppealScenario.sendAppeal. Attachment sync is skipped while it is null.
     */
    private var appealId: Long? = null
    /**
     * Stays 0 until a successful send response supplies it. It is passed along with appealId when
     * syncing attachments.
     */
    private var incidentId = 0L

    /**
     * Holds building and flat ids as strings. Written by both updateProblemAddress and
     * setAppealAddress.
     */
    override val appealAddress = AddressForAppeal.empty()

    private val _appealDescription = MutableLiveData<String>("")
    override val appealDescription: LiveData<String>
        get() = _appealDescription

    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    override val categories = _categories.asLiveData()

    /**
     * -1 means no category is selected. getCategoryId maps any out-of-range position to the id -1.
     */
    override var categoryPositionId: Int = -1
    /**
     * Remembered so that loadCategories can resolve its position when the list arrives after
     * setAppealInfo.
     */
    override var category: Category? = null

    /**
     * Starts as Loading and stays so until loadCompanyInfo gets a Success with data or a Failure.
     */
    private val _company = MutableStateFlow<ConnectionRequestState<String>>(ConnectionRequestState.Loading)
    override val company = _company.asLiveData()

    override var fio: String = ""

    private val _phoneFormatState = MutableLiveData<PhoneFormState>(PhoneFormState.EMPTY)
    override val phoneFormatState: LiveData<PhoneFormState>
        get() = _phoneFormatState
    /**
     * Holds the normalized number only while the entered text is valid. validatePhoneNumber clears
     * it on every input.
     */
    override var phoneNumber: String = ""

    private val _appealAgreement = MutableStateFlow<ConnectionRequestState<AppealAgreement>>(ConnectionRequestState.Loading)
    override val appealAgreement = _appealAgreement.asLiveData()

    /**
     * Passed to the confirm callback in sendAppeal together with the built request.
     */
    override var isAgreement = false
    private val _access = MutableStateFlow<ConnectionRequestState<AppealAccess>>(ConnectionRequestState.Loading)
    override val access = _access.asLiveData()

    private val _sendAppealState = MutableLiveData<ConnectionRequestState<AppealResponse>>()
    override val sendAppealState: LiveData<ConnectionRequestState<AppealResponse>>
        get() = _sendAppealState

    private val _attachments = MutableLiveData<List<AppealAttachment>>()
    override val attachments: LiveData<List<AppealAttachment>>
        get() = _attachments

    /**
     * Becomes true once the attachment count reaches MAX_COUNT_ATTACHMENTS.
     */
    private val _limitCountAttachmentsExceeded = MutableStateFlow<Boolean>(false)
    override val limitCountAttachmentsExceeded = _limitCountAttachmentsExceeded.asLiveData()

    private val _currentAppealCategoryPosition = MutableStateFlow<Int>(0)
    override val currentAppealCategoryPosition = _currentAppealCategoryPosition.asLiveData()

    /**
     * Starts true and becomes false only when the agreement loads successfully. It is set back to
     * true when that call returns Loading.
     */
    private val _noInternetState = MutableLiveData<Boolean?>(true)
    override val noInternetState: LiveData<Boolean?> = _noInternetState

    private var onAddressChangedListener: AddOrEditAppealDelegate.OnAddressChangedListener? = null

    override fun setOnAddressChangedListener(onAddressChangedListener: AddOrEditAppealDelegate.OnAddressChangedListener?) {
        this.onAddressChangedListener = onAddressChangedListener
    }

    /**
     * Set only by updateProblemAddress and never by setAppealAddress, so analytics reports only
     * user-driven address changes.
     */
    private var isAddressUpdated = false

    /**
     * Valid range is 0 until size, so -1 and any index equal to or past the size are rejected.
     */
    private fun checkCategoryPosition(categories: List<Category>, position: Int): Boolean {
        return position >= 0 && position < categories.size
    }

    /**
     * With a limit of 4, a list of 4 gives true and a list of 3 gives false.
     */
    private suspend fun checkCountAttachments(posted: List<AppealAttachment>) {
        // postValue from a suspend caller may not have landed yet, so the count is taken from the
        // list just posted.
        posted.let {
            _limitCountAttachmentsExceeded.emit(it.size >= MAX_COUNT_ATTACHMENTS)
        }
    }

    private suspend fun doOnFailureAccess(errorMsg: String) {
        _access.emit(ConnectionRequestState.Failure(errorMsg))
    }

    private suspend fun doOnFailureAppealAgreement(errorMsg: String) {
        _appealAgreement.emit(ConnectionRequestState.Failure(errorMsg))
    }

    private suspend fun doOnFailureCompany(errorMsg: String) {
        _company.emit(ConnectionRequestState.Failure(errorMsg))
    }

    private fun doOnFailureSendAppeal(errorMsg: String) {
        _sendAppealState.postValue(ConnectionRequestState.Failure(errorMsg))
    }

    private fun doOnNoInternet() {
        _noInternetState.postValue(true)
    }

    private suspend fun doOnSuccessAccess(access: AppealAccess) {
        _access.emit(ConnectionRequestState.Success(access))
    }

    private suspend fun doOnSuccessAppealAgreement(agreement: AppealAgreement) {
        _appealAgreement.emit(ConnectionRequestState.Success(agreement))
        _noInternetState.postValue(false)
    }

    private suspend fun doOnSuccessCompany(company: AppealCompany) {
        _company.emit(ConnectionRequestState.Success(company.name))
    }

    /**
     * A null response leaves the ids and the send state unchanged, but attachments are still
     * synced under the current appealId.
     */
    private fun doOnSuccessSendAppeal(response: AppealResponse?) {
        response?.let {
            appealId = it.id
            incidentId = it.incidentId
            _sendAppealState.postValue(ConnectionRequestState.Success(it))
        }
        // Both calls read the appealId and incidentId stored just above, so they run after the
        // response is applied.
        sendAttachments()
        removeAttachments()
    }

    /**
     * With three categories, position 1 gives the second category's id, and position 3 or -1 gives
     * -1.
     */
    private fun getCategoryId(categoryPositionId: Int): Int {
        val categories = _categories.value

        return if (checkCategoryPosition(categories, categoryPositionId)) {
            val category = categories[categoryPositionId]
            category.id
        } else {
            -1
        }
    }

    /**
     * The file name is the current time in milliseconds. A new list is built from the current
     * value plus the new item, so observers get a fresh list instance.
     */
    override suspend fun addAttachment(attachmentFilePath: String) {
        val attachment = AppealAttachment(
            fileName = System.currentTimeMillis(),
            filePath = attachmentFilePath,
            imageBitmap = attachmentLoader.createBitmapFromFile(attachmentFilePath)
        )

        val attachments = ArrayList<AppealAttachment>()
        this.attachments.value?.let { attachments.addAll(it) }
        attachments.add(attachment)
        _attachments.postValue(attachments)
        checkCountAttachments(attachments)
    }

    /**
     * Replaces the whole list instead of appending to it.
     */
    override suspend fun addAttachments(attachmentList: MutableList<AppealAttachment>) {
        _attachments.postValue(attachmentList)
        checkCountAttachments(attachmentList)
    }

    /**
     * A Success with null data changes no state. A Failure publishes its message, and a Loading
     * result is treated as having no internet.
     */
    override suspend fun loadAppealAgreement(): ApiResult<AppealAgreement> {
        val result = sendAppealScenario.getAppealAgreement()

        if (result is ApiResult.Success) {
            result.data?.let { agreement ->
                doOnSuccessAppealAgreement(agreement)
            }
        }

        if (result is ApiResult.Failure) {
            doOnFailureAppealAgreement(result.message)
        }

        if (result is ApiResult.Loading) {
            doOnNoInternet()
        }

        return result
    }

    /**
     * The stored category is reapplied after the list is emitted, so a category set before loading
     * can resolve its position.
     */
    override suspend fun loadCategories() {
        val categories = sendAppealScenario.getCategories()
        _categories.emit(categories)
        category?.let { category ->
            setAppealCategory(category)
        }
    }

    /**
     * Runs one after the other: company first, then access for the same building.
     */
    override suspend fun loadCompanyAccess(buildingId: Long) {
        loadCompanyInfo(buildingId)
        loadAccess(buildingId)
    }

    /**
     * The callback runs only when formatting changes the text. If the caller writes the formatted
     * text back, the next call finds nothing to change, and the loop stops.
     */
    override fun onPhoneEntered(editable: Editable?, delegate: (phone: String) -> Unit) {
        editable?.toString()?.let {
            validatePhoneNumber(it)
            val formattedNumber = formatPhone(it)

            if (it != formattedNumber) delegate(formattedNumber)
        }
    }

    /**
     * Reloads access and company data for the given building id.
     */
    override suspend fun reloadingData(id: Long) {
        loadAccess(id)
        loadCompanyAccess(id)
        loadCompanyInfo(id)
    }

    /**
     * Removal matches by equality. If the item is absent, the same contents are still posted and
     * the limit is rechecked.
     */
    override suspend fun removeAttachment(attachment: AppealAttachment) {
        val attachments = ArrayList<AppealAttachment>()
        this.attachments.value?.let { attachments.addAll(it) }
        attachments.remove(attachment)
        _attachments.postValue(attachments)
        checkCountAttachments(attachments)
    }

    /**
     * If confirm returns false, nothing is sent and no state is posted. A Success with null data
     * leaves the state at Loading, and any non-Success, non-Failure result is ignored. Analytics
     * runs before doOnSuccessSendAppeal, so it reports appealId as it was before the response,
     * which is null for a new appeal.
     */
    override suspend fun sendAppeal(confirm: (AppealRequest, Boolean) -> Boolean) {
        val request = AppealRequest(
            name = fio,
            telephone = phoneNumber,
            categoryId = getCategoryId(categoryPositionId),
            description = description,
            city = appealAddress.flatId,
            street = appealAddress.buildingId,
            building = appealAddress.buildingId,
            apartment = numApartment.ifEmpty { null }
        )

        if (!confirm(request, isAgreement)) return

        _sendAppealState.postValue(ConnectionRequestState.Loading)
        when (val result = sendAppealScenario.sendAppeal(request, appealId)) {
            is ApiResult.Success -> {
                result.data?.let {
                    sendChangingAppealAnalytics(true)
                    doOnSuccessSendAppeal(it)
                }
            }
            is ApiResult.Failure -> {
                sendChangingAppealAnalytics(false)
                doOnFailureSendAppeal(result.message)
            }
            else -> Unit
        }
    }

    /**
     * The description is posted even when appeal is null. In that case the method returns before
     * touching the id, address, category or attachments.
     */
    override suspend fun setAppealInfo(appeal: Appeal?, description: String?) {
        description?.let { _appealDescription.postValue(it) }
        appeal ?: return

        this.appealId = appeal.id
        setAppealAddress(appeal.address)
        setAppealCategory(appeal.category)
        getAttachments(appeal.id)
    }

    /**
     * The listener is notified before the fields change. The building id is stored as a string and
     * parsed back to Long for loading.
     */
    override suspend fun updateProblemAddress(address: AppealAddress) {
        onAddressChangedListener?.onAddressChanged(address)
        appealAddress.buildingId = address.buildingId.toString()
        appealAddress.flatId = address.flatId.toString()
        isAddressUpdated = true
        appealAddress.buildingId?.let {
            loadCompanyAccess(it.toLong())
        }
    }

    /**
     * collect suspends until the scenario's flow completes, and each emission replaces the list.
     * Because setAppealInfo calls this last, it returns only after that.
     */
    private suspend fun getAttachments(appealId: Long) {
        sendAppealScenario.getAttachments(appealId).collect {
            _attachments.postValue(it)
            checkCountAttachments(it)
        }
    }

    /**
     * Unlike loadAppealAgreement, a Loading result here changes no state.
     */
    private suspend fun loadAccess(buildingId: Long): ApiResult<AppealAccess> {
        val result = sendAppealScenario.getAppealAccess(buildingId)

        if (result is ApiResult.Success) {
            result.data?.let {
                doOnSuccessAccess(it)
            }
        }

        if (result is ApiResult.Failure) {
            doOnFailureAccess(result.message)
        }

        return result
    }

    private suspend fun loadCompanyInfo(buildingId: Long): ApiResult<AppealCompany> {
        val result = sendAppealScenario.getCompany(buildingId)

        if (result is ApiResult.Success) {
            result.data?.let { company ->
                doOnSuccessCompany(company)
            }
        }

        if (result is ApiResult.Failure) {
            doOnFailureCompany(result.message)
        }

        return result
    }

    /**
     * Passes the full current list, or an empty one if no list was ever posted.
     */
    private fun removeAttachments() {
        appealId?.let {
            sendAppealScenario.removeAttachments(it, incidentId, attachments.value ?: emptyList())
        }
    }

    private fun sendAttachments() {
        appealId?.let {
            sendAppealScenario.sendAttachments(it, incidentId, attachments.value ?: emptyList())
        }
    }

    /**
     * The attachment count falls back to 0 when no list has been posted.
     */
    private fun sendChangingAppealAnalytics(isSuccess: Boolean) {
        sendAppealScenario.sendChangingAppealAnalytics(
            isSuccess = isSuccess,
            countAttachments = attachments.value?.size ?: 0,
            isAddressUpdated = isAddressUpdated,
            appealId = appealId
        )
    }

    /**
     * Unlike updateProblemAddress, this notifies the listener after the fields change and leaves
     * isAddressUpdated untouched.
     */
    private suspend fun setAppealAddress(address: AppealAddress) {
        appealAddress.buildingId = address.buildingId.toString()
        appealAddress.flatId = address.flatId.toString()
        onAddressChangedListener?.onAddressChanged(address)
        reloadingData(address.buildingId)
    }

    /**
     * The category is stored before lookup, so it survives a failed lookup and can be retried by
     * loadCategories.
     */
    private suspend fun setAppealCategory(category: Category) {
        this.category = category
        // -1 when the category or the list is missing, and the check below then skips it.
        val categoryPositionId = categories.value?.indexOfFirst { it.id == category.id } ?: -1

        if (categoryPositionId >= 0) {
            _currentAppealCategoryPosition.emit(categoryPositionId)
            this.categoryPositionId = categoryPositionId
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. Empty text gives EMPTY, a valid number
     * gives CORRECT plus the normalized phoneNumber, and anything else gives INCORRECT_FORMAT with
     * phoneNumber left empty.
     */
    private fun validatePhoneNumber(phone: String) {
        phoneNumber = ""
        _phoneFormatState.value = when {
            phone.isEmpty() -> PhoneFormState.EMPTY
            phone.isCorrectPhoneNumber() -> PhoneFormState.CORRECT
            else -> PhoneFormState.INCORRECT_FORMAT
        }
        if (phone.isCorrectPhoneNumber()) {
            phoneNumber = phone.getValidPhoneNumber()
        }
    }

    companion object {
        /**
         * checkCountAttachments compares against this limit with >=.
         */
        private const val MAX_COUNT_ATTACHMENTS = 4
        private const val EMPTY_LIST = 0
    }
}
