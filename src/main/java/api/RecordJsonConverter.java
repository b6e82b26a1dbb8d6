/*
 * Converts between lists of Customer or Transaction2 objects and column-oriented JSON. Each field
 * becomes a JSONArray under a snake_case key, and index i across all arrays describes record i.
 * Writers and readers use the same key names and the same DateUtils dashed date-time format, and
 * writers pass mobiles through ContactLookup.toNormalizedNumber. Every method catches
 * JSONException, prints its stack trace and returns whatever it built so far. Readers return an
 * empty list when the object has no "mobile" key.
 */
package api;

import model.Customer;
import model.Transaction2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordJsonConverter {
    /**
     * Appends each customer's fields to their column arrays in the same loop pass, so all seven
     * arrays keep equal length and matching order. An empty list yields seven empty arrays.
     */
    public static JSONObject farmersToJson(List<Customer> customers) {
        JSONObject farmerJson = new JSONObject();
        JSONArray names = new JSONArray();
        JSONArray mobiles = new JSONArray();
        JSONArray amounts = new JSONArray();
        JSONArray crops = new JSONArray();
        JSONArray area = new JSONArray();
        JSONArray areaUnit = new JSONArray();
        JSONArray isDeleted = new JSONArray();
        try {
            for (Customer customer : customers) {
                names.put(customer.getName());
                // The mobile is stored in the form returned by ContactLookup.toNormalizedNumber,
                // not as held on the customer.
                mobiles.put(ContactLookup.toNormalizedNumber(customer.getMobile()));
                amounts.put(customer.getAmount());
                crops.put(customer.getCrops());
                area.put(customer.getFarmArea());
                areaUnit.put(customer.getAreaUnits());
                isDeleted.put(customer.isDeleted());
            }
            farmerJson.put("name", names);
            farmerJson.put("mobile", mobiles);
            farmerJson.put("amount", amounts);
            farmerJson.put("crops", crops);
            farmerJson.put("area", area);
            farmerJson.put("area_unit", areaUnit);
            farmerJson.put("is_deleted", isDeleted);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return farmerJson;
    }

    /**
     * Rebuilds customers by index. The loop length comes from "name", so every other required
     * array needs at least that many entries. A shorter array throws at that index, and the
     * customers already built are returned.
     */
    public static List<Customer> farmersFromJson(JSONObject responseJson) {
        List<Customer> farmers = new ArrayList<>();
        // Without a "mobile" key, the object is treated as holding no customers.
        if (!responseJson.has("mobile")) {
            return farmers;
        }
        try {
            JSONArray names = responseJson.getJSONArray("name");
            JSONArray mobiles = responseJson.getJSONArray("mobile");
            JSONArray amounts = responseJson.getJSONArray("amount");
            JSONArray crops = responseJson.getJSONArray("crops");
            JSONArray area = responseJson.getJSONArray("area");
            JSONArray areaUnit = responseJson.getJSONArray("area_unit");
            // "is_deleted" is optional; when it is absent, each Customer keeps the deleted state
            // its constructor gives.
            JSONArray isDeleted = null;
            if (responseJson.has("is_deleted")) {
               isDeleted = responseJson.getJSONArray("is_deleted");
            }
            for (int i = 0; i < names.length(); i++) {
                Customer customer = new Customer();
                customer.setName(names.getString(i));
                // The mobile is read as text, parsed as a double and truncated to long, so
                // "98765.0" and "9.8765E4" both give 98765.
                customer.setMobileNumeric((long) Double.parseDouble(mobiles.getString(i)));
                customer.setAmount(amounts.getInt(i));
                customer.setCrops(crops.getString(i));
                customer.setAreaUnits(areaUnit.getString(i));
                customer.setFarmArea((float) area.getDouble(i));
                if (isDeleted != null) {
                    customer.setDeleted(isDeleted.getBoolean(i));
                }
                farmers.add(customer);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return farmers;
    }

    /**
     * Rebuilds transactions by index over the "mobile" array. Every array fetched before the loop
     * must be present, or a JSONException ends the method with an empty list. A shorter array
     * stops the loop at its length, keeping the transactions already built.
     */
    public static List<Transaction2> transactionsFromJson(JSONObject responseJson) {
        List<Transaction2> transactions = new ArrayList<>();
        if (!responseJson.has("mobile")) {
            return transactions;
        }
        try {
            JSONArray mobiles = responseJson.getJSONArray("mobile");
            JSONArray amounts = responseJson.getJSONArray("amount");
            JSONArray transactionTimes = responseJson.getJSONArray("transaction_time");
            JSONArray dueDateTimes = responseJson.getJSONArray("due_datetime");
            JSONArray effectiveAmounts = responseJson.getJSONArray("effective_amount");
            JSONArray flags = responseJson.getJSONArray("flag");
            JSONArray paymentTypes = responseJson.getJSONArray("payment_type");
            JSONArray details = responseJson.getJSONArray("details");
            responseJson.getJSONArray("transaction_id");
            JSONArray areas = responseJson.getJSONArray("work_area");
            JSONArray workUnits = responseJson.getJSONArray("work_unit");
            JSONArray requiredTimes = responseJson.getJSONArray("required_time");
            JSONArray patchIds = responseJson.getJSONArray("patch_id");
            JSONArray uTransactionTimes = responseJson.getJSONArray("user_transaction_time");
            JSONArray isDeletedArr = responseJson.getJSONArray("is_deleted");
            for (int i = 0; i < mobiles.length(); i++) {
                Transaction2 transaction = new Transaction2();
                transaction.setMobile(mobiles.getString(i));
                // Uses the same format and flag that transactionsToJson formats with.
                transaction.setTransactionDateTime(DateUtils.parseDateTime(transactionTimes.getString(i), AppConstants.DATETIME_FORMAT_DASHED, true));
                transaction.setDueDateTime(DateUtils.parseDateTime(dueDateTimes.getString(i), AppConstants.DATETIME_FORMAT_DASHED, true));
                transaction.setAmount(amounts.getInt(i));
                transaction.setEffectiveAmount(effectiveAmounts.getInt(i));
                transaction.setFlag(flags.getString(i));
                transaction.setPaymentType(paymentTypes.getString(i));
                transaction.setWorkType(details.getString(i));
                transaction.setWorkArea((float) areas.getDouble(i));
                transaction.setWorkUnit(workUnits.getString(i));
                transaction.setRequiredTime(requiredTimes.getLong(i));
                transaction.setPatchId(patchIds.getInt(i));
                transaction.setUserTransactionDateTime(DateUtils.parseDateTime(uTransactionTimes.getString(i),  AppConstants.DATETIME_FORMAT_DASHED, true));
                // Unlike in farmersFromJson, "is_deleted" is required here.
                transaction.setDeleted(isDeletedArr.getBoolean(i));
                transactions.add(transaction);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return transactions;
    }

    /**
     * Writes fifteen parallel arrays with one entry per transaction, in list order, including
     * "transaction_id" taken from getId.
     */
    public static JSONObject transactionsToJson(List<Transaction2> transactions) {
        JSONObject transactionJson = new JSONObject();
        JSONArray transactionIds = new JSONArray();
        JSONArray mobileArr = new JSONArray();
        JSONArray txnTimeArr = new JSONArray();
        JSONArray dueTimeArr = new JSONArray();
        JSONArray amountArr = new JSONArray();
        JSONArray epicAmtArr = new JSONArray();
        JSONArray flagArr = new JSONArray();
        JSONArray ptypeArr = new JSONArray();
        JSONArray detailsArr = new JSONArray();
        JSONArray workAreaArr = new JSONArray();
        JSONArray workUnitArr = new JSONArray();
        JSONArray reqTimeArr = new JSONArray();
        JSONArray patchIdArr = new JSONArray();
        JSONArray isDeletedArr = new JSONArray();
        JSONArray uTxnTsArr = new JSONArray();
        try {
            for (Transaction2 transaction : transactions) {
                transactionIds.put(transaction.getId());
                mobileArr.put(ContactLookup.toNormalizedNumber(transaction.getMobile()));
                txnTimeArr.put(DateUtils.formatDateTime(transaction.getTransactionDateTime(), AppConstants.DATETIME_FORMAT_DASHED, true));
                dueTimeArr.put(DateUtils.formatDateTime(transaction.getDueDateTime(), AppConstants.DATETIME_FORMAT_DASHED, true));
                amountArr.put(transaction.getAmount());
                epicAmtArr.put(transaction.getEffectiveAmount());
                flagArr.put(transaction.getFlag());
                ptypeArr.put(transaction.getPaymentType());
                detailsArr.put(transaction.getWorkType());
                workAreaArr.put(transaction.getWorkArea());
                workUnitArr.put(transaction.getWorkUnit());
                reqTimeArr.put(transaction.getRequiredTime());
                patchIdArr.put(transaction.getPatchId());
                isDeletedArr.put(transaction.isDeleted());
                // A zero user transaction time is replaced by the transaction time before
                // formatting. This writes into the caller's Transaction2, so the object keeps the
                // new value after the call.
                if (transaction.getUserTransactionDateTime() == 0) {
                    transaction.setUserTransactionDateTime(transaction.getTransactionDateTime());
                }
                uTxnTsArr.put(DateUtils.formatDateTime(transaction.getUserTransactionDateTime(), AppConstants.DATETIME_FORMAT_DASHED, true));
            }
            transactionJson.put("mobile", mobileArr);
            transactionJson.put("transaction_time", txnTimeArr);
            transactionJson.put("due_datetime", dueTimeArr);
            transactionJson.put("amount", amountArr);
            transactionJson.put("effective_amount", epicAmtArr);
            transactionJson.put("flag", flagArr);
            transactionJson.put("payment_type", ptypeArr);
            transactionJson.put("details", detailsArr);
            transactionJson.put("transaction_id", transactionIds);
            transactionJson.put("work_area", workAreaArr);
            transactionJson.put("work_unit", workUnitArr);
            transactionJson.put("required_time", reqTimeArr);
            transactionJson.put("patch_id", patchIdArr);
            transactionJson.put("is_deleted", isDeletedArr);
            transactionJson.put("user_transaction_time", uTxnTsArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return transactionJson;
    }
}
