// Stand-in for LitePal's LitePal, written from this app's calls; keeps LitePalSupport objects in
// android.database.sqlite ("litepal.db"): one table per class, created on first use, with the
// primary key "id" (the model's `_id`) and one column per String/Int field. Values always go as
// parameters.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import org.litepal.crud.LitePalSupport

object LitePal {

    private var helper: SQLiteOpenHelper? = null
    private var helperContext: Context? = null
    private val tables = HashSet<String>()

    /**
     * Only String and Int fields get columns here; LitePal also stores other types such as long,
     * boolean, float, double and Date, which this stub skips.
     */
    private val sqlTypes = mapOf(String::class.java to "TEXT", Int::class.javaObjectType to "INTEGER")

    fun where(vararg conditions: String) = FluentQuery(conditions)

    fun <T> findAll(modelClass: Class<T>): List<T> = query(modelClass, null, null)

    fun <T> find(modelClass: Class<T>, id: Long): T? =
        query(modelClass, "id = ?", arrayOf(id.toString())).firstOrNull()

    fun delete(modelClass: Class<*>, id: Long): Int =
        db(modelClass).delete(table(modelClass), "id = ?", arrayOf(id.toString()))

    /** The rows of [type] matching [where] (with ? for each of [args]), in id order. */
    internal fun <T> query(type: Class<T>, where: String?, args: Array<String>?): List<T> {
        val fields = fields(type)
        val constructor = type.getDeclaredConstructor().apply { isAccessible = true }
        return db(type).query(table(type), null, where, args, null, null, "id").use { c ->
            List(c.count) { c.moveToPosition(it); constructor.newInstance().also { m -> read(c, m, fields) } }
        }
    }

    internal fun save(model: LitePalSupport): Boolean {
        val type = model.javaClass
        val idField = idField(type)
        val values = ContentValues()
        for (f in fields(type)) if (f != idField) put(values, column(f), f.get(model))
        val db = db(type)
        val id = idField?.get(model) as Int? ?: 0
        if (id > 0) return db.update(table(type), values, "id = ?", arrayOf(id.toString())) > 0
        val rowId = db.insert(table(type), "id", values)
        if (rowId == -1L) return false
        idField?.set(model, rowId.toInt())
        return true
    }

    /** The open database of the running application, with [type]'s table made if missing. */
    private fun db(type: Class<*>): SQLiteDatabase {
        val context = LitePalApplication.sContext
        if (helper == null || helperContext !== context) {
            helper?.close()
            tables.clear()
            helperContext = context
            // The database name and version are fixed here rather than read from litepal.xml as
            // LitePal does.
            helper = object : SQLiteOpenHelper(context, "litepal.db", null, 1) {
                override fun onCreate(db: SQLiteDatabase) {}
                override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }
        }
        val db = helper!!.writableDatabase
        val table = table(type)
        if (tables.add(table)) {
            val columns = fields(type).filter { it != idField(type) }
                .joinToString("") { ", ${column(it)} ${sqlTypes[it.type.kotlin.javaObjectType]}" }
            // A table already on disk keeps its columns, because nothing adds fields declared
            // later; LitePal alters tables when the litepal.xml version rises.
            db.execSQL("CREATE TABLE IF NOT EXISTS $table (id INTEGER PRIMARY KEY AUTOINCREMENT$columns)")
        }
        return db
    }

    private fun table(type: Class<*>) = type.simpleName.lowercase()

    /** The stored fields of [type] and its superclasses below LitePalSupport. */
    private fun fields(type: Class<*>): List<Field> =
        generateSequence<Class<*>>(type) { it.superclass }
            .takeWhile { it != LitePalSupport::class.java && it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter {
                !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) &&
                    !it.isSynthetic && it.type.kotlin.javaObjectType in sqlTypes
            }
            .onEach { it.isAccessible = true }
            .toList()

    private fun idField(type: Class<*>) = fields(type).firstOrNull { it.name == "_id" }

    private fun column(field: Field) = if (field.name == "_id") "id" else field.name

    private fun put(values: ContentValues, column: String, value: Any?) = when (value) {
        null -> values.putNull(column)
        is String -> values.put(column, value)
        else -> values.put(column, value as Int)
    }

    private fun read(c: Cursor, model: Any?, fields: List<Field>) {
        for (f in fields) {
            val i = c.getColumnIndex(column(f))
            if (i < 0) continue
            if (c.isNull(i)) {
                if (!f.type.isPrimitive) f.set(model, null)
                continue
            }
            f.set(model, if (f.type == String::class.java) c.getString(i) else c.getInt(i))
        }
    }
}

/** LitePal.where(...): the where clause first, then one argument per ?. */
class FluentQuery internal constructor(private val conditions: Array<out String>) {

    fun <T> find(modelClass: Class<T>): List<T> =
        LitePal.query(modelClass, conditions.firstOrNull(), conditions.drop(1).toTypedArray())
}
