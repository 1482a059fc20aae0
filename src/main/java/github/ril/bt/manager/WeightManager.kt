/*
 * Turns scale readings into text, sign, fraction and image updates on Android views that the
 * caller passes in, and plays a ringtone alarm when a reading comes near a set value. Readings
 * arrive as strings in two shapes. updateLabelDisplay and compareAlarm parse comma-separated
 * frames, with one layout for pounds and another for grams. updateMaximumWeight and
 * updateNewLabelDisplay take a plain gram count and work out pounds, ounces and eighths
 * themselves. The unit argument picks the branch: "1" leads to the pound branch in most methods,
 * and "0" leads to the gram branch in updateMaximumWeight. No method reads state kept in the
 * class; they share only AppSPrefsUtils, where the live display writes the range under "MAXVALUE"
 * and the alarm reads the ringtone index.
 */
package github.ril.bt.manager

import android.annotation.SuppressLint
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import github.ril.bt.R
import github.ril.bt.ext.gcd1
import github.ril.bt.ext.setVisible
import github.ril.bt.utils.AppSPrefsUtils
import github.ril.bt.utils.MediaHelper
import java.util.Locale
import kotlin.math.abs

/**
 * 重量管理器类
 * 用于管理重量的显示和报警提醒
 */
class WeightManager {

    private var isPlay =true

