/*
 * Moshi adapter for TipOptions. fromJson creates a new object and lets TipOptionFieldReader fill
 * it field by field through startObject. toJson hands the option to TipOptionWriter, and a null
 * option writes nothing.
 */
package com.zalrofen.services.api.jsonAdapters

import com.zalrofen.models.MiscFee
import com.zalrofen.models.TipOptions
import com.zalrofen.services.extensions.startObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import timber.log.Timber
import java.io.IOException

class TipOptionJsonAdapter(
    internal val moshi: Moshi
) : JsonAdapter<TipOptions>() {
    override fun fromJson(jsonReader: JsonReader): TipOptions {
        val tipOptions = TipOptions()
        try {
            jsonReader.startObject(TipOptionFieldReader(tipOptions, this))
        } catch (exception: IOException) {
            Timber.e(exception)
        }
        return tipOptions
    }

    override fun toJson(jsonWriter: JsonWriter, tipOption: TipOptions?) {
        if (tipOption == null) return
        moshi.adapter(MiscFee::class.java)
        jsonWriter.serializeNulls = true
        jsonWriter.startObject(TipOptionWriter(tipOption))
    }
}
