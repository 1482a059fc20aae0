/*
 * Formats weight values into a fixed set of label views and raises an alarm when a reading matches
 * a target weight. The views form one readout: fuhaoTv holds the sign, kweightTv and kunitTv the
 * larger unit, weightTv and unitTv the smaller unit, and fenziTv, numVw and fenmuTv a fraction of
 * an ounce. updateLabelDisplay and compareAlarm read a comma-separated target string, which holds
 * signed grams, or packed ounces and eighths when unit is "1". updateNewLabelDisplay takes a plain
 * gram number instead. compareAlarm converts the target to grams and starts or stops playback
 * through the MediaHelper it is given, and nothing is kept between calls.
 */
package github.ril.bt.manager

import android.content.Context
import android.media.RingtoneManager
import android.view.View
import android.widget.TextView
import github.ril.bt.ext.gcd1
import github.ril.bt.ext.setVisible
import github.ril.bt.utils.AppSPrefsUtils
import github.ril.bt.utils.MediaHelper
import java.util.Locale
import kotlin.math.abs

/**
 * The class holds no fields, so every view, helper and value a method uses is passed in by the
 * caller.
 */
class EditManager {

    /**
     * Shows a comma-separated weight value in the given label views.
     */
    fun updateLabelDisplay(
        unit: String,
        weight: String,
        kunitTv: TextView,
        kweightTv: TextView,
        unitTv: TextView,
        weightTv: TextView,
        fenziTv: TextView,
        numVw: View,
        fenmuTv: TextView,
        fuhaoTv: TextView
    ) {
        // The value "0,-999999" is a sentinel that hides every part and the sign and shows only
        // "HHH" in weightTv with dashes in the other labels.
        if (weight == "0,-999999") {
            setVisible(fuhaoTv, false)
            setVisible(fenziTv, false)
            setVisible(fenmuTv, false)
            setVisible(numVw, false)
            setVisible(kweightTv, false)
            setVisible(kunitTv, false)
            setVisible(weightTv, true)
            setVisible(unitTv, false)
            kweightTv.text = "-"
            weightTv.text = "HHH"
            kunitTv.text = "-"
            unitTv.text = "-"
        } else {
            // For unit "1", field 1 is a sign flag where -1 means negative, field 2 is the total
            // whole ounces, and field 3 is a count of eighths of an ounce.
            if (unit == "1") {
                val temp = weight.split(",")
                // With fewer than four fields nothing is written, so every view keeps whatever the
                // previous call left on it.
                if (temp.size > 3) {
                    var num2 = temp[3].toInt()
                    var temp2 = temp[2].toInt()
                    if (temp[1].toInt() == -1) {
                        setVisible(fuhaoTv, true)
                        fuhaoTv.text = "-"
                    } else {
                        setVisible(fuhaoTv, false)
                        fuhaoTv.text = ""
                    }
                    // The total whole ounces split into pounds and remaining ounces; for example,
                    // 37 gives 2 lb and 5 oz.
                    var buff3 = temp2 % 16
                    var buff2 = temp2 / 16
                    var num3: Int
                    // The numerator and the denominator 8 are both divided by gcd1(num2, 8), so 6
                    // eighths shows as 3 over 4 when that value is 2; num2 keeps the divided value
                    // from here on.
                    if (num2 != 0) {
                        num3 = gcd1(num2, 8)
                        num2 /= num3
                        num3 = 8 / num3
                        setVisible(fenziTv, true)
                        setVisible(fenmuTv, true)
                        setVisible(numVw, true)
                        fenziTv.text = String.format("%d", num2)
                        fenmuTv.text = String.format("%d", num3)
                    } else {
                        setVisible(numVw, false)
                        setVisible(fenziTv, false)
                        setVisible(fenmuTv, false)
                    }
                    if (buff2 != 0) {
                        setVisible(kweightTv, true)
                        setVisible(kunitTv, true)
                        kweightTv.text = String.format("%d", buff2)
                        kunitTv.text = "lb"
                    } else {
                        setVisible(kweightTv, false)
                        setVisible(kunitTv, false)
                    }
                    if (buff3 != 0) {
                        setVisible(weightTv, true)
                        weightTv.text = String.format("%d", buff3)
                    } else {
                        setVisible(weightTv, false)
                    }
                    // When both numerator and oz are 0
                    if (num2 == 0 && buff3 == 0) {
                        // Without this, 2 lb with no ounces and no fraction would hide the ounce
                        // figure entirely; instead it shows 2 lb 0 oz.
                        setVisible(weightTv, true)
                        weightTv.text = "0"
                    }
                    setVisible(unitTv, true)
                    unitTv.text = "oz"
                    // calculates final
                    var buff = (buff2 * 16).toDouble()
                    var buff4 = 0.0
                    if (num2 != 0) {
                        val num5 = gcd1(num2, 8)
                        val num6 = 8 / num5
                        buff4 = (num2 / num5).toDouble() / num6
                    }
                    buff += buff3 + buff4
                    val disNum = String.format(Locale.US, "%.1f", buff).toDouble()
                }
            } else {
                // Gram readings never use the fraction views, so they are hidden before the kg or
                // g parts are written.
                setVisible(fenziTv, false)
                setVisible(numVw, false)
                setVisible(fenmuTv, false)
                var temp = weight.split(",")
                // Field 1 holds signed grams; the sign moves to fuhaoTv and buff keeps only the
                // magnitude.
                var buff = temp[1].toDouble()
                if (buff < 0) {
                    setVisible(fuhaoTv, true)
                    fuhaoTv.text = "-"
                    buff = -buff
                } else {
                    setVisible(fuhaoTv, false)
                }
                if (buff >= 1000 || buff <= -1000) {
                    setVisible(kweightTv, true)
                    setVisible(kunitTv, true)
                    // Grams at or above 1000 are split on the decimal point of a three-place kg
                    // string, so 1234.6 becomes "1.235" and shows as 1 kg 235 g. Locale.US keeps
                    // the "." decimal separator that the split relies on.
                    var num = buff / 1000
                    var kgText = String.format(Locale.US, "%.3f", num)
                    var temp2 = kgText.split(".")
                    var kgPart = String.format(temp2[0])
                    kweightTv.text = kgPart
                    kunitTv.text = "kg"
                    // A kg string such as "2.000" yields 0 here and hides the gram part, and
                    // 1999.6 g rounds to "2.000", so it shows as 2 kg alone.
                    val gram = temp2[1].toDouble().toInt()
                    if (gram > 0) {
                        setVisible(weightTv, true)
                        setVisible(unitTv, true)
                        weightTv.text = String.format("%d", gram)
                        unitTv.text = "g"
                    } else {
                        setVisible(weightTv, false)
                        setVisible(unitTv, false)
                    }
                } else {
                    setVisible(kweightTv, false)
                    setVisible(kunitTv, false)
                    setVisible(weightTv, true)
                    setVisible(unitTv, true)
                    // Below 1000 g the value is rounded to whole grams, so 999.6 shows as "1000" g
                    // and not as 1 kg.
                    weightTv.text = String.format("%1.0f", buff)
                    unitTv.text = "g"
                }
            }
        }
    }
    /**
     * Shows a gram weight value in the given label views, converted to lb/oz when unit is "1".
     */
    fun updateNewLabelDisplay(
        unit: String,
        weight: String,
        kunitTv: TextView,
        kweightTv: TextView,
        unitTv: TextView,
        weightTv: TextView,
        fenziTv: TextView,
        numVw: View,
        fenmuTv: TextView,
        fuhaoTv: TextView
    ) {
        // An empty value returns at once and leaves every view unchanged.
        if (weight == "") {
            return
        }
        if (unit == "1") {
            val value = weight.toDouble()
            // The fraction is dropped before the ounce conversion, with toInt truncating toward
            // zero, so 0.9 g and -0.9 g both convert as 0.
            val wholeValue = value.toInt()
            // tenths of an ounce
            val ozValue =
                abs(String.format("%1.0f", wholeValue * 0.0353 * 10).toDouble())
                    .toInt()
            // One pound is 160 tenths: 353 splits into 2 lb, 3 whole oz and 3 tenths.
            var buff2 = (ozValue / 160)
            var buff3 = (ozValue % 160) / 10
            var buff4 = (ozValue % 10)
            // This rounds tenths to the nearest eighth, so 3 tenths gives (24 + 5) / 10 = 2
            // eighths, reduced to 1/4. The largest possible result is 7 eighths, from 9 tenths.
            val num2 = (buff4 * 8 + 5) / 10
            val num3 = 8
            if (wholeValue < 0) {
                fuhaoTv.text = "-"
                setVisible(fuhaoTv, false)
            } else {
                fuhaoTv.text = "+"
                setVisible(fuhaoTv, true)
            }
            if (num2 != 0) {
                var num5 = gcd1(num2, num3)
                val numerator = num2 / num5
                val denominator = num3 / num5
                setVisible(fenziTv, true)
                setVisible(fenmuTv, true)
                setVisible(numVw, true)
                fenziTv.text = String.format("%d", numerator)
                fenmuTv.text = String.format("%d", denominator)
            } else {
                // force show
                setVisible(fenziTv, true)
                setVisible(fenmuTv, true)
                setVisible(numVw, true)
                fenziTv.text = "0"
                fenmuTv.text = num3.toString()
            }
            if (buff2 != 0) {
                // show buff2
                setVisible(kweightTv, true)
                setVisible(kunitTv, true)
                kweightTv.text = String.format("%d", buff2)
                kunitTv.text = "lb"
            } else {
                // show 0 lb
                setVisible(kweightTv, true)
                setVisible(kunitTv, true)
                kweightTv.text = "0"
                kunitTv.text = "lb"
            }
            if (buff3 != 0) {
                // show buff3
                setVisible(weightTv, true)
                weightTv.text = String.format("%d", buff3)
            } else {
                // show 0 oz
                setVisible(weightTv, true)
                weightTv.text = "0"
            }
            if (num2 == 0 && buff3 == 0) {
                setVisible(weightTv, true)
                weightTv.text = "0"
            }
            setVisible(unitTv, true)
            unitTv.text = "oz"
            // The sign is decided from the unrounded input, so -0.5 g shows "-" before 0 lb 0 0/8
            // oz.
            if (value < 0) {
                fuhaoTv.text = "-"
                setVisible(fuhaoTv, true)
            } else {
                fuhaoTv.text = "+"
                setVisible(fuhaoTv, false)
            }
        } else {
            setVisible(fenziTv, false)
            setVisible(numVw, false)
            setVisible(fenmuTv, false)
            val resultValue = weight.toDouble()
            // Only the magnitude is formatted here; the sign is applied to fuhaoTv at the end of
            // this branch.
            val value = if (resultValue < 0) abs(resultValue) else resultValue
            if (value >= 1000 || value <= -1000) {
                // show kg
                setVisible(kweightTv, true)
                setVisible(kunitTv, true)
                // The magnitude is shown here; fuhaoTv carries the sign. With more than 1000 kg the
                // integer part passes through String.format as a format pattern.
                var num = value / 1000
                var kgText = String.format(Locale.US, "%.3f", num)
                var temp2 = kgText.split(".")
                var kgPart = String.format(temp2[0])
                kweightTv.text = kgPart
                kunitTv.text = "kg"
                // This branch sets only the text of weightTv and unitTv, so their visibility stays
                // as the previous call left it. A gram part of "000" shows as "0" g, where
                // updateLabelDisplay would hide it.
                var buff = temp2[1].toInt()
                if (buff > 0) {
                    buff = temp2[1].toFloat().toInt()
                    if (buff > 0) {
                        weightTv.text = String.format("%d", buff)
                        unitTv.text = "g"
                    } else {
                        weightTv.text = "0"
                        unitTv.text = "g"
                    }
                } else {
                    weightTv.text = "0"
                    unitTv.text = "g"
                }
            } else {
                // hide kg
                setVisible(kweightTv, false)
                setVisible(kunitTv, false)
                // show g
                setVisible(weightTv, true)
                setVisible(unitTv, true)
                // Values below 1000 are rounded to whole grams with the default locale, so 12.5
                // shows as "13".
                weightTv.text = String.format("%1.0f", value)
                unitTv.text = "g"
            }
            if (resultValue < 0) {
                fuhaoTv.text = "-"
                setVisible(fuhaoTv, true)
            } else {
                fuhaoTv.text = "+"
                setVisible(fuhaoTv, false)
            }
        }
    }

