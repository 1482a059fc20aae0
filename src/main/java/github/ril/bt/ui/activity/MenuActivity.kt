/*
 * Shows the stored cooking recipes as a name-sorted list and opens screens to add, edit or delete
 * them. On first start, initData fills CookDb with ten built-in recipes from MenuManager, each
 * serialized with Gson into a DataModel. After that, initData and onRestart reload every row,
 * sorted by name, into cookList and hand it to the adapter. Adapter positions index straight into
 * cookList, so its order must match the adapter's. The add button and row taps pass on the BLE
 * model received in the intent.
 */
package github.ril.bt.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import github.ril.bt.R
import github.ril.bt.databinding.MenuActivityBinding
import github.ril.bt.db.CookDb
import github.ril.bt.ext.onClick
import github.ril.bt.ext.putExtras
import github.ril.bt.manager.MenuManager
import github.ril.bt.model.BleModel
import github.ril.bt.model.DataModel
import github.ril.bt.ui.adapter.MenuAdapter
import github.ril.bt.widgets.CustomDialog
import unnamed.BaseActivity

class MenuActivity : BaseActivity() {

    private lateinit var binding: MenuActivityBinding
    /**
     * Never changed in this class, so the add screen always receives 0 as BLUE_POSTION.
     */
    private var position =0
    /**
     * Read from the BLUE_MODEL extra in initView, and null if the caller did not supply it, which
     * makes the !! at both navigation points throw.
     */
    private var bleModel: BleModel? =null
    private lateinit var menuAdapter: MenuAdapter
    private lateinit var dialog: CustomDialog
    private var manager = MenuManager()
    /**
     * Rows from CookDb sorted by name. Adapter positions index straight into it, so it is
     * reassigned just before every setDataList call to keep the two in step.
     */
    private var cookList: MutableList<DataModel> = mutableListOf()
    private lateinit var mRightIv: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = MenuActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }


    override fun onRestart() {
        super.onRestart()
        // Runs when the activity comes back from being stopped, for example after the add or edit
        // screen, so changes saved there show up. A null query result becomes an empty list.
        cookList = CookDb.get().queryAll()?.sortedBy { it.name }?.toMutableList() ?: mutableListOf()
        menuAdapter.setDataList(cookList)
        menuAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        mRightIv = findViewById(R.id.mRightIv)
        binding.menuRecyView.layoutManager = LinearLayoutManager(this)
        bleModel = intent.getParcelableExtra("BLUE_MODEL")


        mRightIv.onClick {

        }


        binding.MenuADDid.onClick {
            val intent = Intent(this, CookingAddActivity::class.java)
            // Passes cookList[0] as a template, or a new DataModel when the list is empty; bleModel
            // must also have been supplied in the intent or the !! throws.
            intent.putExtras("BLUE_MODEL" to bleModel!!,"BLUE_POSTION" to position,"CooksDetail" to cookList.getOrElse(0) { DataModel() })
            startActivity(intent)
        }

        menuAdapter = MenuAdapter(this)
        binding.menuRecyView.adapter = menuAdapter
        // Called here because the adapter now exists. onCreate calls initData again right after
        // initView, and that second run finds the database filled and only reloads the list.
        initData()
        menuAdapter.setOnClickListener(object : MenuAdapter.onItemClickListener<DataModel> {
            override fun onItemClick(item: DataModel, position: Int) {
              // The position parameter shadows the field: it is the tapped row's index, used both
              // as BLUE_POSTION and to pick the recipe from cookList.
              val intent = Intent(this@MenuActivity, CookingEditActivity::class.java)
              intent.putExtras("BLUE_MODEL" to bleModel!!,"BLUE_POSTION" to position,"CooksDetail" to cookList[position])
              startActivity(intent)
            }
        })


        menuAdapter.setOnDelListener(object : MenuAdapter.onSwipeListener {
            override fun onDel(pos: Int) {
                val builder = CustomDialog.Builder(this@MenuActivity)
                builder.setTitle("Tips")
                builder.setMessage("Please sure on Delete!")
                // The positive button carries the cancel label and only closes the dialog;
                // deletion happens on the negative Confirm button.
                builder.setPositiveButton(R.string.cancel, object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, which: Int) {
                            di.dismiss()

                        }
                    }).setNegativeButton("Confirm", object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, which: Int) {
                            di.dismiss()
                            // Skips deletion on an empty list. The record is deleted from CookDb
                            // by the _id found in cookList at pos, while the row is removed from
                            // the adapter's own list and animated out.
                            if (menuAdapter.dataList.size >0){
                                CookDb.get().delete(cookList[pos]._id)
                                menuAdapter.dataList.removeAt(pos)
                                menuAdapter.notifyItemRemoved(pos)
                            }
                        }
                    })
                // A new dialog is built on every swipe and kept in the field; tapping outside it
                // dismisses it without deleting.
                dialog = builder.create()
                dialog.show()
                dialog.setCanceledOnTouchOutside(true)
            }
        })

    }

    override fun initData() {
        // One Gson instance serializes each built-in recipe into its DataModel's value.
        val gson = Gson()
        // Seed the database with the built-in recipes when it is empty
        if (CookDb.get().queryAll().isNullOrEmpty()) {

            // Each block below follows one pattern: MenuManager builds a recipe, its cookname,
            // plusminus and type are copied onto a new DataModel, the whole recipe is stored as
            // JSON in value, and save() persists it. There are ten recipes in all.
            val cakeCook = manager.saveCakeCook()
            val cakeCookData = DataModel()
            cakeCookData.name = cakeCook.cookname
            cakeCookData.plusminus = cakeCook.plusminus
            cakeCookData.value = gson.toJson(cakeCook)
            cakeCookData.type = cakeCook.type
            cakeCookData.save()

            val chickenCook = manager.saveChickenCook()
            val chickenCookData = DataModel()
            chickenCookData.name = chickenCook.cookname
            chickenCookData.plusminus = chickenCook.plusminus
            chickenCookData.value = gson.toJson(chickenCook)
            chickenCookData.type = chickenCook.type
            chickenCookData.save()

            val steakCook = manager.saveSteakCook()
            val steakCookData = DataModel()
            steakCookData.name = steakCook.cookname
            steakCookData.plusminus = steakCook.plusminus
            steakCookData.value = gson.toJson(steakCook)
            steakCookData.type = steakCook.type
            steakCookData.save()

            val toastCook = manager.saveToastCook()
            val toastCookData = DataModel()
            toastCookData.name = toastCook.cookname
            toastCookData.plusminus = toastCook.plusminus
            toastCookData.value = gson.toJson(toastCook)
            toastCookData.type = toastCook.type
            toastCookData.save()

            val sandwichCook = manager.saveSandwichCook()
            val sandwichCookData = DataModel()
            sandwichCookData.name = sandwichCook.cookname
            sandwichCookData.plusminus = sandwichCook.plusminus
            sandwichCookData.value = gson.toJson(sandwichCook)
            sandwichCookData.type = sandwichCook.type
            sandwichCookData.save()

            val pizzaCook = manager.savePizzaCook()
            val pizzaCookData = DataModel()
            pizzaCookData.name = pizzaCook.cookname
            pizzaCookData.plusminus = pizzaCook.plusminus
            pizzaCookData.value = gson.toJson(pizzaCook)
            pizzaCookData.type = pizzaCook.type
            pizzaCookData.save()

            val friedCook = manager.saveFriedPotatoCook()
            val friedCookData = DataModel()
            friedCookData.name = friedCook.cookname
            friedCookData.plusminus = friedCook.plusminus
            friedCookData.value = gson.toJson(friedCook)
            friedCookData.type = friedCook.type
            friedCookData.save()

            val coffeeCook = manager.saveCoffeeCook()
            val coffeeCookData = DataModel()
            coffeeCookData.name = coffeeCook.cookname
            coffeeCookData.plusminus = coffeeCook.plusminus
            coffeeCookData.value = gson.toJson(coffeeCook)
            coffeeCookData.type = coffeeCook.type
            coffeeCookData.save()

            val barbecueCook = manager.saveBarbecueCook()
            val barbecueCookData = DataModel()
            barbecueCookData.name = barbecueCook.cookname
            barbecueCookData.plusminus = barbecueCook.plusminus
            barbecueCookData.value = gson.toJson(barbecueCook)
            barbecueCookData.type = barbecueCook.type
            barbecueCookData.save()

            val hamburgerCook = manager.saveHamburgerCook()
            val hamburgerCookData = DataModel()
            hamburgerCookData.name = hamburgerCook.cookname
            hamburgerCookData.plusminus = hamburgerCook.plusminus
            hamburgerCookData.value = gson.toJson(hamburgerCook)
            hamburgerCookData.type = hamburgerCook.type
            hamburgerCookData.save()

            // After seeding, reload from the database so the adapter shows the freshly saved rows
            // in name order.
            cookList = CookDb.get().queryAll()?.sortedBy { it.name }?.toMutableList() ?: mutableListOf()
            menuAdapter.setDataList(cookList)
            menuAdapter.notifyDataSetChanged()

        }else{
            cookList = CookDb.get().queryAll()?.sortedBy { it.name }?.toMutableList() ?: mutableListOf()
            menuAdapter.setDataList(cookList)
            menuAdapter.notifyDataSetChanged()
        }

    }
}
