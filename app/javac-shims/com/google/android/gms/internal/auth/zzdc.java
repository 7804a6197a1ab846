// Build shim, read by javac alone through its source path (no class file is written; the run uses
// play-services-auth-base's own zzdc): javac does not let source call the jar's synthetic
// constructor, which the flag parsers in src/main/java call as decompiled.
package com.google.android.gms.internal.auth;

public abstract class zzdc {
    final zzcz zzb;
    final String zzc;

    zzdc(zzcz factory, String name, Object defaultValue, boolean flag, zzdb unused) {
        this.zzb = factory;
        this.zzc = name;
    }

    abstract Object zza(Object value);
}
