/*
 * Converts a stored string to a Boolean for the zzdc base class by testing it against two patterns
 * held in zzcb; text matching neither is logged and yields null.
 */
package com.google.android.gms.internal.auth;


import android.util.Log;

final class zzcw extends zzdc {
    public zzcw(zzcz factory, String str, Boolean defaultValue, boolean flag) {
        super(factory, str, defaultValue, true, null);
    }

    @Override // com.google.android.gms.internal.auth.zzdc
    public final Object zza(Object obj) {
        // The zzc pattern is tried first, so text matching both patterns gives TRUE.
        if (zzcb.zzc.matcher((CharSequence) obj).matches()) {
            return Boolean.TRUE;
        }
        if (zzcb.zzd.matcher((CharSequence) obj).matches()) {
            return Boolean.FALSE;
        }
        String str = zzc;
        Log.e("PhenotypeFlag", "Invalid boolean value for " + str + ": " + ((String) obj));
        return null;
    }
}