    /**
     * 显示实时重量
     *
     * @param unit         單位
     * @param weight       重量
     * @param kunitTv      千克(磅)单位
     * @param kweightTv    千克(磅)重量
     * @param unitTv       克(盎司)单位
     * @param weightTv     克(盎司)重量
     * @param fenziTv      分数的分子
     * @param numVw        分数的分隔符
     * @param fenmuTv      分数的分母
     * @param fuhaoTv      重量的符号(+ or -)
     * @param weightImage  电池显示
     * @param maxTv        量程
     */
    @SuppressLint("SetTextI18n")
    fun updateLabelDisplay(
        unit: String, weight: String, kunitTv: TextView,
        kweightTv: TextView, unitTv: TextView, weightTv: TextView, fenziTv: TextView,
        numVw: View, fenmuTv: TextView, fuhaoTv: TextView, weightImage: ImageView, maxTv: TextView
    ) {
        //当前重量不是超载状态(HHH)
        if (weight != "0,-999999") {
            // The frame layout depends on unit. For "1", field 1 is the sign (-1 means negative),
            // field 2 the total whole ounces, field 3 the count of eighths and field 4 a range
            // code. Otherwise field 1 is the signed gram weight and field 2 the range. A missing
            // field throws IndexOutOfBoundsException, and a non-numeric one throws
            // NumberFormatException.
            if (unit == "1") {
                // 重量单位为磅
                val value: List<String> = weight.split(",")

                val MAXVALUE: String = value.get(4)
                // The raw range code is saved under "MAXVALUE" on every pound reading, before the
                // label is chosen.
                AppSPrefsUtils.putString("MAXVALUE", MAXVALUE)
                // Only the code "5" shows 11 Lb; every other code shows 22 Lb.
                if (MAXVALUE == "5") maxTv.text = "Max: 11 Lb" else maxTv.text = "Max: 22 Lb"

                // 当前重量 oz
                var denominator = 8 // 分母
                var molecule = value.get(3).toInt() // 分子
                val dGushu = value.get(2).toInt()   // 盎司数
                val symbol = value.get(1).toInt()   // 符号
                // 分数和Oz
                val smallnum = dGushu % 16
                // Whole pounds at 16 ounces each, while smallnum keeps the rest: 35 oz gives 2 lb
                // and 3 oz. The sign is not part of this arithmetic; it comes only from symbol.
                val bignum = dGushu / 16
                if (symbol == -1) {  // 负值
                    setVisible(fuhaoTv, true)
                    fuhaoTv.setText("-")  // 显示带负号
                } else {               // 正值
                    setVisible(fuhaoTv, false)
                    fuhaoTv.setText("")   // 不显示正号
                }
                // A zero numerator hides the whole fraction. Otherwise numerator and 8 are both
                // divided by molecule.gcd1(8) before they are shown.
                if (molecule == 0) {
                    setVisible(numVw, false)
                    setVisible(fenziTv, false)
                    setVisible(fenmuTv, false)
                } else {
                    val divisor = molecule.gcd1(8)
                    molecule /= divisor
                    denominator = 8 / divisor
                    setVisible(fenziTv, true)
                    setVisible(fenmuTv, true)
                    setVisible(numVw, true)
                    fenziTv.text = String.format("%d", molecule)
                    fenmuTv.text = String.format("%d", denominator)
                }
                // Below one pound the pound number and the lb label are hidden, so only ounces and
                // the fraction remain.
                if (bignum == 0) {
                    setVisible(kweightTv, false)
                    setVisible(kunitTv, false)
                } else {
                    setVisible(kweightTv, true)
                    setVisible(kunitTv, true)
                    kweightTv.text = String.format("%d", bignum)
                    kunitTv.text = "lb"
                }
                // The ounce field stays visible and reads "0" when no ounces are left over, so a
                // whole number of pounds still shows an ounce figure.
                if (smallnum == 0) {
                    setVisible(weightTv, true)
                    weightTv.text = "0"
                } else {
                    setVisible(weightTv, true)
                    weightTv.text = String.format("%d", smallnum)
                }
                if (molecule == 0 && smallnum == 0) {
                    setVisible(weightTv, true)
                    weightTv.text = "0"
                }
                setVisible(unitTv, true)
                unitTv.text = "oz"

                val resultDouble = bignum * 16 + smallnum + if (molecule == 0) 0.0 else molecule.toDouble() / denominator.toDouble()
                val bitResult: String = String.format(Locale.US, "%.1f", resultDouble)
                var gResult: Double = (bitResult.toDouble() / 0.0353).toInt().toDouble()
                // The sign is applied after truncation, so every negative pound reading lands on
                // battery0 below.
                if (symbol == -1) {
                    gResult = -gResult
                }
                val g: Int = gResult.toInt()
                // The image level follows the gram weight in steps of 1000 g.
                if (g <= 0) weightImage.setImageResource(R.drawable.battery0)
                else if (1 <= g && g < 1001) weightImage.setImageResource(R.drawable.battery1)
                else if (1001 <= g && g < 2001) weightImage.setImageResource(R.drawable.battery2)
                else if (2001 <= g && g < 3001) weightImage.setImageResource(R.drawable.battery3)
                else if (3001 <= g && g < 4001) weightImage.setImageResource(R.drawable.battery4)
                else if (4001 <= g && g < 5001) weightImage.setImageResource(R.drawable.battery5)
                else if (5001 <= g && g < 6001) weightImage.setImageResource(R.drawable.battery6)
                else if (6001 <= g && g < 7001) weightImage.setImageResource(R.drawable.battery7)
                else if (7001 <= g && g < 8001) weightImage.setImageResource(R.drawable.battery8)
                else if (8001 <= g && g < 9001) weightImage.setImageResource(R.drawable.battery9)
                else if (g >= 9001) weightImage.setImageResource(R.drawable.battery10)
            } else {
                // Gram readings never show a fraction, so the eighths fields are hidden before
                // parsing.
                setVisible(fenziTv, false)
                setVisible(numVw, false)
                setVisible(fenmuTv, false)
                val magnitude: Double
                //解析重量和量程
                val scaleInfo = weight.split(",")
                val returnValue = scaleInfo.get(1).toDouble()
                // The range field is stored as text under "MAXVALUE" and shown verbatim followed
                // by Kg.
                AppSPrefsUtils.putString("MAXVALUE", scaleInfo.get(2))
                maxTv.text = "Max: " + scaleInfo.get(2) + " Kg"

                // Each band ends where the next one starts, so every weight picks an image.
                if (returnValue <= 0) {
                    weightImage.setImageResource(R.drawable.battery0)
                } else if (returnValue > 0 && returnValue <= 1000) {
                    weightImage.setImageResource(R.drawable.battery1)
                } else if (returnValue > 1000 && returnValue <= 2000) {
                    weightImage.setImageResource(R.drawable.battery2)
                } else if (returnValue > 2000 && returnValue <= 3000) {
                    weightImage.setImageResource(R.drawable.battery3)
                } else if (returnValue > 3000 && returnValue <= 4000) {
                    weightImage.setImageResource(R.drawable.battery4)
                } else if (returnValue > 4000 && returnValue <= 5000) {
                    weightImage.setImageResource(R.drawable.battery5)
                } else if (returnValue > 5000 && returnValue <= 6000) {
                    weightImage.setImageResource(R.drawable.battery6)
                } else if (returnValue > 6000 && returnValue <= 7000) {
                    weightImage.setImageResource(R.drawable.battery7)
                } else if (returnValue > 7000 && returnValue <= 8000) {
                    weightImage.setImageResource(R.drawable.battery8)
                } else if (returnValue > 8000 && returnValue <= 9000) {
                    weightImage.setImageResource(R.drawable.battery9)
                } else if (returnValue > 9000) {
                    weightImage.setImageResource(R.drawable.battery10)
                }

                // The sign gets its own view and magnitude holds the absolute value, so all weight
                // text below is unsigned. For a positive value the sign view is hidden but its
                // text is left as it was.
                if (returnValue < 0) {
                    magnitude = -returnValue
                    setVisible(fuhaoTv, true)
                    fuhaoTv.text = "-"
                } else {
                    magnitude = returnValue
                    setVisible(fuhaoTv, false)
                }

                if (magnitude >= 1000 || magnitude <= -1000) {
                    val kg = magnitude / 1000
                    // Formatted with Locale.US so that the split on "." finds the decimal point.
                    val result = String.format(Locale.US, "%.3f", kg)
                    val strResult = result.split(".")
                    kweightTv.text = String.format(strResult[0])
                    var gResult = strResult[1].toDouble().toInt()
                    setVisible(kweightTv, true)
                    setVisible(kunitTv, true)
                    kunitTv.text = "kg"

                    // A whole number of kilograms, such as 2000 g ("2.000"), hides the gram fields
                    // so only "2 kg" appears.
                    if (gResult > 0) {
                        setVisible(weightTv, true)
                        setVisible(unitTv, true)
                        weightTv.text = String.format("%d", gResult)
                        unitTv.text = "g"
                    } else {
                        setVisible(weightTv, false)
                        setVisible(unitTv, false)
                    }

                } else {
                    // Under 1000 g only grams show, rounded to no decimals: 12.6 g gives "13".
                    setVisible(kweightTv, false)
                    setVisible(kunitTv, false)
                    setVisible(weightTv, true)
                    setVisible(unitTv, true)
                    weightTv.text = String.format("%1.0f", magnitude)
                    unitTv.text = "g"
                }
            }
        } else {
            // The overload value "0,-999999" shows only "HHH" and hides the sign and every unit
            // and fraction field.
            setVisible(fenziTv, false)
            setVisible(fenmuTv, false)
            setVisible(numVw, false)
            setVisible(kweightTv, false)
            setVisible(kunitTv, false)
            setVisible(weightTv, true)
            setVisible(unitTv, false)
            setVisible(fuhaoTv, false)
            // The hidden views are also given "-" as text, and the sign view is hidden without its
            // text changing.
            kweightTv.text = "-"
            weightTv.text = "HHH"
            kunitTv.text = "-"
            unitTv.text = "-"
        }
    }

