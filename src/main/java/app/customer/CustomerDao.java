/*
 * Reads and writes customer rows through Room and builds per-customer balance summaries from the
 * Transaction table. The six list queries and the two single-customer summary queries share one
 * SELECT: each non-deleted customer is LEFT JOINed to its transactions by mobile, grouped back to
 * one row per customer, and given three SUM columns that Room copies into CustomerSummary by
 * column name. The list variants differ only in ORDER BY and return LiveData, so Room re-runs them
 * when either table changes. Soft deletion is kept in isDeleted; deleteDeleted purges those rows
 * and nuke clears the table.
 */
package app.customer;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import model.Customer;

/**
 * Room generates the implementation at build time; the methods that do not return LiveData block
 * the calling thread until the query finishes.
 */
@Dao
public interface CustomerDao {
    /**
     * The bound is inclusive: a row whose editTime equals datetime is returned, so a caller
     * reusing an earlier cutoff gets that boundary row again. Soft-deleted rows are included
     * because isDeleted is not filtered, and an empty list comes back when nothing matches.
     */
    @Query("SELECT * FROM Customer WHERE editTime >= :datetime")
    List<Customer> getCustomersModifiedSince(long datetime);

    /**
     * Sorted by the stored c.amount column, largest first. Each SUM uses CASE ... ELSE 0, so a
     * customer with no transactions still appears (the LEFT JOIN gives one row with NULL t
     * columns) and gets 0 in all three totals instead of NULL. amountDueToday counts SALE amounts
     * whose dueDateTime is at or before midnight UTC at the start of tomorrow: date('now','+1
     * day') gives tomorrow's date, strftime('%s') turns it into epoch seconds, and *1000 compares
     * it in milliseconds.
     */
    @Query(
            "SELECT "
                    + "c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric,t.isDeleted,  "
                    + "SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, "
                    + "SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0  THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, "
                    + "SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue "
                    + "FROM Customer c "
                    + "LEFT JOIN `Transaction` t ON c.mobile = t.mobile "
                    + "WHERE c.isDeleted = 0 "
                    + "GROUP BY c.mobile, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric "
                    + "ORDER BY c.amount DESC")
    LiveData<List<CustomerSummary>> getCustomersByAmountDesc();

    /**
     * Orders by outstanding balance, amountDueToday minus amountPaidSoFar, highest first. For
     * example, a SALE of 500 already due and a CREDIT whose effectiveAmount is -200 give
     * amountPaidSoFar 200 (the CASE negates it) and a balance of 300. Sales due after today are
     * left out of amountDueToday and so do not raise this balance.
     */
    @Query(
            "SELECT "
                    + "c.mobile, c.isDeleted,c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric,t.isDeleted, "
                    + "SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, "
                    + "SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, "
                    + "SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue "
                    + "FROM Customer c "
                    + "LEFT JOIN `Transaction` t ON c.mobile = t.mobile "
                    + "WHERE c.isDeleted = 0 "
                    + "GROUP BY c.mobile, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric "
                    + "ORDER BY amountDueToday - amountPaidSoFar DESC")
    LiveData<List<CustomerSummary>> getCustomersByBalanceDesc();

    /**
     * Same summary as getCustomersByAmountDesc, with the smallest stored amount first.
     */
    @Query(
            "SELECT "
                    + "c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted,  "
                    + "SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, "
                    + "SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, "
                    + "SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue "
                    + "FROM Customer c "
                    + "LEFT JOIN `Transaction` t ON c.mobile = t.mobile "
                    + "WHERE c.isDeleted = 0  "
                    + "GROUP BY c.mobile, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric "
                    + "ORDER BY c.amount ASC")
    LiveData<List<CustomerSummary>> getCustomersByAmountAsc();

    /**
     * Lowest balance first, so negative balances come before customers at 0; rows with equal
     * balances have no guaranteed order.
     */
    @Query(
            "SELECT "
                    + "c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, "
                    + "SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, "
                    + "SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, "
                    + "SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue "
                    + "FROM Customer c "
                    + "LEFT JOIN `Transaction` t ON c.mobile = t.mobile "
                    + "WHERE c.isDeleted = 0 "
                    + "GROUP BY c.mobile, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric "
                    + "ORDER BY amountDueToday - amountPaidSoFar ASC")
    LiveData<List<CustomerSummary>> getCustomersByBalanceAsc();

