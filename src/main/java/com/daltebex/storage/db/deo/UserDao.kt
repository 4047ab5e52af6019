/*
 * Reads and writes rows of the user table through Room-generated SQL; insert accepts any number of
 * rows in one call.
 */
package com.daltebex.storage.db.deo

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.daltebex.storage.db.entity.User

/** Paid transaction references; implemented by UserDao_Impl. */
@Dao
interface UserDao {
    @Insert
    fun insert(vararg user: User)

    @Delete
    fun delete(user: User)

    /**
     * Returns how many rows match, zero when none; % or _ in uid act as LIKE wildcards.
     */
    @Query("SELECT COUNT(*) FROM user WHERE ref_id LIKE :uid")
    fun isRefIdExist(uid: String): Int

    @Query("SELECT * FROM user")
    fun getAll(): List<User>
}
