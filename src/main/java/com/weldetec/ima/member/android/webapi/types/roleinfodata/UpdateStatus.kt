/*
 * Converts keyword lists from an update status response into discount or gift card models. Each
 * function creates a fresh model, sets the given value, then maps every keyword item into the
 * matching keyword type.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata

import com.weldetec.ima.member.android.types.discount.DiscountModel
import com.weldetec.ima.member.android.types.giftcard.GiftCardModel
import com.weldetec.ima.member.android.webapi.types.informations.DiscountKeywordItem
import com.weldetec.ima.member.android.webapi.types.informations.GiftCardKeywordItem

fun List<UpdateStatusResponseEndKeyWordItemR>?.translateToDiscountModel(value: String): DiscountModel {
	val model = DiscountModel()
	model.setValue(value)
	// The receiver must not be null: the non-null assertion throws NullPointerException, and an
	// empty list yields an empty keyword list.
	model.setKeywords(
		this!!.map { item ->
			DiscountKeywordItem(
				Value = item.Value,
				Keyword =  item.Keyword,
				Style = item.Style,
				Italic = item.Italic
			)
		}
	)
	return model
}

fun List<UpdateStatusResponseEndKeyWordItemR>?.translateToModel(value: String): GiftCardModel {
	val model = GiftCardModel()
	model.setValue(value)
	// Unlike the discount mapping, Italic is not copied into gift card keywords.
	model.setKeywords(
		this!!.map { item ->
			GiftCardKeywordItem(
				Value = item.Value,
				Keyword =  item.Keyword,
				Style = item.Style
			)
		}
	)
	return model
}
