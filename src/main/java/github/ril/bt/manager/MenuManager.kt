/*
 * Builds fixed recipe data in memory: each method creates a new model, fills it with literal
 * strings and returns it, with no input and no state kept between calls. Two methods return an
 * AddHomeModel with one or two sample entries. The rest return a SingleModel for one named dish,
 * always in the same order: set cookname, plusminus and type, build a MutableList of CookModel
 * entries, attach it as cooks, then set operating to a long step text. Quantities and entry
 * numbers are stored as text, so callers that compute with them must parse them. The methods are
 * independent and can be called in any order, any number of times.
 */
package github.ril.bt.manager

import github.ril.bt.model.AddHomeModel
import github.ril.bt.model.CookModel
import github.ril.bt.model.SingleModel

/**
 * Has no fields, so one instance can serve any number of calls; the methods share only a
 * construction pattern, never data.
 */
class MenuManager {
    /**
     * Returns an AddHomeModel with exactly one CookModel entry: value "100", ratio and gcd "1".
     * Unlike every other method here, it sets neither number nor type on the entry, so those keep
     * whatever CookModel starts them with.
     */
    fun saveAddOneList():AddHomeModel{
        // The local is named cookModel but holds an AddHomeModel; it is created on each call, so
        // two calls never return the same object.
        val cookModel = AddHomeModel()
        // cookname gets a fixed sentence here and in saveAddHomeTwoList, while the dish methods
        // put a dish name in the same field.
        cookModel.cookname = "please input data name to add"
        // Typed as MutableList so entries can be appended one at a time before the finished list
        // is handed to the model as cooks.
        val cookList: MutableList<CookModel> = ArrayList()
        var cook = CookModel()
        cook.name = "New cooking"
        cook.value = "100"
        cook.ratio = "1"
        cook.gcd = "1"
        cookList.add(cook)
        // Assigned only after the single add, so cooks already holds its one entry when the model
        // is returned.
        cookModel.cooks = cookList
        // operating gets a one-line note here, while the dish methods put multi-step text in it;
        // saveAddHomeTwoList uses the identical sentence.
        cookModel.operating = "This is and cooking data note"
        return cookModel
    }

    /**
     * Same shape as saveAddOneList, but with two entries numbered "1" and "2". Between them value
     * goes from 100 to 200 and ratio from 1 to 2, so both double, while gcd stays "1" on each.
     */
    fun saveAddHomeTwoList():AddHomeModel{
        val cookModel = AddHomeModel()
        cookModel.cookname = "please input data name to add"
        val cookList: MutableList<CookModel> = ArrayList()
        var cook = CookModel()
        // Unlike saveAddOneList, this method sets number, starting at "1", but it still leaves
        // type unset on both entries.
        cook.number = "1"
        cook.name = "New cooking"
        cook.value = "100"
        cook.ratio = "1"
        cook.gcd = "1"
        cookList.add(cook)
        // A fresh CookModel is needed before the second entry's fields are set. The list keeps a
        // reference to the first object, so writing number "2" and value "200" into that same
        // object would change the entry already added, and the second add would put that one
        // object in the list twice.
        cook = CookModel()
        cook.number = "2"
        cook.name = "New cooking"
        cook.value = "200"
        cook.ratio = "2"
        cook.gcd = "1"
        cookList.add(cook)
        // Both entries are added before cooks is assigned, in the order "1" then "2".
        cookModel.cooks = cookList
        cookModel.operating = "This is and cooking data note"
        return cookModel
    }

