/*
 * Returns the repository's partner info stream unchanged, typed only as a stream of unknown
 * element type.
 */
package app.partner.provider

import gu.PartnerInfoRepository

import kq.ValueStream

class PartnerInfoFlowProvider(
    private val repository: PartnerInfoRepository
) : PartnerInfoProvider {
    override fun invoke(): ValueStream<*> {
        val flow = repository.partnerInfoFlow()
        return flow
    }
}
