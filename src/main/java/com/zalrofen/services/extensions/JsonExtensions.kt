/*
 * Null-aware helpers over Moshi's JsonReader and JsonWriter. Each getter consumes a JSON null and
 * returns null rather than throwing. The startObject pair wraps a per-field callback in the begin
 * and end calls for an object.
 */
package com.zalrofen.services.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

fun JsonReader.getName(): String = nextName()

fun JsonReader.getString(): String? = if (peek() == JsonReader.Token.NULL) nextNull() else nextString()

fun JsonReader.getDouble(): Double? = if (peek() == JsonReader.Token.NULL) nextNull() else nextDouble()

fun JsonReader.getBoolean(): Boolean? = if (peek() == JsonReader.Token.NULL) nextNull() else nextBoolean()

fun <T> JsonReader.getArray(adapter: JsonAdapter<T>): List<T>? {
    if (peek() == JsonReader.Token.NULL) return nextNull()
    val list = mutableListOf<T>()
    beginArray()
    // An element that the adapter reads as null is dropped, so the list can be shorter than the
    // JSON array.
    while (hasNext()) adapter.fromJson(this)?.let { list.add(it) }
    endArray()
    return list
}

fun JsonReader.startObject(fieldReader: (JsonReader) -> Unit) {
    beginObject()
    // The callback runs once per pair and must consume both the name and its value. If it leaves a
    // token behind, hasNext stays true and the loop sees the same token again.
    while (hasNext()) fieldReader(this)
    endObject()
}

fun JsonWriter.startObject(fieldWriter: (JsonWriter) -> Unit) {
    beginObject()
    fieldWriter(this)
    endObject()
}

/** Writes a String?, Double or Boolean; a null follows the writer's serializeNulls. */
fun JsonWriter.setKeyValue(key: String, value: Any?) {
    name(key).jsonValue(value)
}

fun <T> JsonWriter.setArray(key: String, list: List<T>, adapter: JsonAdapter<T>) {
    name(key).beginArray()
    list.forEach { adapter.toJson(this, it) }
    endArray()
}
