/*
 * Exercises three helper areas under Robolectric. CommonUtil formats and parses numbers and dates,
 * Encryptor round-trips values and never repeats a nuid, and WorksDao keeps a search-keyword
 * history in a database obtained from the application context. Only the keyword test touches that
 * database; the other two are pure calls.
 */
package com.module.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.module.common.db.WorksDao;
import com.module.common.http.Encryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SupportRulesTest {

    @Test
    public void numbersAndServerDatesFormatAndParseAsTheScreensShowThem() {
        // Digits are grouped in threes with commas, so 1234567 becomes 1,234,567.
        assertEquals("1,234,567", CommonUtil.formatNumber(1234567));
        // The input is a string and the fraction is kept, so 1500.5 becomes 1,500.5.
        assertEquals("1,500.5", CommonUtil.formatDecimal("1500.5"));
        assertTrue(CommonUtil.isYes("y"));
        assertFalse(CommonUtil.isYes(null));
        // A full date-time and a bare date both parse, while free text gives null instead of
        // throwing.
        assertNotNull(CommonUtil.parseDate("2024-03-05 10:20:30"));
        assertNotNull(CommonUtil.parseDate("2024-03-05"));
        assertNull(CommonUtil.parseDate("next week"));
        assertEquals("2024.03.05", CommonUtil.formatDate("2024-03-05 10:20:30", "yyyy.MM.dd"));
        // An empty pattern yields the yyyy-MM-dd form, as the expected output shows.
        assertEquals("2024-03-05", CommonUtil.formatDate("2024-03-05 10:20:30", ""));
        // Unparsable input makes formatDate return null whatever the pattern is.
        assertNull(CommonUtil.formatDate("soon", "yyyy"));
    }

    @Test
    public void encryptedValuesComeBackAndNuidsNeverRepeat() throws Exception {
        String uid = Encryptor.encrypt("reader@example.com", true);
        assertEquals("reader@example.com", Encryptor.decrypt(uid, true));
        // encryptString with the same flag gives exactly the output of encrypt, so this encryption
        // is deterministic for equal inputs.
        assertEquals(uid, Encryptor.encryptString("reader@example.com", true));
        // crypt with false and then true returns the original JSON text, so the flag chooses the
        // direction.
        assertEquals("{\"a\":1}", Encryptor.crypt(Encryptor.crypt("{\"a\":1}", false), true));
        // Two nuid encryptions of the same input with the same flag must differ.
        assertNotEquals(Encryptor.encryptNuid("x", true), Encryptor.encryptNuid("x", true));
    }

    @Test
    public void searchKeywordsAreKeptMatchedAnywhereAndDeleted() {
        WorksDao dao = WorksDao.getInstance(RuntimeEnvironment.getApplication());
        dao.insertSearchKeyword("moonlight");
        dao.insertSearchKeyword("sunrise");
        // The match is a substring anywhere in the keyword: onli sits inside moonlight, at neither
        // end.
        assertEquals(1, count(dao.searchKeywordCursor("onli")));
        dao.deleteSearchKeyword("moonlight");
        assertEquals(0, count(dao.searchKeywordCursor("onli")));
        assertEquals(1, count(dao.searchKeywordCursor("sun")));
    }

    /**
     * Returns the row count and closes the cursor in finally, so the cursor is closed even if
     * getCount throws.
     */
    private static int count(Cursor cursor) {
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }
}
