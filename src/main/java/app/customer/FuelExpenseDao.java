/*
 * Declares the Room queries for fuel expense records in the FuelExpense table: listing, counting,
 * inserting, observing the cost total and clearing the table. FuelExpenseDaoImpl carries them out.
 */
package app.customer;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.expense.DieselExpenseRecord;

@Dao
public interface FuelExpenseDao {
    @Query("SELECT * FROM FuelExpense")
    List<DieselExpenseRecord> getAllFuelExpenses();
    @Query("SELECT COUNT(*) FROM FuelExpense")
    int countFuelExpenses();

    @Insert
    void insert(DieselExpenseRecord fuelExpense);

    @Query("SELECT SUM(cost) FROM FuelExpense")
    LiveData<Integer> getTotalFuelCost();

    @Query("DELETE FROM FuelExpense")
    void nuke();
}
