/*
 * Tests the recipe screens under Robolectric through the path a user takes. Each test opens
 * MenuActivity with a scale model in its intent and follows each started activity with opened. It
 * then taps rows, fills the dialogs and checks both the row text and what CookDb holds. Units come
 * from the "UNIT" preference set before the menu opens: "0" gives kg and g rows, and "1" gives lb
 * and oz rows. Recipes are stored as DataModel rows whose value is SingleModel JSON, and store and
 * recipe write and read that form directly. Two tests change the default Locale and restore it in
 * finally, because the default is shared by every test in the JVM.
 */
package github.ril.bt

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import github.ril.bt.AppRun.click
import github.ril.bt.AppRun.rows
import github.ril.bt.AppRun.shown
import github.ril.bt.AppRun.text
import github.ril.bt.db.CookDb
import github.ril.bt.model.BleModel
import github.ril.bt.model.CookModel
import github.ril.bt.model.DataModel
import github.ril.bt.model.SingleModel
import github.ril.bt.model.SlideModel
import github.ril.bt.ui.activity.AddNoteActivity
import github.ril.bt.ui.activity.CookingAddActivity
import github.ril.bt.ui.activity.CookingEditActivity
import github.ril.bt.ui.activity.MenuActivity
import github.ril.bt.ui.activity.NoteActivity
import github.ril.bt.ui.adapter.RvAdapter
import github.ril.bt.utils.AppSPrefsUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Jobs 12-14: the recipe menu, adding and editing recipes, from MenuActivity as OperationActivity opens it. */
@RunWith(RobolectricTestRunner::class)
class RecipesTest {

    /**
     * The menu seeds these ten recipes the first time it opens and lists recipes in alphabetical
     * order. The tests compare against this order directly.
     */
    private val builtIn = listOf("Barbecue", "Black pepper steak", "Cake", "Chicken chop burger", "Coffee",
        "Crispy fried chicken", "Fried potato", "Pizza", "Sandwich", "Toast")

    /** MenuActivity as "Cooking menu" opens it, with the connected scale reading [weight]. */
    private fun menu(unit: String = "0", weight: String = "0,1000,5"): MenuActivity {
        // The unit has to be stored before the activity is built, because the screens read it
        // while they set up.
        AppSPrefsUtils.putString("UNIT", unit)
        val intent = Intent(AppRun.app, MenuActivity::class.java)
            .putExtra("BLUE_MODEL", BleModel(name = "kitchen scale A", weight = weight))
        // setup() runs create, start and resume, and idle lets posted work such as seeding and
        // list binding finish before the caller looks.
        return Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get().also { AppRun.idle() }
    }

    private inline fun <reified T : Activity> opened(from: Activity): ActivityController<T> {
        // nextStartedActivity takes the latest started intent off the queue, so each call checks a
        // new launch.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        // The target screen is built with the very intent the source started, so its extras arrive
        // as in the app.
        return Robolectric.buildActivity(T::class.java, intent).setup().also { AppRun.idle() }
    }

    private fun MenuActivity.list(): RecyclerView = findViewById(R.id.menuRecyView)

    /**
     * A menu row's name is the text of its mConTv view.
     */
    private fun MenuActivity.names() = list().rows().map { it.text(R.id.mConTv) }

    /** A custom recipe as CookingAddActivity stores it. */
    private fun store(name: String, vararg cooks: Pair<String, String>) = DataModel(name = name, type = "1",
        operating = "Beat well", value = Gson().toJson(SingleModel(cookname = name, plusminus = "0",
            cooks = cooks.map { CookModel(name = it.first, value = it.second, type = "1") }.toMutableList()))).also { it.save() }

    /**
     * This decodes the same JSON form that store writes, so saved recipes can be checked field by
     * field.
     */
    private fun recipe(model: DataModel): SingleModel = Gson().fromJson(model.value, SingleModel::class.java)

