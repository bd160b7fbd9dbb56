// Stand-in for Firebase common's FirebaseCommonRegistrar: its private value cleaner (safeValue),
// which R8 renamed a(String); it makes a value safe for a user-agent entry.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
