/*
 * Java signature of a Kotlin suspend function for sent attachments: the Continuation receives
 * LiveData of an attachment list, and the Object return allows for suspension.
 */
package net.calmelor.partner.domain.usecase.appealdetails;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.api.AppealAttachment;

/**
 * UseCase проверки отправленных вложений
 */
public interface CheckSentAttachmentsUseCase {
    Object invoke(Continuation<? super LiveData<List<AppealAttachment>>> $completion);
}