    /**
     * Builds the cake dish: cookname "Cake", plusminus and type both "0", seven ingredient entries
     * numbered "1" to "7", and a ten-step text in operating.
     */
    fun saveCakeCook():SingleModel{
        val cookModel = SingleModel()
        cookModel.cookname = "Cake"
        // plusminus and type on the outer model are "0" in every dish method in this class, so no
        // method here builds a non-zero case for them.
        cookModel.plusminus = "0"
        cookModel.type = "0"
        // Each dish method has its own local cookList and cook, so no entries carry over from one
        // dish build to another.
        val cookList: MutableList<CookModel> = ArrayList()
        // Every entry sets number, name, value, ratio, gcd and type. In every dish method, ratio
        // and gcd are "1" for each ingredient and type is "0"; only number, name and value differ.
        var cook = CookModel()
        cook.number = "1"
        cook.name = "Egg"
        cook.value = "200"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        // Reassigning cook to a new object after each add keeps the entries distinct. To add an
        // ingredient, repeat this step and give it a number one higher than the last.
        cook = CookModel()
        cook.number = "2"
        cook.name = "Low-gluten flour"
        cook.value = "120"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "3"
        cook.name = "Sugar"
        cook.value = "45"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "4"
        cook.name = "Edible oil"
        cook.value = "75"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "5"
        cook.name = "Fresh milk"
        cook.value = "90"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "6"
        cook.name = "Cream of tartar"
        cook.value = "2"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "7"
        cook.name = "Baking powder"
        // Cream of tartar and baking powder share the smallest value, "2". Step 1 of the text also
        // names 2 grams of baking powder, so changing this value alone leaves the text and the
        // list giving different amounts.
        cook.value = "2"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cookModel.cooks = cookList
        // operating is one string joined with + when the method runs. Each step is preceded by
        // eight spaces and followed by a blank line (two \n), and those characters are part of the
        // stored text, so any layout change must be made inside these literals.
        cookModel.operating = "The preparation steps are as follows:\n\n" +
                "        1. First add 2 grams of Baking Powder to the flour and mix well.\n\n" +
                "        2. Blend oil and milk into milkshake\n\n" +
                "        3. Pour the flour that has been stirred into the buttermilk mixture into the cream and milk mixture, stir slowly, do not use too much force to prevent the flour from forming gluten, just stir it all wet.\n\n" +
                "        4. Separate the whites and yolks.\n\n" +
                "        5. Add half of the sugar to the egg yolks and mix well, then pour into the batter you just made. Now you can mix it up vigorously.\n\n" +
                "        6. Whisk the egg whites, add cream of tartar (it’s okay if you don’t have any) and the remaining half of the sugar (if you are manually beating, you should divide the sugar into three beats) until the noodles are like chicken tails, and the egg whites are the best. crucial process.\n\n" +
                "        7. Add a third of the egg whites to the batter and mix clockwise.\n\n" +
                "        8. Pour the blended batter into the remaining two-thirds of the egg whites, stir up and down, don't take too long and don't make circles to avoid defoaming.\n\n" +
                "        9. Pour the cake batter into the mold, gently shake out the air bubbles, preheat the oven before this.\n\n" +
                "        10. Heat up and down for 6 minutes, then add tin foil to prevent the surface of the cake from being battered, then turn the heat down for 15 minutes, and then turn the heat up for 15 minutes and it will be OK."
        // cooks holds the seven entries in the order they were added, Egg first and Baking powder
        // last.
        return cookModel
    }

    /**
     * Crispy fried chicken: nine entries numbered "1" to "9". Values fall in list order, from
     * Chicken at "500" through 80, 15, 8, 3, 3, 2 down to two entries at "1".
     */
    fun saveChickenCook():SingleModel{
        val cookModel = SingleModel()
        cookModel.cookname = "Crispy fried chicken"
        cookModel.plusminus = "0"
        cookModel.type = "0"
        val cookList: MutableList<CookModel> = ArrayList()
        var cook = CookModel()
        cook.number = "1"
        cook.name = "Chicken"
        cook.value = "500"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "2"
        cook.name = "Water"
        // Water is "80", and step 2 of the text asks for about 80-100 grams, so the listed value
        // is the low end of that range.
        cook.value = "80"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "3"
        cook.name = "Original marinade"
        cook.value = "15"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "4"
        cook.name = "Chicken powder"
        // From this entry on, gcd is assigned before ratio, the reverse of the entries above; both
        // still receive "1".
        cook.value = "8"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "5"
        cook.name = "cinnamon powder"
        cook.value = "3"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "6"
        cook.name = "Aquasorb"
        cook.value = "3"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "7"
        cook.name = "Turmeric powder"
        cook.value = "2"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "8"
        cook.name = "Flavor powder"
        cook.value = "1"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "9"
        cook.name = "White pepper"
        cook.value = "1"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cookModel.cooks = cookList
        // Begins with a space before "Production steps" and has seven numbered steps. The 3:1
        // flour-to-cornstarch coating in step 4 has no matching entry in cooks.
        cookModel.operating = " Production steps:\n\n" +
                "        1. Put the chicken in suit into the clear water, soak the blood in the water, remove it, drain the water and set aside.\n\n" +
                "        2. Put all the marinade ingredients in a basin, add about 80-100 grams of water, and you can dilute all the powder ingredients.\n\n" +
                "        3. Put the processed suit chicken into the prepared marinade pot, rub it with your hands for a while, spread all the marinade evenly on the whole chicken, then seal it with plastic wrap, put it in the refrigerator to marinate 8 more than an hour, spare.\n\n" +
                "        4. Take an appropriate amount of flour and cornstarch in a ratio of 3:1, mix well, and use as a coating powder.\n\n" +
                "        5. Prepare a basin of clean water.\n\n" +
                "        6. Take out the marinated chicken, put it into the mixed flour, press the flour on the chicken, and then shake off the excess flour. Then submerge the chicken soaked in water for 2-3 seconds, take it out, put it in the flour again, press it, shake it off, put it into the water again to soak it, then press it again with the flour, shake off the excess flour, and set aside.\n\n" +
                "        7. Add an appropriate amount of vegetable oil to the pot. When the oil temperature is 150-160°, add the chicken that is wrapped in flour and fry it for about 8 minutes"
        return cookModel
    }

