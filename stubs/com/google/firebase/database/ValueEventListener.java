/*
 * Stand-in for Firebase's ValueEventListener: told of a read's snapshot or of its failure.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
