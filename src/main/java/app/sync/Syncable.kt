/*
 * One no-argument sync hook; implementers decide what syncing does.
 */
package app.sync

interface Syncable {
    fun sync()
}