    /**
     * Black pepper steak: six entries, from Steak at "200" to Black pepper at "1". By these values
     * the entries total 338 (200+15+100+1+2+20).
     */
    fun saveSteakCook():SingleModel{
        val cookModel = SingleModel()
        cookModel.cookname = "Black pepper steak"
        cookModel.plusminus = "0"
        cookModel.type = "0"
        val cookList: MutableList<CookModel> = ArrayList()
        var cook = CookModel()
        cook.number = "1"
        cook.name = "Steak"
        cook.value = "200"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "2"
        cook.name = "Butter"
        cook.value = "15"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "3"
        cook.name = "Vegetable"
        cook.value = "100"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "4"
        cook.name = "Black pepper"
        cook.value = "1"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "5"
        cook.name = "Sea salt"
        cook.value = "2"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "6"
        cook.name = "Black pepper sauce"
        cook.value = "20"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cookModel.cooks = cookList
        // The header is followed by \n and eight spaces, then the next literal adds another \n and
        // eight spaces, so step 1 comes after a line holding only spaces. The string ends with a
        // single \n after step 8, which the cake and chicken texts do not have.
        cookModel.operating = " The production steps are as follows:\n        " +
                "\n        1. The steak is thawed at room temperature and returned to temperature. It is no longer cold when you touch it with your hands. It can be slightly lower than the body temperature. Use kitchen paper to absorb the water. Sprinkle some crushed black pepper and sea salt on the surface of the steak.\n\n" +
                "        2. Tips: crushed black pepper, try to use freshly ground, it will be more fragrant. The saltiness of sea salt is lower than normal table salt, so if you use table salt, please put less. Of course, freshly ground sea salt is the most recommended.\n\n" +
                "        3. Find a heavy-bottomed skillet that can be dry cooked, preferably cast iron, and can store a lot of heat. Dry the pan for 1 minute and the butter melts in the pan.\n\n" +
                "        4. Put the steak into the pot and press it with a tong a few times to heat the steak evenly. Flip over after 1-2 minutes. Generally, a steak with a thickness of 2-3 cm can be fried to 5 minutes in 3-4 minutes. The difficulty of frying steak is that each steak may be different, and you can only slowly feel the feel. There is really no way to quantify the time carefully.\n\n" +
                "        5. Tips: When frying the steak, the fumes will be relatively large, pay attention to ventilation.\n\n" +
                "        6. After the steak is cooked, let it rest on a warm plate to allow the juices to return to the musculature.\n\n" +
                "        7. The vegetables that are going to go with the steak are also fried in the pot. Asparagus, cherry tomatoes, and mushrooms are all good choices.\n\n" +
                "        8. The plate on which the steak is served must be hot and can be microwaved for 1 minute. Spread the black pepper sauce on the plate, place the vegetables, put the flabby steak on top and it's ready to eat.\n"
        return cookModel
    }

