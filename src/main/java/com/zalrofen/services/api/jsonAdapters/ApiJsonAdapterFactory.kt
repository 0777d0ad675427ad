package com.zalrofen.services.api.jsonAdapters

import com.zalrofen.models.TipAdjustment
import com.zalrofen.models.TipOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Hands the tip adapters the Moshi they look nested types up in; add it before moshi-kotlin's
 * factory, which serves Error and MiscFee.
 */
class ApiJsonAdapterFactory : JsonAdapter.Factory {
    /**
     * Matches exact classes and ignores annotations; returning null lets Moshi ask the next
     * factory, so subclasses fall through.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        when (type) {
            TipOptions::class.java -> TipOptionJsonAdapter(moshi)
            TipAdjustment::class.java -> TipAdjustmentJsonAdapter(moshi)
            else -> null
        }
}