    /**
     * Ascending by name; customers with the same name come back in no guaranteed order.
     */
    @Query(
            "SELECT "
                    + "c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, "
                    + "SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, "
                    + "SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, "
                    + "SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue "
                    + "FROM Customer c "
                    + "LEFT JOIN `Transaction` t ON c.mobile = t.mobile "
                    + "WHERE c.isDeleted = 0 "
                    + "GROUP BY c.mobile, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric "
                    + "ORDER BY c.name ASC")
    LiveData<List<CustomerSummary>> getCustomersByNameAsc();

    /**
     * Reverse ordering of getCustomersByNameAsc over the same summary rows.
     */
    @Query(
            "SELECT "
                    + "c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, "
                    + "SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, "
                    + "SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, "
                    + "SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue "
                    + "FROM Customer c "
                    + "LEFT JOIN `Transaction` t ON c.mobile = t.mobile "
                    + "WHERE c.isDeleted = 0 "
                    + "GROUP BY c.mobile, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric "
                    + "ORDER BY c.name DESC")
    LiveData<List<CustomerSummary>> getCustomersByNameDesc();

    /**
     * Returns null when no row matches. Soft-deleted customers are still returned, since isDeleted
     * is not checked here.
     */
    @Query("SELECT * FROM Customer WHERE mobile = :mobile ")
    Customer getCustomerByMobile(String mobile);

    /**
     * Looks up by the numeric form of the mobile; if several rows share the value, Room returns
     * the first row the query yields.
     */
    @Query("SELECT * FROM Customer WHERE mobileNumeric = :mobileNumeric")
    Customer getCustomerByNumericMobile(long mobileNumeric);

    /**
     * One-customer version of the list summary, run once on the calling thread. It returns null
     * when the mobile is unknown or the customer is soft-deleted, because the WHERE removes every
     * row before grouping.
     */
    @Query(
            "SELECT "
                    + "c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, "
                    + "SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, "
                    + "SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, "
                    + "SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue "
                    + "FROM Customer c "
                    + "LEFT JOIN `Transaction` t ON c.mobile = t.mobile "
                    + "WHERE c.mobile = :mobile AND c.isDeleted = 0 "
                    + "GROUP BY c.mobile, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric")
    CustomerSummary getCustomerSummary(String mobile);

    /**
     * Observable form of getCustomerSummary: it emits null while no matching non-deleted customer
     * exists, and emits again whenever Customer or Transaction rows change.
     */
    @Query(
            "SELECT "
                    + "c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, "
                    + "SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, "
                    + "SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, "
                    + "SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue "
                    + "FROM Customer c "
                    + "LEFT JOIN `Transaction` t ON c.mobile = t.mobile "
                    + "WHERE c.mobile = :mobile AND c.isDeleted = 0 "
                    + "GROUP BY c.mobile, c.name, c.amount, c.amountSign, "
                    + "c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric")
    LiveData<CustomerSummary> observeCustomerSummary(String mobile);

    /**
     * Uses Room's default ABORT conflict strategy, so inserting a customer whose primary key
     * already exists throws instead of replacing the row.
     */
    @Insert
    void insert(Customer customer);

    /**
     * Matches the stored row by the entity's primary key; if no row matches, nothing is written
     * and no error is raised.
     */
    @Update
    void update(Customer customer);

    /**
     * Removes every customer row, deleted or not.
     */
    @Query("DELETE FROM Customer")
    void nuke();

    /**
     * Hard-deletes only the soft-deleted rows; SQLite table names are case-insensitive, so
     * customer is the same table as Customer.
     */
    @Query("DELETE FROM customer WHERE isDeleted = 1")
    void deleteDeleted();

   /**
    * Result row of the summary queries: the Customer columns plus three aggregates. Room fills
    * each field from the query column of the same name through these setters, so renaming a field
    * or a SQL alias breaks the mapping.
    */
   class CustomerSummary extends Customer {
        /**
         * Sum of SALE amounts due by the start of tomorrow UTC, with deleted transactions
         * excluded.
         */
        private long amountDueToday;
        /**
         * Positive total of CREDIT payments, made positive by negating their effectiveAmount.
         */
        private long amountPaidSoFar;
        /**
         * Sum of effectiveAmount over all non-deleted transactions of any flag.
         */
        private long totalAmountDue;

        public void setAmountPaidSoFar(long amountPaidSoFar) {
            this.amountPaidSoFar = amountPaidSoFar;
        }

        public void setTotalAmountDue(long totalAmountDue) {
            this.totalAmountDue = totalAmountDue;
        }

        public long getAmountDueToday() {
            return amountDueToday;
        }

        public void setAmountDueToday(long amountDueToday) {
            this.amountDueToday = amountDueToday;
        }

        public long getAmountPaidSoFar() {
            return amountPaidSoFar;
        }

        public long getTotalAmountDue() {
            return totalAmountDue;
        }
    }
}