    /**
     * Toast: eight entries. High-gluten flour is "200" and Water "100", so by these values the
     * water is half the flour.
     */
    fun saveToastCook():SingleModel{
        val cookModel = SingleModel()
        cookModel.cookname = "Toast"
        cookModel.plusminus = "0"
        cookModel.type = "0"
        val cookList: MutableList<CookModel> = ArrayList()
        var cook = CookModel()
        cook.number = "1"
        cook.name = "High-gluten flour"
        cook.value = "200"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "2"
        cook.name = "Yeast"
        cook.value = "5"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "3"
        cook.name = "Water"
        cook.value = "100"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "4"
        cook.name = "Baking soda"
        cook.value = "6"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "5"
        cook.name = "Olive oil"
        cook.value = "20"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "6"
        cook.name = "Salt"
        // Salt "6" against flour "200" is 3 per 100. Baking soda and Bell pepper sauce have the
        // same "6".
        cook.value = "6"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "7"
        cook.name = "Bell pepper sauce"
        cook.value = "6"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "8"
        cook.name = "Cheese crisp"
        cook.value = "50"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cookModel.cooks = cookList
        // Eighteen short steps, laid out like the steak text, but the last step has no newline
        // after it.
        cookModel.operating = " The production steps are as follows:\n        " +
                "\n        1. Pour in water.\n\n" +
                "        2. Add baking soda.\n\n" +
                "        3. Give it a stir.\n\n" +
                "        4. Add yeast and stir.\n\n" +
                "        5. Add olive oil.\n\n" +
                "        6. Pour in the high-gluten flour.\n\n" +
                "        7. Add a pinch of salt.\n\n" +
                "        8. Stir well.\n\n" +
                "        9. Knead a few times.\n\n" +
                "        10. Static fermentation in clusters.\n\n" +
                "        11. Cut into pieces.\n\n" +
                "        12. Knead into bars.\n\n" +
                "        13. Three bars.\n\n" +
                "        14. Braided into a twist.\n\n" +
                "        15. Spread with sweet and spicy sauce.\n\n" +
                "        16. Sprinkle with Cheese Crisp.\n\n" +
                "        17. Sprinkle and put in.\n\n" +
                "        18. Roast and take out."
        return cookModel
    }

    /**
     * Sandwich: ten entries, from Chicken breast "200" to Tomato slices "10". Toast slices at "60"
     * is the only bread entry.
     */
    fun saveSandwichCook():SingleModel{
        val cookModel = SingleModel()
        cookModel.cookname = "Sandwich"
        cookModel.plusminus = "0"
        cookModel.type = "0"
        val cookList: MutableList<CookModel> = ArrayList()
        var cook = CookModel()
        cook.number = "1"
        cook.name = "Chicken breast"
        cook.value = "200"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "2"
        cook.name = "Oregon spice"
        cook.value = "12"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "3"
        cook.name = "Garlic paste"
        cook.value = "6"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "4"
        cook.name = "Olive oil"
        cook.value = "12"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "5"
        cook.name = "Black pepper"
        cook.value = "6"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "6"
        cook.name = "Salt"
        cook.value = "6"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "7"
        cook.name = "Toast slices"
        cook.value = "60"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "8"
        cook.name = "Mayonnaise"
        cook.value = "6"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "9"
        cook.name = "Lettuce"
        cook.value = "10"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        // number "10" is stored as text. Here list position, set by add order, keeps this entry
        // last, whereas sorting on number as a string would put "10" right after "1".
        cook.number = "10"
        cook.name = "Tomato slices"
        cook.value = "10"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cookModel.cooks = cookList
        // Four steps. The text refers to ingredient groups by letter (B, D), but the entries carry
        // only number, name, value, ratio, gcd and type, and none of them records a group.
        cookModel.operating = " The production steps are as follows:\n        " +
                "\n        1. Evenly coat chicken breast with all ingredients B, refrigerate for more than 12 hours and marinate for flavor.\n\n" +
                "        2. Fry the marinated chicken breasts on each side for 1 minute in a frying pan (without oil), then put them in the oven and bake at 180°C for 8 minutes until cooked. It becomes a delicious spice chicken cutlet for later use.\n\n" +
                "        3. Take 1 piece of Toast slices, put on mayonnaise, put ingredients D in order, cover with the second piece of toast, put on the mayonnaise, put on the spice chicken chop, and cover with the third piece of toast to complete the confluence sandwich.\n\n" +
                "        4. Insert toothpicks on each of the four sides of the sandwich to fix it, use a serrated knife to trim off the hard edges, and then cut the sandwich straight or diagonally in half and place it on a plate."
        return cookModel
    }

