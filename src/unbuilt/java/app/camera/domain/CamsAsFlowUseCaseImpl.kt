/*
 * Exposes the repository's camera stream as the use case result, casting it to a stream of camera
 * lists.
 */
package app.camera.domain

import kq.ValueStream

import lr.CamsRepository

import net.calmelor.cams.api.Camera
import net.calmelor.cams.api.GetCamsAsFlowUseCase

internal class CamsAsFlowUseCaseImpl(
    private val repository: CamsRepository
) : GetCamsAsFlowUseCase {

    override fun invoke(): ValueStream<List<Camera>> = repository.camsFlow() as ValueStream<List<Camera>>
}
