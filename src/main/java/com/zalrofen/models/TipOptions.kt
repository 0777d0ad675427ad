package com.zalrofen.models

/**
 * Represents a single tip option.
 */
data class TipOptions(
    /**
     * The suggested amount
     */
    var amount: Double = 0.0,
    /**
     * The applicable tip rate
     */
    var rate: Double = 0.0,
    /**
     * Shows if this option is currently selected
     */
    var isCurrentTip: Boolean = false
) : BaseModel()