    /**
     * Pizza: fifteen entries, as many as the burger. Onion at "250" is the largest value, above
     * the flour and the cheese at "200" each.
     */
    fun savePizzaCook():SingleModel{
        val cookModel = SingleModel()
        cookModel.cookname = "Pizza"
        cookModel.plusminus = "0"
        cookModel.type = "0"
        val cookList: MutableList<CookModel> = ArrayList()
        var cook = CookModel()
        cook.number = "1"
        cook.name = "High-gluten flour"
        cook.value = "200"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "2"
        cook.name = "Cheese"
        cook.value = "200"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "3"
        cook.name = "Butter"
        cook.value = "15"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "4"
        cook.name = "White sugar"
        cook.value = "10"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "5"
        cook.name = "Yeast"
        cook.value = "3"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "6"
        cook.name = "Salt"
        cook.value = "2"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "7"
        cook.name = "Water"
        // Water "130" against High-gluten flour "200" gives 65 per 100 by these values.
        cook.value = "130"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "8"
        cook.name = "Onion"
        cook.value = "250"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "9"
        cook.name = "Bell peppers"
        cook.value = "35"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "10"
        cook.name = "Cherry tomatoes"
        cook.value = "80"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "11"
        cook.name = "Ham"
        cook.value = "100"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "12"
        cook.name = "Pleurotus eryngii"
        cook.value = "10"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "13"
        cook.name = "Sweet chili sauce"
        cook.value = "30"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "14"
        cook.name = "Black pepper"
        cook.value = "3"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "15"
        cook.name = "Egg yolk"
        cook.value = "20"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cookModel.cooks = cookList
        // Nine steps. Steps 6 and 9 give oven settings of 180 and 190 degrees and baking times,
        // which exist only in this text and in no entry field.
        cookModel.operating = " The production steps are as follows:\n        " +
                "\n        1. Prepare the ingredients as required, and wash the cherry tomatoes, Pleurotus eryngii, onions, and bell peppers and cut them into small pieces.\n\n" +
                "        2. Mix the high-gluten flour, salt, water, sugar, butter and yeast evenly, knead continuously until it becomes a smooth dough.\n\n" +
                "        3. Wrap the dough in plastic wrap and leave it at room temperature for 1 hour.\n\n" +
                "        4. Take out the dough and roll the dough into a round cake shape with a rolling pin.\n\n" +
                "        5. Put it into the pizza pan, press it with your hands to form a pie shape with a slightly thicker edge and a thin middle, and make a hole in the middle of the pie to prevent the middle from bulging when it is heated.\n\n" +
                "        6. Put the pierced cake into the oven, set the temperature to 180 degrees, and bake for about 8 minutes.\n\n" +
                "        7. Take out the baked cake and spread the sweet and spicy sauce evenly on the surface of the cake.\n\n" +
                "        8. Put cheese and chopped vegetables in order, and finally sprinkle a layer of cheese and a little black pepper, and spread the egg yolk evenly on the thicker part of the edge of the cake.\n\n" +
                "        9. Put it into the middle layer of the oven, select the hot air circulation function, so that the cake can be heated evenly, set the temperature to 190 degrees, and bake for 20 minutes."
        return cookModel
    }

    /**
     * Fried potato: the shortest dish list, with three entries: Potato "500", Vegetable oil "30"
     * and Salt "5".
     */
    fun saveFriedPotatoCook():SingleModel{
        val cookModel = SingleModel()
        cookModel.cookname = "Fried potato"
        cookModel.plusminus = "0"
        cookModel.type = "0"
        val cookList: MutableList<CookModel> = ArrayList()
        var cook = CookModel()
        cook.number = "1"
        cook.name = "Potato"
        cook.value = "500"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "2"
        cook.name = "Vegetable oil"
        cook.value = "30"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "3"
        cook.name = "Salt"
        cook.value = "5"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cookModel.cooks = cookList
        // Eleven steps in the same header and blank-line layout as the steak text, with no newline
        // after the last step.
        cookModel.operating = " The production steps are as follows:\n        " +
                "\n        1. Peel and wash the potatoes.\n\n" +
                "        2. Cut fancy potato strips with the tool of a flower cutter.\n\n" +
                "        3. Wash the cut potato strips in clean water.\n\n" +
                "        4. Put an appropriate amount of water in the pot and boil it, add an appropriate amount of salt.\n\n" +
                "        5. Put the potatoes into boiling water and cook for a minute, then take them out.\n\n" +
                "        6. Remove the excess water from the potatoes after they are in cold water.\n\n" +
                "        7. Add the right amount of flour to coat evenly.\n\n" +
                "        8. Put an appropriate amount of oil in the pot and heat it to 50% heat.\n\n" +
                "        9. Put in potato chips and fry on high heat.\n\n" +
                "        10. Deep fry until golden brown on both sides.\n\n" +
                "        11. Dip it in tomato sauce and eat it, if you like spicy, dip it in spicy sauce, it is spicy and refreshing."
        return cookModel
    }

