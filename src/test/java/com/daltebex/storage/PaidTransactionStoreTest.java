/*
 * Checks that a transaction reference stored as a User row is reported present by isRefIdExist,
 * which returns a count, while an unstored reference gives 0, and that a single insert leaves
 * exactly one row.
 */
package com.daltebex.storage;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.daltebex.storage.db.appdb.AppDatabase;
import com.daltebex.storage.db.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaidTransactionStoreTest {

    @Test
    public void recordedReferenceIsFoundAndAnotherIsNot() {
        AppDatabase db = AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        db.userDao().insert(new User("TR1001"));
        assertEquals(1, db.userDao().isRefIdExist("TR1001"));
        assertEquals(0, db.userDao().isRefIdExist("TR1002"));
        assertEquals(1, db.userDao().getAll().size());
    }
}
