// A stand-in for Google Play services' OnCompleteListener (not served): the member the app calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
