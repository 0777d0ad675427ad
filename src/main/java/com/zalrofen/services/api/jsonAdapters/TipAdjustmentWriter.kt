/*
 * Writes the description and tip_options keys of a TipAdjustment, encoding each option with the
 * TipOptions adapter from the owning adapter's Moshi instance; id and errors are not written.
 */
package com.zalrofen.services.api.jsonAdapters

import com.zalrofen.models.TipAdjustment
import com.zalrofen.models.TipOptions
import com.zalrofen.services.extensions.setArray
import com.zalrofen.services.extensions.setKeyValue
import com.squareup.moshi.JsonWriter

internal class TipAdjustmentWriter(
    private val tipAdjustment: TipAdjustment,
    private val adapter: TipAdjustmentJsonAdapter
) : (JsonWriter) -> Unit {
    override fun invoke(jsonWriter: JsonWriter) {
        jsonWriter.setKeyValue("description", tipAdjustment.description)
        val jsonAdapter = adapter.moshi.adapter(TipOptions::class.java)
        jsonWriter.setArray("tip_options", tipAdjustment.tipOptions, jsonAdapter)
    }
}
