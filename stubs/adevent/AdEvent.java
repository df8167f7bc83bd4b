// Stands in for Firebase's Provider of the datatransport factory (com.google.firebase.inject.Provider).
package adevent;

public interface AdEvent {
    Object get();
}
