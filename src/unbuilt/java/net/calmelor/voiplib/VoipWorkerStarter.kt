/*
 * Builds a one-time VoipWorker request tagged with VoipWorker.name and hands it, under that name,
 * to the final call.
 */
package net.calmelor.voiplib

import android.content.Context

import androidx.work.Data
import androidx.work.OneTimeWorkRequest

import net.calmelor.voiplib.utils.empty

class VoipWorkerStarter {

    /**
     * Read at construction, so VoipLib.init must already have run or this lateinit access throws.
     */
    private val context: Context = VoipLib.context

    private val emptyPair = Pair(String.empty(), String.empty())

    fun start(inputData: Data =  Data.Builder().put(emptyPair.first, emptyPair.second).build()) {

        val builder = OneTimeWorkRequest.Builder(VoipWorker::class.java).addTag(VoipWorker.name)
        val worker = builder.setInputData(inputData).build()

        m6.k_2.e(context).c (VoipWorker.name, listOf(worker)).c()
    }

}
