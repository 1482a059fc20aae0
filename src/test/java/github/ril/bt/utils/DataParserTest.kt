package github.ril.bt.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class DataParserTest {

    @Test
    fun emptyNotificationsGiveTheSentinelAndNoBattery() {
        assertEquals("0,-999999", DataParser.getNewWeight(byteArrayOf()))
        assertEquals("0,0", DataParser.getBatteries(byteArrayOf()))
    }
}
