/*
 * Converts a stored string to a Long for the zzdc base class; text that cannot be parsed is logged
 * and yields null.
 */
package com.google.android.gms.internal.auth;


import android.util.Log;

final class zzcv extends zzdc {
    public zzcv(zzcz factory, String str, Long defaultValue, boolean flag) {
        super(factory, str, defaultValue, true, null);
    }

    @Override // com.google.android.gms.internal.auth.zzdc
    public final Object zza(Object obj) {
        try {
            return Long.parseLong((String) obj);
        } catch (NumberFormatException e) {
            String str = zzc;
            Log.e("PhenotypeFlag", "Invalid long value for " + str + ": " + ((String) obj));
            return null;
        }
    }
}