    /**
     * Coffee: six entries, where Light cream at "350" is more than twice Water at "150". Parsed,
     * the values add to exactly 1000 (50+150+100+350+100+250).
     */
    fun saveCoffeeCook():SingleModel{
        val cookModel = SingleModel()
        cookModel.cookname = "Coffee"
        cookModel.plusminus = "0"
        cookModel.type = "0"
        val cookList: MutableList<CookModel> = ArrayList()
        var cook = CookModel()
        cook.number = "1"
        cook.name = "Coffee powder"
        cook.value = "50"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "2"
        cook.name = "Water"
        cook.value = "150"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "3"
        cook.name = "Milk"
        cook.value = "100"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "4"
        cook.name = "Light cream"
        cook.value = "350"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "5"
        cook.name = "Granulated sugar"
        cook.value = "100"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "6"
        cook.name = "Large egg yolk"
        cook.value = "250"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cookModel.cooks = cookList
        // After the header there is one numbered item holding every instruction in a single
        // paragraph, so splitting this text on blank lines gives just the header and one step. The
        // 150 grams of water it names matches the Water entry.
        cookModel.operating = " The production steps are as follows:\n        " +
                "\n        1. Put 30 grams of coffee powder in the water, and simmer for 10 minutes. Use a tea sieve to filter out the coffee water, mix the coffee water with milk and whipped cream, and cook until it just boils. Turn off the heat immediately, and let it cool until it is not hot. Reserve egg yolks and sugar with an electric egg beater at medium speed until the sugar is melted, and the egg liquid is thick and smooth. Light yellow, then pour the whipped cream coffee liquid into the sugar and egg liquid, then pour it into the thick-bottomed milk pot, and heat it with a low heat while stirring to avoid sticking to the pot. Watch the liquid become slightly thick, the liquid sticks to the back of the spoon, and can draw lines that do not close together. Remember not to boil the liquid, otherwise it will become egg drop soup. Put the ice cream stock into the container and cover it with plastic wrap or lid. After it cools completely, put it in the refrigerator for about two hours until it is semi-solidified. Take it out and stir with an electric egg beater at low speed. Once, seal it again and put it in the refrigerator for about two hours. Take it out and stir. After repeating this process twice, put the remaining coffee powder in the last stirring time, and put it in the refrigerator to freeze until it solidifies. If you don’t have freshly Coffee powder , you can use 150 grams of boiling water to brew 4 bags of instant coffee instead, and pour in another bag of instant coffee during the last stirring. It's just that the taste is inferior to freshly brewed coffee."
        return cookModel
    }

    /**
     * Barbecue: eight sauce ingredients. Soy sauce at "36" is three times the "12" shared by four
     * other entries: oyster sauce, sand tea sauce, rice wine and water.
     */
    fun saveBarbecueCook():SingleModel{
        val cookModel = SingleModel()
        cookModel.cookname = "Barbecue"
        cookModel.plusminus = "0"
        cookModel.type = "0"
        val cookList: MutableList<CookModel> = ArrayList()
        var cook = CookModel()
        cook.number = "1"
        cook.name = "White sesame"
        cook.value = "50"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "2"
        cook.name = "Peanut powder"
        cook.value = "75"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "3"
        cook.name = "Oyster sauce"
        cook.value = "12"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "4"
        cook.name = "Sugar"
        cook.value = "6"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "5"
        cook.name = "Sand tea sauce"
        cook.value = "12"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "6"
        cook.name = "Rice wine"
        cook.value = "12"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "7"
        cook.name = "Water"
        cook.value = "12"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "8"
        cook.name = "Soy sauce"
        cook.value = "36"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cookModel.cooks = cookList
        // Has only two numbered items. The second comes after a "Taste evaluation:" label with no
        // leading spaces, so this text mixes one step with a description rather than listing two
        // steps.
        cookModel.operating = " The production steps are as follows:\n        " +
                "\n        1. Put the white sesame seeds into the pot and fry until the fragrance escapes, then add other ingredients and mix well.\n\n" +
                "Taste evaluation:\n        2. The Mongolian roastmeat sauce with sesame aroma and sand tea aroma is suitable for removing the fishy smell of meat. It has a fresh and fragrant taste and is delicious."
        return cookModel
    }

