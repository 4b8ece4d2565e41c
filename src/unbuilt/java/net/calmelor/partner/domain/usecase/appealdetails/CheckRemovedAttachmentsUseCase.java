/*
 * Java view of a Kotlin suspend function: invoke resumes the Continuation with LiveData of an
 * attachment list, and returns Object because it may suspend.
 */
package net.calmelor.partner.domain.usecase.appealdetails;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.api.AppealAttachment;

/**
 * UseCase проверки удаленных вложений
 */
public interface CheckRemovedAttachmentsUseCase {
    Object invoke(Continuation<? super LiveData<List<AppealAttachment>>> $completion);
}
