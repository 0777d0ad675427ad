/*
 * Shared base that gives every model a nullable id and a nullable error list.
 */
package com.zalrofen.models

open class BaseModel {
    var id: String? = null
    var errors: List<Error>? = null
}