    /**
     * 显示最大量程
     *
     * @param unit         單位
     * @param weight       重量
     * @param maxPlusminus 重量符号(+ or -)
     * @param maxKgLb      千克(磅)重量
     * @param maxKgunitLb  千克(磅)单位
     * @param maxKValueLb  克(盎司)重量
     * @param maxKunitLb   克(盎司)单位
     * @param maxBranching 分数的分隔符
     * @param maxMolecule  分数的分子
     * @param maxDenominator 分数的分母
     */
    fun updateMaximumWeight(
        unit: String,
        weight: String,
        maxPlusminus: TextView,
        maxKgLb: TextView,
        maxKgunitLb: TextView,
        maxKValueLb: TextView,
        maxKunitLb: TextView,
        maxBranching: View,
        maxMolecule: TextView,
        maxDenominator: TextView
    ) {
        // Here the weight is a plain gram number parsed as Float, and a non-numeric string throws
        // NumberFormatException. weightDouble is also derived from the Float, so it keeps Float
        // precision.
        val weightFloat = weight.toFloat()
        var bit: String
        var weightDouble = weight.toFloat().toDouble()
        val kg = weightDouble / 1000

        // Locale.US keeps "." as the decimal point, so the split yields the whole kg and three
        // gram digits: 2345 g gives "2.345".
        bit = String.format(Locale.US, "%.3f", kg)      // 重量
        val strResult: List<String> = bit.split(".")
        // The sign starts hidden and is turned on only for negative values in the branches below.
        setVisible(maxPlusminus, false)
        // "0" selects the kg/g display with no fraction; every other unit value takes the pound
        // branch.
        if (unit == "0") {
            setVisible(maxMolecule, false)
            setVisible(maxDenominator, false)
            setVisible(maxBranching, false)
            // Only values strictly above 1000 g use the kg/g split, and the gram digits go through
            // toInt, so 1005 g shows 1 kg 5 g. Exactly 1000 g falls to the else branch and shows 0
            // kg 1000 g.
            if (weightDouble > 1000) {
                maxKgLb.text = strResult[0].toInt().toString()
                maxKgunitLb.text = "kg"
                maxKValueLb.text = strResult[1].toInt().toString()
                maxKunitLb.text = "g"
            } else {
                // Negative weights always reach this branch because they are never above 1000.
                if (weightFloat < 0) {
                    setVisible(maxPlusminus, true)

                }
                maxKgLb.text = "0"
                maxKgunitLb.text = "kg"
                // The gram text keeps its own minus sign and rounds to a whole number: -4.6 gives
                // "-5".
                bit = String.format("%1.0f", weightFloat)
                maxKValueLb.text = bit
                maxKunitLb.text = "g"
            }
        } else {
            setVisible(maxMolecule, true)
            setVisible(maxDenominator, true)
            setVisible(maxBranching, true)
            maxKgunitLb.text = "lb"
            maxKunitLb.text = "oz"
            // Converts grams to tenths of an ounce rounded to an integer: 1000 g gives 1000 ×
            // 0.0353 × 10 = 353.
            bit = String.format("%1.0f", (weight.toFloat() * 0.0353 * 10))
            var bitNum = bit.toInt()
            val tempnum = bit.toInt()
            // A negative count is flipped so the pound, ounce and fraction arithmetic runs on the
            // magnitude, with the sign shown separately.
            if (tempnum < 0) {
                setVisible(maxPlusminus, true)
                bitNum = -bitNum
            } else {
                setVisible(maxPlusminus, false)
            }
            // 160 tenths make a pound: 353 gives bigNum 2 with 33 tenths left over.
            val bigNum = bitNum / 160
            val secondOfNum = bitNum % 160
            // Whole ounces are the tens of the remainder, so 33 gives 3. The signed count exactly
            // 3530 forces 0 ounces: 10000 g produces it and would otherwise read 22 lb 1 oz.
            bitNum = if (bit.toInt() == 3530) 0 else secondOfNum / 10
            val branchingCount = secondOfNum % 10
            // Rounds the leftover tenth to the nearest eighth: 3 tenths gives (24 + 5) / 10 = 2.
            // The largest tenth, 9, gives 7, so the numerator stays between 0 and 7.
            var molecule = (branchingCount * 8 + 5) / 10 // 分子
            var denominator = 8 // 分母
            // A zero numerator skips the reduction and keeps the denominator at 8, so the fraction
            // reads 0/8.
            if (molecule != 0) {
                val divisor = molecule.gcd1(8)
                molecule /= divisor
                denominator = 8 / divisor
            }
            // 显示（Oz和分数）
            if (bigNum == 0) {
                maxKgLb.text = "0"
            } else {
                bit = String.format("%d", bigNum)
                maxKgLb.text = bit
            }
            if (bitNum == 0) {
                maxKValueLb.text = "0"
            } else {
                bit = String.format("%d", bitNum)
                maxKValueLb.text = bit
            }
            if (molecule == 0) {
                maxMolecule.text = "0"
            } else {
                bit = String.format("%d", molecule)
                maxMolecule.text = bit
            }
            if (denominator == 0) {
                maxDenominator.text = "8"
            } else {
                bit = String.format("%d", denominator)
                maxDenominator.text = bit
            }
        }
    }

