package com.zalrofen.models

/**
 * Represents a tip adjustment.
 */
data class TipAdjustment(
    /**
     * A brief description of the tip adjustment
     */
    var description: String? = null,
    /**
     * A list of tip options.
     */
    var tipOptions: List<TipOptions> = emptyList()
) : BaseModel()
