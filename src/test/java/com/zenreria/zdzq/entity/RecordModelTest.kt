/*
 * Checks RecordModel's date queries against four records saved one second apart: both bounds are
 * inclusive and rows come back newest first.
 */
package com.zenreria.zdzq.entity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RecordModelTest {

    @Test
    fun queriesIncludeTheirBoundsAndListNewestFirst() {
        for (time in listOf(1_000L, 2_000L, 3_000L, 4_000L)) {
            RecordModel().apply { title = "t$time"; recordTime = Date(time) }.save()
        }
        // The record at exactly 2,000 ms is included.
        assertEquals(listOf("t4000", "t3000", "t2000"), RecordModel.findRecordsSince(Date(2_000)).map { it.title })
        assertEquals(listOf("t3000", "t2000"),
            RecordModel.findRecordsBetween(Date(2_000), Date(3_000)).map { it.title })
        // A reversed range gives an empty list, not an error.
        assertEquals(emptyList<String>(), RecordModel.findRecordsBetween(Date(3_000), Date(2_000)).map { it.title })
    }
}
