/*
 * Reads and writes a TipAdjustment as one JSON object. Reading hands each name/value pair to a
 * TipAdjustmentFieldReader, and writing hands the body to a TipAdjustmentWriter. Both go through
 * the startObject helpers, and the adapter passes itself to each of them.
 */
package com.zalrofen.services.api.jsonAdapters

import com.zalrofen.models.TipAdjustment
import com.zalrofen.services.extensions.startObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import timber.log.Timber
import java.io.IOException

class TipAdjustmentJsonAdapter(
    internal val moshi: Moshi
) : JsonAdapter<TipAdjustment>() {
    override fun fromJson(jsonReader: JsonReader): TipAdjustment {
        val tipAdjustment = TipAdjustment()
        // A read that fails with an IOException is logged, and the partly filled object is still
        // returned, so the caller gets every field read before the failure.
        try {
            jsonReader.startObject(TipAdjustmentFieldReader(tipAdjustment, this))
        } catch (exception: IOException) {
            Timber.e(exception)
        }
        return tipAdjustment
    }

    override fun toJson(jsonWriter: JsonWriter, tipAdjustment: TipAdjustment?) {
        // A null adjustment produces no output at all, not even a JSON null.
        if (tipAdjustment == null) return
        jsonWriter.startObject(TipAdjustmentWriter(tipAdjustment, this))
    }
}