    /**
     * Chicken chop burger: fifteen entries covering dough, coating and filling in one flat list.
     * No field on an entry shows which of those groups it belongs to.
     */
    fun saveHamburgerCook():SingleModel{
        val cookModel = SingleModel()
        cookModel.cookname = "Chicken chop burger"
        cookModel.plusminus = "0"
        cookModel.type = "0"
        val cookList: MutableList<CookModel> = ArrayList()
        var cook = CookModel()
        cook.number = "1"
        cook.name = "High-gluten flour"
        // The two flours, "230" here and "20" in the next entry, total 250 by these values.
        cook.value = "230"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "2"
        cook.name = "Low-gluten flour"
        cook.value = "20"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "3"
        cook.name = "Caster sugar"
        cook.value = "35"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "4"
        cook.name = "Shimizu"
        // Entry 4 is fixed at "90" of liquid against 250 of flour. The tip at the end of the text
        // says liquid should be adjusted to the flour, but no field here varies it.
        cook.value = "90"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "5"
        cook.name = "Egg"
        cook.value = "100"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "6"
        cook.name = "Salt"
        cook.value = "2"
        cook.ratio = "1"
        cook.gcd = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "7"
        cook.name = "Yeast"
        cook.value = "3"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "8"
        cook.name = "Butter"
        cook.value = "25"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "9"
        cook.name = "Sesame"
        cook.value = "12"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "10"
        cook.name = "Chicken breast"
        cook.value = "100"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "11"
        cook.name = "Orleans marinade"
        cook.value = "50"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "12"
        cook.name = "Corn starch"
        cook.value = "150"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "13"
        cook.name = "Breadcrumbs"
        cook.value = "150"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "14"
        cook.name = "Lettuce"
        cook.value = "50"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cook = CookModel()
        cook.number = "15"
        cook.name = "Ketchup"
        cook.value = "10"
        cook.gcd = "1"
        cook.ratio = "1"
        cook.type = "0"
        cookList.add(cook)
        cookModel.cooks = cookList
        // Thirteen numbered items. Item 5 divides the dough into 5 parts, and item 13 holds two
        // more numbered tips inside it, so numbers found in the text do not match the step count.
        cookModel.operating = " The production steps are as follows:\n        " +
                "\n        1. First marinate the chicken breasts, thinly slice the chicken breasts, pat both sides loose with the back of a knife, add Orleans marinade and a proper amount of water to mix well, cover with a lid, and place in the refrigerator to refrigerate and marinate.\n\n" +
                "        2. Next, make the hamburger embryo, and weigh all the dough ingredients.\n\n" +
                "        3. Pour the dough ingredients except the butter into the bread machine, start the mixing process, and knead to the expansion stage, about 10 minutes.\n\n" +
                "        4. Add butter and continue to knead the dough until a firmer translucent film can be pulled out. The time is about 20 minutes.\n\n" +
                "        5. Take out the kneaded dough, divide it into 5 equal parts, and roll them into circles respectively.\n\n" +
                "        6. Take a small dough, put it in the sesame seeds, and coat the surface with some sesame seeds.\n\n" +
                "        7. Make it in turn and put it into the hamburger mold. If there is no mold, you can directly put it on the large baking pan.\n\n" +
                "        8. Put the dough in the oven, put a pan of hot water at the bottom, turn on the fermentation function of the oven, and ferment the dough to double its size.\n\n" +
                "        9. Put the fermented dough into the middle and lower layers of the preheated 180-degree oven and bake for about 18 minutes.\n\n" +
                "        10. Take out the marinated chicken chops and dip them in cornstarch, egg liquid and bread crumbs respectively.\n\n" +
                "        11. Bake in a preheated 180 degree oven for 20 minutes.\n\n" +
                "        12. Divide the hamburger in half, put lettuce, chicken chops, squeeze salad dressing and tomato sauce, put a piece of lettuce, cover with another slice of bread, and the delicious chicken chop burger is done.\n\n" +
                "        13. Tips: 1. In the dough material, the amount of liquid should be adjusted according to the water absorption of the flour. 2. The oven temperature and time are for reference only and should be adjusted according to your own oven."
        // Returns the finished model. Nothing is cached, so each call gives the caller new objects
        // that share nothing with earlier results.
        return cookModel
    }
}