    /**
     * 显示新的实时重量
     *
     * @param unit         單位
     * @param weight       重量
     * @param kunitTv      千克(磅)单位
     * @param kweightTv    千克(磅)重量
     * @param unitTv       克(盎司)单位
     * @param weightTv     克(盎司)重量
     * @param fenziTv      分数的分子
     * @param numVw        分数的分隔符
     * @param fenmuTv      分数的分母
     * @param fuhaoTv      重量的符号(+ or -)
     */
    @SuppressLint("SetTextI18n")
    fun updateNewLabelDisplay(
        unit: String,
        weight: String, kunitTv: TextView,
        kweightTv: TextView, unitTv: TextView, weightTv: TextView, fenziTv: TextView,
        numVw: View, fenmuTv: TextView, fuhaoTv: TextView
    ) {
        // Unlike updateLabelDisplay, the weight here is a single signed gram value, not a comma
        // frame. An empty string only hides the sign, and other non-numeric text throws
        // NumberFormatException.
        if (weight != "") {
            val kg: Double
            var bit: String
            var beforeWeight: Int // 磅，克前段重量
            var bit2: Int
            var molecule: Int // 分子
            val denominator: Int // 分母
            if (unit == "1") {
                val weightValue: Double = weight.toDouble()
                val bitResult = weightValue.toFloat()
                // Uses the same tenths-of-an-ounce conversion as updateMaximumWeight, but the
                // pound split below uses the absolute count. For example, 1000 g gives 353, which
                // is 2 lb, 3 oz and numerator 2 before reduction.
                bit = String.format("%1.0f", bitResult * 0.0353 * 10)
                val bitResultNum = bit.toDouble()
                var bitResultInt = bit.toInt()
                var bitResultValue = abs(bitResultNum).toInt()
                beforeWeight = bitResultValue / 160
                val secondOfNum = bitResultValue % 160
                // The 3530 test uses the signed count, so only a positive 3530 zeroes the ounces.
                bit2 = if (bitResultInt == 3530) 0 else secondOfNum / 10
                molecule = (secondOfNum % 10 * 8 + 5) / 10
                // This sign setting is overwritten by the block at the end of the branch, which
                // decides what finally shows.
                if (bitResult < 0) {
                    fuhaoTv.text = "-"
                    setVisible(fuhaoTv, false)
                } else {
                    fuhaoTv.text = "+"
                    setVisible(fuhaoTv, true)
                }
                // Unlike the live display, the fraction stays visible and reads 0/8 when there is
                // no eighth.
                if (molecule == 0) {
                    setVisible(fenziTv, true)
                    setVisible(fenmuTv, true)
                    setVisible(numVw, true)
                    fenziTv.text = "0"
                    fenmuTv.text = "8"
                } else {
                    denominator = 8 / molecule.gcd1(8)
                    molecule /= molecule.gcd1(8)
                    setVisible(fenziTv, true)
                    setVisible(fenmuTv, true)
                    setVisible(numVw, true)
                    fenziTv.text = String.format("%d", molecule)
                    fenmuTv.text = String.format("%d", denominator)
                }
                // The pound field always shows, reading 0 lb below one pound.
                if (beforeWeight == 0) {
                    setVisible(kweightTv, true)
                    setVisible(kunitTv, true)
                    kweightTv.text = "0"
                    kunitTv.text = "lb"
                } else {
                    setVisible(kweightTv, true)
                    setVisible(kunitTv, true)
                    kweightTv.text = String.format("%d", beforeWeight)
                    kunitTv.text = "lb"
                }


                if (bit2 == 0) {
                    setVisible(weightTv, true)
                    weightTv.text = "0"
                } else {
                    setVisible(weightTv, true)
                    weightTv.text = String.format("%d", bit2)
                }

                if (molecule == 0 && bit2 == 0) {
                    setVisible(weightTv, true)
                    weightTv.text = "0"
                }
                setVisible(unitTv, true)
                unitTv.text = "oz"
                // Negative weights show "-". Positive ones get "+" as text, but the view is
                // hidden.
                if (weightValue < 0) {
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

                val weightValue: Double = weight.toDouble()
                var value: Double = weightValue
                // The magnitude is formatted and the sign is applied later from weightValue, so the
                // -1000 test never matches.
                value = if (value < 0) abs(value) else value
                if (value >= 1000 || value <= -1000) {
                    kg = value / 1000
                    bit = String.format(Locale.US, "%.3f", kg)      // 重量
                    val strResult: List<String> = bit.split(".")
                    // The whole part of the kg text becomes the kg field. The gram digits go
                    // through toInt, so 1050 g shows 1 kg 50 g, and 1999.6 g rounds to "2.000" and
                    // shows 2 kg 0 g.
                    kweightTv.text = String.format(strResult[0])
                    setVisible(kweightTv, true)
                    setVisible(kunitTv, true)
                    kunitTv.text = "kg"
                    var gResult = strResult[1].toInt()  // 克
                    if (gResult > 0) {
                        bit = String.format("%d", gResult)
                        weightTv.text = bit
                        unitTv.text = "g"
                    } else {
                        weightTv.text = "0"
                        unitTv.text = "g"
                    }
                } else {
                    setVisible(kweightTv, false)
                    setVisible(kunitTv, false)
                    setVisible(weightTv, true)
                    setVisible(unitTv, true)
                    // Below 1000 g the magnitude is rounded to whole grams with no sign; the sign
                    // view below supplies it.
                    bit = String.format("%1.0f", value)       // 重量
                    weightTv.text = bit
                    unitTv.text = "g"
                }
                if (weightValue < 0) {
                    fuhaoTv.text = "-"
                    setVisible(fuhaoTv, true)
                } else {
                    fuhaoTv.text = "+"
                    setVisible(fuhaoTv, false)
                }
            }
        } else {
            // 无重量数据
            setVisible(fuhaoTv, false)
        }
    }

    /**
     * 比较当前重量与报警值：两者相差不超过2且允许报警时播放铃声并高亮背景，否则停止播放并恢复背景
     *
     * @param unit            單位
     * @param weight          重量
     * @param current         报警值
     * @param ringtoneManager 铃声管理器
     * @param mediaHelper     播放器
     * @param alarmTv         报警提示器
     * @param alarmBgTv       报警背景
     */
    fun compareAlarm(
        unit: String, weight: String, current: String, ringtoneManager: RingtoneManager, mediaHelper: MediaHelper
        , alarmTv: TextView, alarmBgTv: LinearLayout, isFirst: Boolean, isOpen: Boolean
    ) {
        // An empty weight leaves the player and background untouched, and so does an empty current
        // further down.
        if (weight != "") {
            // Pound frames use the same field layout as updateLabelDisplay, so the alarm compares
            // against the same reading.
            if (unit == "1") {

                val value: List<String> = weight.split(",")

                // 当前重量 oz
                val molecule = value.get(3).toInt() // 分子
                val dGushu = value.get(2).toInt()   // 盎司数
                val symbol = value.get(1).toInt()   // 符号
                val smallnum = dGushu % 16
                val bignum = dGushu / 16

                val fraction = if (molecule == 0) 0.0 else {
                    val divisor = molecule.gcd1(8)
                    (molecule / divisor).toDouble() / (8 / divisor)
                }
                val bigNum1 = bignum * 16 + smallnum + fraction
                val bitResultNum1: String = String.format(Locale.US, "%.1f", bigNum1)
                // Unlike the display, these grams are not truncated: 35 oz gives about 991.5 g,
                // and the bounds below truncate to 989 and 993.
                val bitResultValue1 = (bitResultNum1.toDouble() / 0.0353)
                val gResult1 = if (symbol == -1) -bitResultValue1 else bitResultValue1

                if (current != "") {
                    // current is the alarm value in whole grams; a non-integer string throws
                    // NumberFormatException.
                    val valueTempInt = current.toInt()
                    // Playback needs current inside the truncated ±2 g window and both isFirst and
                    // isOpen true. Any other case stops the player and restores the border, and a
                    // reading that still matches calls playUrl and play again.
                    if (valueTempInt >= (gResult1 - 2).toInt() && valueTempInt <= (gResult1 + 2).toInt() && isFirst && isOpen) {
                        // The ringtone index comes from the "MEDIA_PLAYER_INT" preference. A null
                        // URI throws NullPointerException through !!.
                        val ringtoneUri: Uri = ringtoneManager.getRingtoneUri(AppSPrefsUtils.getInt("MEDIA_PLAYER_INT"))!!
                        mediaHelper.playUrl(ringtoneUri)
                        mediaHelper.play()
                        alarmBgTv.setBackgroundResource(R.drawable.red_checked)
                    } else {
                        mediaHelper.stop()
                        alarmBgTv.setBackgroundResource(R.drawable.bg_border)
                    }
                }
            } else {

                //解析重量
                val scaleInfo = weight.split(",")
                val returnValue = scaleInfo.get(1).toDouble()

                var valueInt = 0
                if (returnValue >= 1000 || returnValue <= -1000) {
                    val kg = returnValue / 1000
                    val result = String.format(Locale.US, "%.3f", kg)
                    val strResult = result.split(".")
                    var gResult = strResult[1].toDouble().toInt()
                    gResult = if (gResult > 0) gResult else 0

                    // Rebuilds whole grams from the kg text so that rounding matches what the
                    // display shows, e.g. 1234.5 g gives 1235 and -1234.5 g gives -1235.
                    valueInt = strResult[0].toInt() * 1000 + if (returnValue < 0) -gResult else gResult
                }else{
                    // Below 1000 g in magnitude the grams are truncated toward zero: 999.7 gives
                    // 999 and -5.5 gives -5.
                    valueInt = returnValue.toInt()
                }

                if (current != "") {
                    val valueTempInt = current.toInt()
                     // The range is inclusive at both ends: valueInt 1235 matches alarm values
                     // 1233 through 1237.
                     if (valueTempInt in (valueInt-2)..(valueInt+2) && isFirst && isOpen) {
                        val ringtoneUri: Uri = ringtoneManager.getRingtoneUri(AppSPrefsUtils.getInt("MEDIA_PLAYER_INT"))!!
                         mediaHelper.playUrl(ringtoneUri)
                        mediaHelper.play()
                         alarmBgTv.setBackgroundResource(R.drawable.red_checked)
                    }else{
                         mediaHelper.stop()
                         alarmBgTv.setBackgroundResource(R.drawable.bg_border)
                    }
                }
            }
        }
    }
}
