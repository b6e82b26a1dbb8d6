/*
 * Keeps an online flag for one account in Firebase Realtime Database under /status/<key>.
 * registerPresence attaches a listener to .info/connected, and each connection state is pushed to
 * connectionSubject. On connect, a second listener on the status node writes 1 when the value is
 * missing or not positive, and schedules a server-side write of 0 for when the client disconnects.
 * The listeners are cached in static fields; cleanup cancels the scheduled write and detaches the
 * connection listener. goOnline and goOffline act only after registerPresence has set
 * isPresenceActive.
 */
package api;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.subjects.BehaviorSubject;

public class PresenceManager {
    /**
     * Replays the latest connection state to each new subscriber and holds no value until the
     * first event arrives.
     */
    public static BehaviorSubject<Boolean> connectionSubject = BehaviorSubject.create();
    private static FirebaseDatabase database = getDatabase();
    private static DatabaseReference currentRef;
    private static OnFailureListener failureListener = null;
    private static OnSuccessListener<Void> successListener = null;
    private static ValueEventListener connectionListener = null;
    /**
     * Initialized after database in textual order; moving it above the database field would read a
     * null database during class loading.
     */
    private static final DatabaseReference connectedRef = database.getReference(".info/connected");
    public static boolean isPresenceActive=false;

    static DatabaseReference getCurrentRef(){
        return currentRef;
    }
    static void setCurrentRef(DatabaseReference currentRef){
        PresenceManager.currentRef = currentRef;
    }
    /**
     * Returns the cached listener when one exists, so the debugName in its log message stays the
     * one from first creation until cleanup clears the cache.
     */
    static OnFailureListener getFailureListener(String debugName){
        return createFailureListener(debugName);
    }
    static OnSuccessListener getSuccessListener(String debugName){
        return createSuccessListener(debugName);
    }
    public static void cleanup(){
        // currentRef is set only once the status node reports data, so a cleanup before then
        // returns without detaching anything; currentRef itself is kept afterwards.
        if (connectionListener == null || currentRef == null){
            return;
        }
        currentRef.onDisconnect().cancel();
        connectedRef.removeEventListener(connectionListener);
        connectionListener = null;
        successListener = null;
        failureListener = null;
        isPresenceActive = false;
    }
    public static FirebaseDatabase getDatabase(){
        return FirebaseDatabase.getInstance("https://YOUR_PROJECT_ID.firebaseio.com/");
    }


    private static ValueEventListener getConnectionListener(final DatabaseReference ref){
        // Built once, capturing the ref of the first call; later registerPresence calls reuse it
        // with that same ref until cleanup nulls it.
        if (connectionListener == null){
            connectionListener = new ValueEventListener() {
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    connectionSubject.onNext(false);
                }

                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Unboxing throws NullPointerException if the snapshot value is ever null.
                    boolean connected = dataSnapshot.getValue(Boolean.class);
                    if (connected) {

                        connectionSubject.onNext(true);
                        ref.addValueEventListener(new ValueEventListener() {
                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                return;
                            }

                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                setCurrentRef(ref);
                                // Writes 1 only when the value is missing or at most 0; the write
                                // fires this listener again with 1, which skips the write, so
                                // there is no loop. A value that is not a Long throws
                                // ClassCastException.
                                if (dataSnapshot.getValue() != null){
                                    if ((Long) dataSnapshot.getValue() <= 0) {
                                        getCurrentRef().setValue(1L);
                                    }
                                }else {
                                    getCurrentRef().setValue(1L);
                                }

                                // Registered again on every change of the node; the server sets 0
                                // when this client's connection drops, and the listeners only log
                                // the outcome.
                                getCurrentRef().onDisconnect().setValue(0)
                                        .addOnFailureListener(getFailureListener(getCurrentRef().toString()))
                                        .addOnSuccessListener(getSuccessListener(getCurrentRef().toString()));
                                return;
                            }
                        });
                    } else {
                        connectionSubject.onNext(false);
                    }
                }
            };
        }
        return connectionListener;
    }
    private static OnFailureListener createFailureListener(final String debugName){
        OnFailureListener failureListener =  PresenceManager.failureListener;
        if (failureListener == null){
            failureListener = new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    onRemoveFailed(debugName, e);
                }
            };
            PresenceManager.failureListener = failureListener;
        }
        return failureListener;
    }
    private static OnSuccessListener<Void> createSuccessListener(final String debugName){
        OnSuccessListener successListener =  PresenceManager.successListener;
        if (successListener == null){
            successListener = new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    onRemoveSuccess(debugName, aVoid);
                }
            };
            PresenceManager.successListener = successListener;
        }
        return successListener;
    }
    public static void goOnline(){
        if(isPresenceActive) {
            database.goOnline();
        }
    }
    public static void goOffline(){
        if(isPresenceActive) {
            database.goOffline();
        }
    }
    /**
     * Parameter keys are sent exactly as written, including Locaiton, so renaming one changes what
     * the logged event carries.
     */
    public static void logLoginEvent(HomeActivity activity, String mobileNumberString, String l, String time){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString("UserName",mobileNumberString);
        bundle.putString("Locaiton",l);
        bundle.putString("Time",time);
        mFirebaseAnalytics.logEvent("login", bundle);
    }

    public static void registerPresence(int accountID, @NonNull String dbKey){


        // Stops before any listener is attached, so isPresenceActive stays false and goOnline and
        // goOffline remain no-ops; a null key throws NullPointerException here, since @NonNull is
        // not enforced at run time.
        if(dbKey.equals("")){
            logging.Logger.report(new Exception("Passed Decrypted key as empty, presence system will fail " + dbKey));
            return;
        }


        DatabaseReference  ref=database.getReference("/status/"+dbKey);
        logging.Logger.debug("db reference new %s ", dbKey);
        connectedRef.addValueEventListener(getConnectionListener(ref));
        // Set as soon as the listener is attached, before any connection is confirmed.
        isPresenceActive =true;
    }

    private static void onRemoveFailed(String debugName, Exception e) {
        logging.Logger.report(new Exception("Unable to remove value in onDisconnect" + debugName));
    }
    private static void onRemoveSuccess(String debugName, Void aVoid) {
        logging.Logger.debug("Successfully removed Value %s ", debugName);
    }

}
