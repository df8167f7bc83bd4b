// Stands in for firebase-common's FirebaseCommonRegistrar: a makes a value safe for a version
// entry (spaces and slashes become underscores).
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
