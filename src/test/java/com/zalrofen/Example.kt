package com.zalrofen

import com.zalrofen.models.TipAdjustment
import com.zalrofen.services.api.jsonAdapters.ApiJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads a tip adjustment from standard input, prints it, then prints it written back as JSON. */
fun main() {
    // The tip factory goes first, or the reflective factory would serve TipAdjustment.
    val moshi = Moshi.Builder().add(ApiJsonAdapterFactory()).add(KotlinJsonAdapterFactory()).build()
    val adapter = moshi.adapter(TipAdjustment::class.java)
    // The !! holds because the tip adapter never returns null.
    val tipAdjustment = adapter.fromJson(System.`in`.bufferedReader().readText())!!
    println("$tipAdjustment id=${tipAdjustment.id} errors=${tipAdjustment.errors}")
    println(adapter.toJson(tipAdjustment))
}
