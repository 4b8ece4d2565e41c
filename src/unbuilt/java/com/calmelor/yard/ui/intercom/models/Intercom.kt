/*
 * Describes one intercom as a Room row in the "intercoms" table and as a Serializable
 * CameraDescriptor, with its fields tagged by b_2 names.
 */
package com.calmelor.yard.ui.intercom.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import camera.CameraDescriptor
import java.io.Serializable
import ng.b_2

@Entity(tableName = Intercom.TABLE)
data class Intercom(
	@PrimaryKey
	val id: Int,
	@b_2("ADDRESS")
	val address: String,
	@b_2("ENTRANCE_UID")
	val entranceId: String,
	@b_2("STATUS_CODE")
	val statusCode: Int,
	@b_2("STATUS_TEXT")
	val statusText: String?,
	@b_2("SNAPSHOT_URLS")
	val imageUrls: List<String>?,
	@b_2("TITLE")
	val title: String?,
	@b_2("ENTRANCE_NUM")
	val entranceNum: String?
) : CameraDescriptor, Serializable {
	/**
	 * Gives the first snapshot URL, or null when the list is null or empty; for ["a", "b"] it
	 * gives "a".
	 */
	val imageUrl
		get() = if (imageUrls.isNullOrEmpty()) null else imageUrls[0]

	companion object {
		const val TABLE = "intercoms"
	}
}
