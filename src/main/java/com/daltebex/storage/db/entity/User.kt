/*
 * Room table of users with a nullable ref_id and a database-assigned key.
 */
package com.daltebex.storage.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class User(
    @ColumnInfo(name = "ref_id") val ref_id: String?,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore id; Room assigns it on
     * insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
