package i2;

import model.Transaction2;

/** What a row of a customer's transaction list asks of its screen. */
public interface TransactionActions {
    void editTransaction(Transaction2 transaction);
}
