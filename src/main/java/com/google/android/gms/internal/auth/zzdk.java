/*
 * Wraps a zzdj supplier so that its zza result is computed at most once and then cached, using
 * double-checked locking on this object.
 */
package com.google.android.gms.internal.auth;


import java.io.Serializable;

final class zzdk implements Serializable, zzdj {
    /**
     * Volatile so that a thread seeing true also sees the zzc written before it. Because the field
     * is transient, a deserialized copy starts as false and computes the value again.
     */
    transient volatile boolean zzb;
    transient Object zzc;
    final zzdj zza;

    @Override // java.lang.Object
    public final String toString() {
        Object obj;
        if (this.zzb) {
            obj = "<supplier that returned " + String.valueOf(this.zzc) + ">";
        } else {
            obj = this.zza;
        }
        return "Suppliers.memoize(" + obj.toString() + ")";
    }

    @Override // com.google.android.gms.internal.auth.zzdj
    public final Object zza() {
        if (!this.zzb) {
            synchronized (this) {
                if (!this.zzb) {
                    Object value = this.zza.zza();
                    this.zzc = value;
                    this.zzb = true;
                    return value;
                }
            }
        }
        return this.zzc;
    }

    public zzdk(zzdj delegate) {
        this.zza = delegate;
    }
}
