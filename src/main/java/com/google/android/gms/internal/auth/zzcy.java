/*
 * Converts a stored string for the zzdc base class by Base64-decoding it and passing the bytes to
 * zzhs.zzp. Bad Base64 raises IllegalArgumentException, and both that and IOException are logged
 * and yield null.
 */
package com.google.android.gms.internal.auth;


import android.util.Base64;
import android.util.Log;

import java.io.IOException;

final class zzcy extends zzdc {
    final zzhy zza;

    public zzcy(zzcz factory, String str, Object obj, boolean flag, zzhy converter) {
        // The name given to the base class is this fixed string, whatever str holds.
        super(factory, "getTokenRefactor__blocked_packages", obj, true, null);
        this.zza = converter;
    }

    @Override // com.google.android.gms.internal.auth.zzdc
    public final Object zza(Object obj) {
        try {
            // Keeps IOException catchable for the parse below.
            if (false) {
                throw (IOException) null;
            }
            return zzhs.zzp(Base64.decode((String) obj, 3));
        } catch (IOException | IllegalArgumentException e) {
            String str = zzc;
            Log.e("PhenotypeFlag", "Invalid byte[] value for " + str + ": " + ((String) obj));
            return null;
        }
    }
}
