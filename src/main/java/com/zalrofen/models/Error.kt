/*
 * Carries one error's optional message; as a data class, errors with equal messages compare equal.
 */
package com.zalrofen.models

data class Error(
    val message: String? = null
)
