// Stand-in for LitePal's Kotlin extensions, written from this app's calls: the reified forms of
// LitePal's queries.
package org.litepal.extension

import org.litepal.FluentQuery
import org.litepal.LitePal

inline fun <reified T> LitePal.findAll(): List<T> = findAll(T::class.java)

inline fun <reified T> LitePal.find(id: Long): T? = find(T::class.java, id)

inline fun <reified T> LitePal.delete(id: Long): Int = delete(T::class.java, id)

inline fun <reified T> FluentQuery.find(): List<T> = find(T::class.java)
