/*
 * Declares Room access to the ServicingExpense table: list all rows, insert one, observe the
 * summed cost, count rows and delete everything. The observed total is null, not 0, while the
 * table is empty.
 */
package app.customer;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.expense.ServicingExpense;

@Dao
public interface ServicingExpenseDao {
    @Query("SELECT * FROM ServicingExpense")
    List<ServicingExpense> getAllServicingExpenses();

    @Insert
    void insert(ServicingExpense servicingExpense);

    @Query("SELECT SUM(cost) FROM ServicingExpense")
    LiveData<Integer> getTotalServicingCost();

    @Query("SELECT COUNT(*) FROM ServicingExpense")
    int countServicingExpenses();

    @Query("DELETE FROM ServicingExpense")
    void nuke();
}