    /**
     * Plays the alarm and shows the alarm label when the current reading is within 2 g of the target weight.
     */
    fun compareAlarm(
        context: Context,
        unit: String,
        weight: String,
        current: String,
        ringtoneManager: RingtoneManager,
        mediaHelper: MediaHelper,
        alarmTv: TextView
    ) {
        // An empty target does nothing, so the playback state and the visibility of alarmTv stay
        // as they were.
        if (weight == "") {

        } else {
            if (unit == "1") {
                val temp = weight.split(",")
                if (temp.size > 3) {
                    val num2 = temp[3].toInt()
                    val temp2 = temp[2].toInt()
                    val tempIndicator = temp[1].toInt()
                    val buff3 = temp2 % 16
                    // buff2 is the whole pounds expressed in ounces, so buff2 + buff3 equals the
                    // packed total; for example, 37 gives 32 + 5.
                    val buff2 = (temp2 / 16) * 16
                    var buff4 = 0.0
                    // buff4 equals num2 / 8 whenever gcd1 returns a common divisor of num2 and 8;
                    // for example, 6 eighths adds 0.75 oz.
                    if (num2 != 0) {
                        val num3 = gcd1(num2, 8)
                        val num4 = 8 / num3
                        buff4 = (num2 / num3).toDouble() / num4
                    }
                    var buff = buff2 + buff3 + buff4
                    // The ounces are rounded to one decimal before conversion, so 37.75 oz becomes
                    // "37.8", which is about 1070.8 g after dividing by 0.0353.
                    val ozNum = String.format(Locale.US, "%.1f", buff)
                    var finalWeight = ozNum.toDouble() / 0.0353
                    if (tempIndicator == -1) {
                        finalWeight = -finalWeight
                    }
                    // The alarm fires when the reading is within 2 g of the target, with both
                    // bounds included after being truncated to Int. current may carry decimals,
                    // as the lb dialogs store grams.
                    if (current.toDouble() >= (finalWeight - 2).toInt() && current.toDouble() <= (finalWeight + 2).toInt()) {
                        // The ringtone position is read from the stored "MEDIA_PLAYER_INT"
                        // preference; the !! below throws if no URI is returned for it.
                        val playerInt = AppSPrefsUtils.getInt("MEDIA_PLAYER_INT")
                        val mUri = ringtoneManager.getRingtoneUri(playerInt)!!
                        // Playback is set up and started again on every in-range reading, not just
                        // on the first match.
                        mediaHelper.playUrl(mUri)
                        mediaHelper.play()
                        alarmTv.visibility = View.VISIBLE
                    } else {
                        // Any reading outside the range stops playback and hides the alarm label.
                        mediaHelper.stop()
                        alarmTv.visibility = View.GONE
                    }
                }
            } else {
                var temp = weight.split(",")
                // The grams are rounded from their magnitude as displayed; the sign is put back
                // below, as in the lb branch.
                var buff = temp[1].toDouble()
                if (buff < 0) {
                    buff = -buff
                }
                var finalWeight = 0
                if (buff >= 1000) {
                    buff /= 1000
                    // The gram total is rebuilt from the three-place kg string, so 1234.6 g gives
                    // "1.235", which becomes 235 + 1 * 1000 = 1235.
                    finalWeight = String.format(Locale.US, "%.3f", buff).split(".").let {
                        var gram = 0
                        if (it[1].toInt() > 0) {
                            gram = it[1].toFloat().toInt()
                        }
                        gram + it[0].toInt() * 1000
                    }
                } else {
                    // Below 1000 g the magnitude is truncated, so 999.9 g is compared as 999,
                    // while the display rounds it to 1000.
                    finalWeight = buff.toInt()
                }
                if (temp[1].toDouble() < 0) {
                    finalWeight = -finalWeight
                }
                // finalWeight is already whole grams, so a target of 1235 accepts readings from
                // 1233 to 1237 inclusive.
                if (current.toDouble() >= (finalWeight - 2) && current.toDouble() <= (finalWeight + 2)) {
                    val playerInt = AppSPrefsUtils.getInt("MEDIA_PLAYER_INT")
                    val mUri = ringtoneManager.getRingtoneUri(playerInt)!!
                    mediaHelper.playUrl(mUri)
                    mediaHelper.play()
                    alarmTv.visibility = View.VISIBLE
                } else {
                    mediaHelper.stop()
                    alarmTv.visibility = View.GONE
                }
            }
        }
    }

}
