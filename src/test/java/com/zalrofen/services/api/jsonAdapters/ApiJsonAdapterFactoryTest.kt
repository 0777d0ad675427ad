/*
 * Uses a Moshi built with ApiJsonAdapterFactory ahead of KotlinJsonAdapterFactory to check how tip
 * adjustments and tip options are read and written. Reading also fills id and errors, while
 * writing leaves them out. JSON nulls keep constructor defaults, truncated input is logged and
 * partly read, and a null option writes an empty string.
 */
package com.zalrofen.services.api.jsonAdapters

import com.zalrofen.models.Error
import com.zalrofen.models.TipAdjustment
import com.zalrofen.models.TipOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okio.Buffer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import timber.log.Timber
import java.io.IOException

class ApiJsonAdapterFactoryTest {
    private val moshi = Moshi.Builder().add(ApiJsonAdapterFactory()).add(KotlinJsonAdapterFactory()).build()
    private val adjustmentAdapter = moshi.adapter(TipAdjustment::class.java)
    private val optionAdapter = moshi.adapter(TipOptions::class.java)

    @Test
    fun readsTipAdjustment() {
        // The unknown extra key holds a nested object and array, and it is skipped without
        // disturbing the fields after it.
        val adjustment = adjustmentAdapter.fromJson(
            """{"id":"a1","extra":{"x":[1]},"description":"Tip","errors":[{"message":"late"}],
              "tip_options":[{"amount":1.5,"rate":0.1},{"amount":3.0,"rate":0.2,"is_current_tip":true}]}"""
        )!!
        assertEquals("a1", adjustment.id)
        assertEquals("Tip", adjustment.description)
        assertEquals(listOf(TipOptions(1.5, 0.1), TipOptions(3.0, 0.2, true)), adjustment.tipOptions)
        assertEquals(listOf(Error("late")), adjustment.errors)
    }

    @Test
    fun writesTipAdjustmentWithoutIdOrErrors() {
        val adjustment = TipAdjustment("Tip", listOf(TipOptions(1.5, 0.1, true)))
        adjustment.id = "a1"
        adjustment.errors = listOf(Error("late"))
        // Both id and errors are set, yet the expected JSON has neither, so the writer emits only
        // description and tip_options.
        assertEquals(
            """{"description":"Tip","tip_options":[{"amount":1.5,"rate":0.1,"is_current_tip":true}]}""",
            adjustmentAdapter.toJson(adjustment)
        )
    }

    @Test
    fun readsTipOption() {
        val option = optionAdapter.fromJson(
            """{"id":"o1","amount":2.5,"rate":0.15,"is_current_tip":true,"errors":[{"message":"bad"}]}"""
        )!!
        assertEquals(TipOptions(2.5, 0.15, true), option)
        assertEquals("o1", option.id)
        assertEquals(listOf(Error("bad")), option.errors)
    }

    @Test
    fun writesTipOptionFieldsInOrder() {
        // TipOptions is built with only two values, so is_current_tip is written as false.
        assertEquals(
            """{"amount":2.5,"rate":0.15,"is_current_tip":false}""",
            optionAdapter.toJson(TipOptions(2.5, 0.15))
        )
    }

    @Test
    fun nullValuesKeepDefaults() {
        val option = optionAdapter.fromJson(
            """{"id":null,"amount":null,"rate":null,"is_current_tip":null,"errors":null}"""
        )!!
        // Every null leaves the default in place, so the result equals a TipOptions built with no
        // arguments.
        assertEquals(TipOptions(), option)
        assertNull(option.id)
        val adjustment = adjustmentAdapter.fromJson("""{"tip_options":null,"errors":null,"description":"Tip"}""")!!
        assertEquals(TipAdjustment("Tip"), adjustment)
        assertNull(adjustment.errors)
    }

    @Test
    fun malformedTipOptionIsLoggedAndPartlyFilled() {
        val logged = mutableListOf<Throwable?>()
        // This tree records each throwable that is logged, so the test can see what the adapter
        // passed to Timber.e.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged.add(t)
            }
        })
        try {
            // The input ends inside the value for rate. Amount 1.5 is already set when the read
            // fails, so the result equals TipOptions(1.5) and exactly one IOException is logged.
            val option = optionAdapter.fromJson(JsonReader.of(Buffer().writeUtf8("""{"amount":1.5,"rate":""")))!!
            assertEquals(TipOptions(1.5), option)
            assertTrue(logged.single() is IOException)
        } finally {
            // Uprooting in finally stops the recording tree from catching logs in other tests.
            Timber.uprootAll()
        }
    }

    @Test
    fun nullTipOptionWritesNothing() {
        assertEquals("", optionAdapter.toJson(null))
    }
}
