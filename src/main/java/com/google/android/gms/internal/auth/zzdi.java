/*
 * Holds one present value for the zzdh type: zzb always reports true and zza returns the value,
 * while equality, hashing and toString all work from that value.
 */
package com.google.android.gms.internal.auth;


final class zzdi extends zzdh {
    private final Object zza;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof zzdi) {
            return this.zza.equals(((zzdi) obj).zza);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.zza.hashCode() + 1502476572;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Optional.of(" + this.zza.toString() + ")";
    }

    /**
     * The value must be non-null, because equals, hashCode and toString all call methods on it.
     */
    public zzdi(Object value) {
        this.zza = value;
    }

    @Override // com.google.android.gms.internal.auth.zzdh
    public final Object zza() {
        return this.zza;
    }

    @Override // com.google.android.gms.internal.auth.zzdh
    public final boolean zzb() {
        return true;
    }
}
