/*
 * Pairs nullable building and flat ids; empty() returns both as null.
 */
package net.calmelor.partner.delegates

data class AddressForAppeal(var buildingId: String?, var flatId: String?) {
    companion object {
        @JvmStatic
        fun empty() = AddressForAppeal(null, null)
    }
}
