/*
 * Fills one TipOptions from a JSON object, called once per field. Known snake_case keys are mapped
 * to properties, and errors are decoded through Moshi's Error adapter. The value of any other key
 * is skipped.
 */
package com.zalrofen.services.api.jsonAdapters

import com.zalrofen.models.Error
import com.zalrofen.models.TipOptions
import com.zalrofen.services.extensions.getArray
import com.zalrofen.services.extensions.getBoolean
import com.zalrofen.services.extensions.getDouble
import com.zalrofen.services.extensions.getName
import com.zalrofen.services.extensions.getString
import com.squareup.moshi.JsonReader

internal class TipOptionFieldReader(
    private val options: TipOptions,
    private val adapter: TipOptionJsonAdapter
) : (JsonReader) -> Unit {
    override fun invoke(jsonReader: JsonReader) {
        when (jsonReader.getName()) {
            "id" -> options.id = jsonReader.getString()
            "amount" -> {
                // A null from getDouble keeps the current value, so a null amount leaves 0.0 on a
                // new TipOptions.
                options.amount = jsonReader.getDouble() ?: options.amount
            }
            "rate" -> {
                // The same fallback applies to rate: a null keeps 0.0 or whatever was read before.
                options.rate = jsonReader.getDouble() ?: options.rate
            }
            "is_current_tip" -> {
                // is_current_tip stays false unless the JSON supplies a boolean.
                options.isCurrentTip = jsonReader.getBoolean() ?: options.isCurrentTip
            }
            "errors" -> {
                val jsonAdapter = adapter.moshi.adapter(Error::class.java)
                options.errors = jsonReader.getArray(jsonAdapter)
            }
            else -> jsonReader.skipValue()
        }
    }
}
