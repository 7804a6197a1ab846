/*
 * A supplier that always returns the instance given to its constructor, with equality, hashing and
 * toString based on that value.
 */
package com.google.android.gms.internal.auth;


import java.io.Serializable;
import java.util.Arrays;

final class zzdn implements Serializable, zzdj {
    final Object zza;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof zzdn)) {
            return false;
        }
        Object value = this.zza;
        Object other = ((zzdn) obj).zza;
        if (value != other) {
            // This handles null: two nulls are already caught by the identity check above, and
            // null compared with non-null gives false.
            return value != null && value.equals(other);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The result is 31 plus the value's hash, or 31 for null; for example, a hash of 5 gives
        // 36.
        return Arrays.hashCode(new Object[]{this.zza});
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Suppliers.ofInstance(" + String.valueOf(this.zza) + ")";
    }

    public zzdn(Object value) {
        this.zza = value;
    }

    @Override // com.google.android.gms.internal.auth.zzdj
    public final Object zza() {
        return this.zza;
    }
}
