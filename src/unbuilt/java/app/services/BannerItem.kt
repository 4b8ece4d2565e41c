/*
 * Models banner entries for a multitype list as an abstract Item with display text, an optional
 * image URL, colors, a destination and an optional action, plus two concrete kinds.
 */
package app.services

import actions.Action
import multitype.Item

abstract class BannerItem(
    open val title: String,
    open val subTitle: String,
    open val imageUrl: String?,
    open val background: String,
    open val textColor: String,
    open val destination: String,
    open val action: Action?
) : Item {

    /**
     * Overrides every property and passes the same values to the base constructor, so the base and
     * subclass views of each field agree.
     */
    class PromoItem(
        override val title: String,
        override val subTitle: String,
        override val imageUrl: String?,
        override val background: String,
        override val textColor: String,
        override val destination: String,
        override val action: Action?
    ) : BannerItem(title, subTitle, imageUrl, background, textColor, destination, action)

    /**
     * Same fields as PromoItem, so only the class itself tells the two kinds apart.
     */
    class SecondaryPromoItem(
        override val title: String,
        override val subTitle: String,
        override val imageUrl: String?,
        override val background: String,
        override val textColor: String,
        override val destination: String,
        override val action: Action?
    ) : BannerItem(title, subTitle, imageUrl, background, textColor, destination, action)
}
