/*
 * A model that has no fields of its own beyond BaseModel's id and errors.
 */
package com.zalrofen.models

class MiscFee : BaseModel()
