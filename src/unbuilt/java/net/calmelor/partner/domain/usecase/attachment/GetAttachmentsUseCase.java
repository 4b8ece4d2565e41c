/*
 * Declares a non-suspending call that returns a Flow of attachment lists for one appeal id.
 */
package net.calmelor.partner.domain.usecase.attachment;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import net.calmelor.partner.api.model.appeal.api.AppealAttachment;

public interface GetAttachmentsUseCase {

    Flow<List<AppealAttachment>> invoke(long appealId);
}
