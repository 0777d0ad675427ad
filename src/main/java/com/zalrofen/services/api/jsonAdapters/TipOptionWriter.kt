/*
 * Writes amount, rate and is_current_tip as key/value pairs; the id and errors of a TipOptions are
 * left out.
 */
package com.zalrofen.services.api.jsonAdapters

import com.zalrofen.models.TipOptions
import com.zalrofen.services.extensions.setKeyValue
import com.squareup.moshi.JsonWriter

internal class TipOptionWriter(
    private val tipOption: TipOptions
) : (JsonWriter) -> Unit {
    override fun invoke(jsonWriter: JsonWriter) {
        jsonWriter.setKeyValue("amount", tipOption.amount)
        jsonWriter.setKeyValue("rate", tipOption.rate)
        jsonWriter.setKeyValue("is_current_tip", tipOption.isCurrentTip)
    }
}
