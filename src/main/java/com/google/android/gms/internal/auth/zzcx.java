/*
 * Converts a stored string to a Double for the zzdc base class; text that Double.parseDouble
 * rejects is logged with the inherited zzc value and yields null.
 */
package com.google.android.gms.internal.auth;


import android.util.Log;

final class zzcx extends zzdc {
    public zzcx(zzcz factory, String str, Double defaultValue, boolean flag) {
        super(factory, str, defaultValue, true, null);
    }

    @Override // com.google.android.gms.internal.auth.zzdc
    public final Object zza(Object obj) {
        try {
            return Double.parseDouble((String) obj);
        } catch (NumberFormatException e) {
            String str = zzc;
            Log.e("PhenotypeFlag", "Invalid double value for " + str + ": " + ((String) obj));
            return null;
        }
    }
}
