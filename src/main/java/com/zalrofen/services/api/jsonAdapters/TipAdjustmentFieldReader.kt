/*
 * Fills a TipAdjustment one JSON field at a time. Each call reads a field name and stores the
 * matching value. List elements are decoded by adapters taken from the owning adapter's Moshi
 * instance. Any other key has its value skipped, so reading stays aligned.
 */
package com.zalrofen.services.api.jsonAdapters

import com.zalrofen.models.Error
import com.zalrofen.models.TipAdjustment
import com.zalrofen.models.TipOptions
import com.zalrofen.services.extensions.getArray
import com.zalrofen.services.extensions.getName
import com.zalrofen.services.extensions.getString
import com.squareup.moshi.JsonReader

internal class TipAdjustmentFieldReader(
    private val adjustment: TipAdjustment,
    private val adapter: TipAdjustmentJsonAdapter
) : (JsonReader) -> Unit {
    /**
     * Runs once per field, and keys are matched exactly.
     */
    override fun invoke(jsonReader: JsonReader) {
        when (jsonReader.getName()) {
            "id" -> adjustment.id = jsonReader.getString()
            "description" -> adjustment.description = jsonReader.getString()
            "tip_options" -> {
                val jsonAdapter = adapter.moshi.adapter(TipOptions::class.java)
                // A null array result keeps the current list, which is empty by default.
                adjustment.tipOptions = jsonReader.getArray(jsonAdapter) ?: adjustment.tipOptions
            }
            "errors" -> {
                val jsonAdapter = adapter.moshi.adapter(Error::class.java)
                // Unlike tip_options, errors takes the result as it is, including null.
                adjustment.errors = jsonReader.getArray(jsonAdapter)
            }
            else -> jsonReader.skipValue()
        }
    }
}
