/*
 * Runs a camera refresh on the repository as a suspend action and ignores the Unit input.
 */
package app.camera.domain

import es.SuspendAction

import lr.CamsRepository

internal class CamsRefreshAction(private val camsRepository: CamsRepository) : SuspendAction<Unit, Unit> {

    private suspend fun refreshCams() {
        camsRepository.refresh()
    }

    override suspend fun execute(ready: Unit) = refreshCams()
}
