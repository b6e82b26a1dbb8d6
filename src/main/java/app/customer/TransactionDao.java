/*
 * Room DAO for Transaction2 rows in the Transaction table. It offers plain insert, update and
 * delete, soft deletion through the isDeleted flag with a purge that removes flagged rows, lookups
 * by phone number and timestamp, and aggregate queries for totals, monthly credits and amounts
 * due. The table name is backquoted because TRANSACTION is an SQL keyword, and SQLite matches
 * names case-insensitively, so `transaction` and `Transaction` name the same table.
 */
package app.customer;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import model.Transaction2;

@Dao
public interface TransactionDao {

    @Insert
    void insert(Transaction2 transaction);

    @Update
    void update(Transaction2 transaction);

    @Delete
    void delete(Transaction2 transaction);

    @Query("DELETE FROM `Transaction`")
    void nuke();

    @Query("DELETE FROM `transaction` WHERE isDeleted = 1")
    void purgeDeleted();

    /**
     * Integer division drops the milliseconds, so a stored 1234567 matches a datetime of 1234000.
     * The argument must already be rounded down to a whole second.
     */
    @Query("SELECT * FROM `Transaction` WHERE transactionDateTime / 1000 * 1000 = :datetime")
    Transaction2 findByDateTime(long datetime);

    @Query("SELECT * FROM `Transaction` WHERE mobile = :phoneNumber AND isDeleted = 0 ORDER BY transactionDateTime DESC")
    LiveData<List<Transaction2>> findByMobile(String phoneNumber);

    @Query("UPDATE `transaction` SET isDeleted = 1, editTime =:newEditTime WHERE transactionDateTime =:dateTime AND mobile =:mobile ")
    void markDeletedByDateTime(long newEditTime, long dateTime, String mobile);

    @Query("UPDATE `transaction` SET isDeleted = 1, editTime =:newEditTime WHERE mobile =:mobile")
    void markDeletedByMobile(String mobile, long newEditTime);

    @Query("SELECT SUM(t.effectiveAmount) FROM `Transaction` t WHERE t.isDeleted = 0")
    LiveData<Long> getTotalEffectiveAmount();

    /** monthly credits **/
    class MonthlyTotal {
        public long amount;
        public String monthYear;
    }

    /**
     * monthYear is a UTC year-month string. Grouping and sorting on it, then applying LIMIT, keeps
     * only the newest nMonths months that have credits.
     */
    @Query("SELECT SUM(t.amount) AS amount, strftime('%Y-%m', t.transactionDateTime / 1000, 'unixepoch') AS monthYear FROM `Transaction` t \n" +
            "WHERE t.mobile = :mobile AND t.flag = 'CREDIT' AND t.isDeleted = 0 GROUP BY strftime('%Y-%m', t.transactionDateTime / 1000, 'unixepoch') \n" +
            "ORDER BY strftime('%Y-%m', t.transactionDateTime / 1000, 'unixepoch') DESC LIMIT :nMonths")
    LiveData<List<MonthlyTotal>> getMonthlyCredits(String mobile, int nMonths);

    /**
     * For each mobile, adds the amounts of due sales and the effectiveAmount of credits, then
     * totals only the positive balances. The cutoff is midnight at the start of tomorrow in UTC,
     * in milliseconds.
     */
    @Query("SELECT SUM(CASE WHEN x.dueToday > 0 THEN x.dueToday ELSE 0 END) FROM (" +
            "SELECT t.mobile, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 AND t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS dueToday FROM `Transaction` t GROUP BY t.mobile) x")
    LiveData<Long> getDueTodayTotal();
    /**
     * Same as getDueTodayTotal, but it takes the caller's cutoff in milliseconds and runs
     * synchronously.
     */
    @Query("SELECT SUM(CASE WHEN x.dueToday > 0 THEN x.dueToday ELSE 0 END) FROM (" +
            "SELECT t.mobile, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 AND t.dueDateTime <= :datetimeMillis THEN t.amount WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS dueToday FROM `Transaction` t GROUP BY t.mobile) x")
    long getDueTotal(long datetimeMillis);
    /**
     * The bound is inclusive, so rows edited exactly at datetime are returned.
     */
    @Query("SELECT * FROM `Transaction` WHERE editTime >= :datetime")
    List<Transaction2> findSince(long datetime);
}