    /** The visible texts of a row, e.g. "Flour 2 kg 500 g 1". */
    private fun shown(v: View): String = when {
        v.visibility != View.VISIBLE -> ""
        v is TextView -> v.text.toString()
        v is ViewGroup -> (0 until v.childCount).map { shown(v.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }

    /**
     * Only child 0 of each row, the visible content, is read. Child 1 holds the Delete that
     * swipeDelete taps.
     */
    private fun RecyclerView.shownRows() = rows().map { shown((it as ViewGroup).getChildAt(0)) }

    private fun tap(list: RecyclerView, row: Int, id: Int? = null) {
        // With no id the whole row is clicked, and otherwise the view with that id inside the row.
        list.rows()[row].let { if (id == null) it else it.findViewById(id) }.performClick()
        AppRun.idle()
    }

    /** Taps the Delete that swiping the row shows (the menu behind the SwipeMenuRecyclerView row) and confirms. */
    private fun swipeDelete(list: RecyclerView, row: Int) {
        (list.rows()[row] as ViewGroup).getChildAt(1).performClick()
        AppRun.idle()
        // In the confirm dialog, negativeButton is the one that deletes.
        AppRun.latestDialog().click(R.id.negativeButton)
    }

    /**
     * The text is set before the button is tapped, since the dialog reads its field when the
     * button is pressed.
     */
    private fun answer(field: Int, text: String, button: Int) = AppRun.latestDialog().let { it.findViewById<EditText>(field).setText(text); it.click(button) }

    private fun Dialog.field(id: Int) = findViewById<EditText>(id).text.toString()

    @Test
    fun menuSeedsTheBuiltInRecipesSortedAndConfirmDeletes() {
        val menu = menu()
        // The seeded rows come back sorted even though the database has no set order, so the check
        // against the database uses sets.
        assertEquals(builtIn, menu.names())
        assertEquals(builtIn.toSet(), CookDb.get().queryAll()!!.map { it.name }.toSet())

        tap(menu.list(), 0, R.id.btnDelete)
        AppRun.latestDialog().click(R.id.negativeButton)
        // Confirming removes the row from the list and the recipe from CookDb together.
        assertEquals(builtIn.drop(1), menu.names())
        assertEquals(builtIn.drop(1).toSet(), CookDb.get().queryAll()!!.map { it.name }.toSet())
        // The row moved up by the delete opens its own recipe.
        tap(menu.list(), 0, R.id.mCilkView)
        assertEquals("Black pepper steak", opened<CookingEditActivity>(menu).get().intent.getParcelableExtra<DataModel>("CooksDetail")!!.name)

        // Opened again, the menu is not seeded anew; with every recipe deleted, Add still opens.
        val again = menu()
        assertEquals(builtIn.drop(1), again.names())
        // Deletes the nine recipes left after the first one went. Row 0 is taken each time because
        // every delete moves the rest up.
        repeat(builtIn.size - 1) { tap(again.list(), 0, R.id.btnDelete); AppRun.latestDialog().click(R.id.negativeButton) }
        assertEquals(emptyList<String>(), again.names())
        again.findViewById<View>(R.id.MenuADDid).performClick()
        opened<CookingAddActivity>(again)
    }

    @Test
    fun addBuildsARecipeThatTheMenuThenShows() {
        val menu = menu()
        menu.findViewById<View>(R.id.MenuADDid).performClick()
        val addScreen = opened<CookingAddActivity>(menu)
        val add = addScreen.get()
        val list = add.findViewById<RecyclerView>(R.id.mCookAddRecyView)
        // The rows are the name at 0, an "Ingredient Num" header at 1 and ingredients from 2 on.
        // This tap adds an ingredient row.
        add.findViewById<View>(R.id.aDDid).performClick()
        AppRun.idle()
        tap(list, 0, R.id.mConTv)
        answer(R.id.mCookEt, "Pancake", R.id.negativeButton)
        tap(list, 2, R.id.mConTv)
        answer(R.id.mEdit, "Flour", R.id.negativeButton)
        tap(list, 0, R.id.mPieceTv)
        // The piece count on the name row is set to 2 before any weight is opened. The dialogs
        // show weight times pieces, so the default 100 g per piece opens as 200.
        answer(R.id.mEdit, "2", R.id.negativeButton)
        tap(list, 3)
        assertEquals("200", AppRun.latestDialog().field(R.id.mGEt))
        AppRun.latestDialog().findViewById<EditText>(R.id.mKgEt).setText("1")
        // 1 kg 250 g are entered for 2 pieces, and the recipe stores 1250 / 2 = 625.0 g per piece.
        answer(R.id.mGEt, "250", R.id.positiveButton)
        swipeDelete(list, 4)
        assertEquals(listOf("Pancake 2", "Ingredient Num", "Flour 200 g 1", "New Add 1 kg 250 g 2"), list.shownRows())

        add.findViewById<View>(R.id.iv_drag).performClick()
        val note = opened<AddNoteActivity>(add)
        // The add screen is paused and stopped while the note is open and resumed after the note
        // is destroyed. The note text is only checked through what the saved recipe holds.
        addScreen.pause().stop()
        note.get().findViewById<EditText>(R.id.noteId).setText("Stir gently")
        note.pause().stop().destroy()
        addScreen.restart().start().resume()
        add.findViewById<View>(R.id.mRightIv).performClick()
        AppRun.latestDialog().click(R.id.negativeButton)
        assertTrue(add.isFinishing)

        val saved = CookDb.get().queryName("Pancake")!!.single()
        assertEquals(listOf("1", "Stir gently"), listOf(saved.type, saved.operating))
        // Stored values are shown grams divided by pieces. Flour shows 200 g for 2 pieces and
        // stores "100".
        assertEquals(listOf("Flour" to "100", "New Add" to "625.0"), recipe(saved).cooks.map { it.name to it.value })
        // Pancake sorts between "Fried potato" and "Pizza", which is after the first seven
        // built-in names.
        assertEquals(builtIn.take(7) + "Pancake" + builtIn.drop(7), menu().names())
    }

    @Test
    fun editChangesAStoredRecipeAndSavesItUnderItsId() {
        val id = store("Pancake", "Egg" to "100", "Flour" to "400")._id
        val menu = menu()
        tap(menu.list(), 0, R.id.mCilkView)
        val editScreen = opened<CookingEditActivity>(menu)
        val edit = editScreen.get()
        val list = edit.findViewById<RecyclerView>(R.id.mCookEditRecyView)
        tap(list, 0)
        answer(R.id.mCookEt, "Waffle", R.id.negativeButton)
        tap(list, 2, R.id.mConTv)
        answer(R.id.mEdit, "Milk", R.id.negativeButton)
        tap(list, 0, R.id.mPieceTv)
        answer(R.id.mEdit, "3", R.id.negativeButton)
        tap(list, 3)
        // With 3 pieces the stored 400 g Flour opens as 1200 g, that is 1 kg 200 g.
        assertEquals(listOf("1", "200"), listOf(AppRun.latestDialog().field(R.id.mKgEt), AppRun.latestDialog().field(R.id.mGEt)))
        AppRun.latestDialog().findViewById<EditText>(R.id.mKgEt).setText("0")
        answer(R.id.mGEt, "250", R.id.negativeButton)
        // The ADD button on the last row adds "xxx" at 300 g, which is the default 100 g per piece
        // times 3 pieces.
        tap(list, 4, R.id.EditaddBtn)
        // Row 2 is the first ingredient, the one renamed Milk. Deleting it moves Flour up into row
        // 2.
        swipeDelete(list, 2)
        assertEquals(listOf("Waffle 3", "Ingredient Num", "Flour 250 g 1", "xxx 300 g 2", "ADD"), list.shownRows())

        edit.findViewById<View>(R.id.iv_drag).performClick()
        val note = opened<NoteActivity>(edit)
        editScreen.pause().stop()
        assertEquals("Beat well", note.get().findViewById<EditText>(R.id.noteId).text.toString())
        note.get().findViewById<EditText>(R.id.noteId).setText("Mix well")
        note.pause().stop().destroy()
        editScreen.restart().start().resume()
        edit.findViewById<View>(R.id.mRightIv).performClick()
        AppRun.latestDialog().click(R.id.negativeButton)
        assertTrue(edit.isFinishing)

        val saved = CookDb.get().queryAll()!!.single()
        // The edit updates the stored recipe under its original _id, so only one recipe remains.
        assertEquals(listOf(id.toString(), "Waffle"), listOf(saved._id.toString(), saved.name))
        assertEquals("Mix well", recipe(saved).operating)
        // Flour's 250 g over 3 pieces is stored as the Double text of 250 / 3.0, and each
        // ingredient keeps the piece count as its ratio.
        assertEquals(listOf(Triple("Flour", (250 / 3.0).toString(), "3"), Triple("xxx", "100", "3")), recipe(saved).cooks.map { Triple(it.name, it.value, it.ratio) })
        assertEquals(listOf("Waffle"), menu().names())
    }

    /** In lb/oz the dialogs open at the row's weight (eighths of an ounce as the dialog takes them) and keep it. */
    @Test
    fun lbDialogsOpenAtTheRowsWeightAndKeepIt() {
        store("Pancake", "Flour" to "1000")
        val menu = menu(unit = "1", weight = "1,1,20,0,10")
        tap(menu.list(), 0, R.id.mCilkView)
        val edit = opened<CookingEditActivity>(menu).get()
        val list = edit.findViewById<RecyclerView>(R.id.mCookEditRecyView)
        // 1000 g shows as 2 lb 3 oz and one quarter ounce. The fraction appears as "1 4".
        assertEquals("Flour 2 lb 3 1 4 oz 1", list.shownRows()[2])
        tap(list, 2)
        // The dialog fields are lb, oz and eighths of an ounce. 2 lb 3 oz and 2/8 oz is the same
        // weight the row shows.
        assertEquals(listOf("2", "3", "2"), listOf(R.id.mLbEt, R.id.mOzEt, R.id.mFzEt).map { AppRun.latestDialog().field(it) })
        AppRun.latestDialog().click(R.id.negativeButton)
        // Closing with the negative button writes the weight back, and it must not drift through
        // lb to g and back to lb.
        assertEquals("Flour 2 lb 3 1 4 oz 1", list.shownRows()[2])
        // The slide list compares the reading with the grams the dialog stored.
        val slides = edit.findViewById<RecyclerView>(R.id.rv_vertical)
        assertEquals(listOf("1 Flour"), slides.rows().map { it.text(R.id.mNumberTv) + " " + it.text(R.id.textView) })
        // The row's move button calls the listener a caller sets.
        var moved: Pair<String?, Int>? = null
        (slides.adapter as RvAdapter).mRightItemClickListener = object : RvAdapter.OnDistanceRightItemClickListener<SlideModel> {
            override fun onRightItemClick(item: SlideModel, position: Int) { moved = item.name to position }
        }
        slides.rows()[0].findViewById<View>(R.id.mRightBtn).performClick()
        // The listener receives the row's SlideModel name and its position.
        assertEquals("Flour" to 0, moved)

        menu.findViewById<View>(R.id.MenuADDid).performClick()
        val addList = opened<CookingAddActivity>(menu).get().findViewById<RecyclerView>(R.id.mCookAddRecyView)
        // A new row starts at 100 g per piece, shown as 3 oz and a half, with the dialog fields 0
        // lb, 3 oz and 4 eighths.
        assertEquals("New Add 3 1 2 oz 1", addList.shownRows()[2])
        tap(addList, 2)
        assertEquals(listOf("0", "3", "4"), listOf(R.id.mLbEt, R.id.mOzEt, R.id.mFzEt).map { AppRun.latestDialog().field(it) })
        // An empty field is refused like one out of range.
        answer(R.id.mFzEt, "", R.id.positiveButton)
        assertEquals("Only input 0-7 can be set", ShadowToast.getTextOfLatestToast())
        // A refused entry leaves the row as it was.
        assertEquals("New Add 3 1 2 oz 1", addList.shownRows()[2])
    }

    /** The kg dialogs open at the row's weight and sign, store the sign given and refuse an empty field. */
    @Test
    fun kgDialogsKeepTheSignAndRefuseAnEmptyField() {
        store("Pancake", "Flour" to "400")
        val menu = menu()
        tap(menu.list(), 0, R.id.mCilkView)
        val list = opened<CookingEditActivity>(menu).get().findViewById<RecyclerView>(R.id.mCookEditRecyView)
        tap(list, 2)
        AppRun.latestDialog().findViewById<EditText>(R.id.mFhEt).setText("-")
        // The sign is entered as the text "-" in mFhEt and shown before the weight.
        answer(R.id.mGEt, "500", R.id.negativeButton)
        assertEquals("Flour - 500 g 1", list.shownRows()[2])
        tap(list, 2)
        // Reopening the dialog shows the sign and the split weight that were stored.
        assertEquals(listOf("-", "0", "500"), listOf(R.id.mFhEt, R.id.mKgEt, R.id.mGEt).map { AppRun.latestDialog().field(it) })
        answer(R.id.mKgEt, "", R.id.negativeButton)
        // Each field has its own range message: 0-10 for kg and 0-1000 for g.
        assertEquals("Only input 0-10 can be set", ShadowToast.getTextOfLatestToast())
        assertEquals("Flour - 500 g 1", list.shownRows()[2])

        menu.findViewById<View>(R.id.MenuADDid).performClick()
        val addList = opened<CookingAddActivity>(menu).get().findViewById<RecyclerView>(R.id.mCookAddRecyView)
        tap(addList, 2)
        AppRun.latestDialog().findViewById<EditText>(R.id.mFhEt).setText("-")
        AppRun.latestDialog().findViewById<EditText>(R.id.mKgEt).setText("1")
        answer(R.id.mGEt, "250", R.id.positiveButton)
        assertEquals("New Add - 1 kg 250 g 1", addList.shownRows()[2])
        tap(addList, 2)
        assertEquals(listOf("-", "1", "250"), listOf(R.id.mFhEt, R.id.mKgEt, R.id.mGEt).map { AppRun.latestDialog().field(it) })
        AppRun.latestDialog().click(R.id.positiveButton)
        // Confirming unchanged fields must keep both the sign and the weight.
        assertEquals("New Add - 1 kg 250 g 1", addList.shownRows()[2])
        tap(addList, 2)
        answer(R.id.mGEt, "", R.id.positiveButton)
        assertEquals("Only input 0-1000 can be set", ShadowToast.getTextOfLatestToast())
        assertEquals("New Add - 1 kg 250 g 1", addList.shownRows()[2])
    }

    /** With a decimal comma, rows of 1000 g and more, their kg dialogs and the lb dialog work as with a point. */
    @Test
    fun commaLocaleKeepsKilogramRowsAndDialogs() {
        val locale = Locale.getDefault()
        // With GERMANY, decimals are formatted with a comma. Weights of 1000 g and more must still
        // split into kg and g instead of failing to parse.
        Locale.setDefault(Locale.GERMANY)
        try {
            store("Pancake", "Flour" to "1500")
            val menu = menu()
            tap(menu.list(), 0, R.id.mCilkView)
            val list = opened<CookingEditActivity>(menu).get().findViewById<RecyclerView>(R.id.mCookEditRecyView)
            assertEquals("Flour 1 kg 500 g 1", list.shownRows()[2])
            tap(list, 2)
            assertEquals(listOf("1", "500"), listOf(R.id.mKgEt, R.id.mGEt).map { AppRun.latestDialog().field(it) })

            menu.findViewById<View>(R.id.MenuADDid).performClick()
            val addList = opened<CookingAddActivity>(menu).get().findViewById<RecyclerView>(R.id.mCookAddRecyView)
            tap(addList, 0, R.id.mPieceTv)
            answer(R.id.mEdit, "15", R.id.negativeButton)
            // 15 pieces at the default 100 g each make 1500 g, shown as 1 kg 500 g.
            assertEquals("New Add 1 kg 500 g 1", addList.shownRows()[2])
            tap(addList, 2)
            assertEquals(listOf("1", "500"), listOf(R.id.mKgEt, R.id.mGEt).map { AppRun.latestDialog().field(it) })

            val lbMenu = menu(unit = "1", weight = "1,1,20,0,10")
            tap(lbMenu.list(), 0, R.id.mCilkView)
            val lbEdit = opened<CookingEditActivity>(lbMenu).get().findViewById<RecyclerView>(R.id.mCookEditRecyView)
            tap(lbEdit, 2)
            AppRun.latestDialog().findViewById<EditText>(R.id.mLbEt).setText("2")
            AppRun.latestDialog().findViewById<EditText>(R.id.mOzEt).setText("3")
            answer(R.id.mFzEt, "2", R.id.negativeButton)
            assertEquals("Flour 2 lb 3 1 4 oz 1", lbEdit.shownRows()[2])
            lbMenu.findViewById<View>(R.id.MenuADDid).performClick()
            val lbList = opened<CookingAddActivity>(lbMenu).get().findViewById<RecyclerView>(R.id.mCookAddRecyView)
            tap(lbList, 2)
            AppRun.latestDialog().findViewById<EditText>(R.id.mLbEt).setText("2")
            answer(R.id.mFzEt, "2", R.id.positiveButton)
            assertEquals("New Add 2 lb 3 1 4 oz 1", lbList.shownRows()[2])
        } finally {
            // Restores the default Locale so the comma does not leak into later tests.
            Locale.setDefault(locale)
        }
    }

    /** The slide list shows the reading and alarms at the ingredient's grams also where decimals take a comma. */
    @Test
    fun slideListShowsTheReadingWhereDecimalsTakeAComma() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            // An empty list is handed to Ringtones.install before the alarm row is checked.
            Ringtones.install(ArrayList())
            store("Pancake", "Flour" to "999")
            // 35 2/8 oz is 35.3 oz, 1000 g
            for ((unit, weight, shows) in listOf(Triple("0", "0,1001,5", "1 kg 1 g"), Triple("1", "1,1,35,2,10", "2 lb 3 1/4 oz"))) {
                // In each case the reading is past the stored 999 g, so the alarm view must be
                // visible. The kg reading shows as "1 kg 1 g".
                val menu = menu(unit, weight)
                tap(menu.list(), 0, R.id.mCilkView)
                val row = opened<CookingEditActivity>(menu).get().findViewById<RecyclerView>(R.id.rv_vertical).rows().single()
                assertEquals(shows, row.shown(R.id.mMFuhaoLb, R.id.mMKWeightLb, R.id.mMKUnitLb, R.id.mMWeightLb, R.id.mMFenziLb, R.id.mMChunumVw, R.id.mMFenmuLb, R.id.mMUnitLb))
                assertEquals(View.VISIBLE, row.findViewById<View>(R.id.mAlarmTv).visibility)
            }
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** The edit screen closes without a recipe, ignores taps on its ADD row, and takes no scale events once destroyed. */
    @Test
    fun editScreenClosesWithoutARecipeIgnoresItsAddRowAndLetsGoOfEvents() {
        val bare = Robolectric.buildActivity(CookingEditActivity::class.java, Intent(AppRun.app, CookingEditActivity::class.java)
            .putExtra("BLUE_MODEL", BleModel(name = "kitchen scale A", weight = "0,1000,5"))).create()
        // Without a "CooksDetail" extra the screen finishes during create.
        assertTrue(bare.get().isFinishing)
        bare.destroy()

        store("Pancake", "Flour" to "400")
        val menu = menu()
        tap(menu.list(), 0, R.id.mCilkView)
        val editScreen = opened<CookingEditActivity>(menu)
        val list = editScreen.get().findViewById<RecyclerView>(R.id.mCookEditRecyView)
        // Row 3 is the ADD row here, and tapping outside its EditaddBtn adds nothing.
        tap(list, 3)
        assertEquals(listOf("Pancake 1", "Ingredient Num", "Flour 400 g 1", "ADD"), list.shownRows())
        // With its last ingredient deleted, taps on the name and ADD rows change nothing.
        swipeDelete(list, 2)
        tap(list, 0)
        tap(list, 2)
        // Once the last ingredient is gone, row 2 is the ADD row, and neither tap changed the
        // list.
        assertEquals(listOf("Pancake 1", "Ingredient Num", "ADD"), list.shownRows())
        editScreen.pause().stop().destroy()
        // Destroying the screen must unregister it from EventBus so it receives no further scale
        // events.
        assertFalse(EventBus.getDefault().isRegistered(editScreen.get()))
    }
}
