/*
 * Exposes the first length bytes of an array through zzec. zza checks the index against that
 * length before reading, while zzb reads without a check.
 */
package com.google.android.gms.internal.auth;


final class zzdz extends zzec {
    private final int zzc;

    public zzdz(byte[] bArr, int i, int length) {
        super(bArr);
        zzef.zzi(0, length, bArr.length);
        this.zzc = length;
    }

    @Override // com.google.android.gms.internal.auth.zzec
    public final byte zza(int i) {
        int length = this.zzc;
        // The expression is negative exactly when i < 0 or i >= length. For example, with length
        // 4, i = 4 gives -1 | 4, which is below zero, while i = 3 gives 0 | 3 = 3.
        if (((length - (i + 1)) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + i);
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + i + ", " + length);
        }
        return this.zza[i];
    }

    @Override // com.google.android.gms.internal.auth.zzec
    public final byte zzb(int i) {
        return this.zza[i];
    }

    @Override // com.google.android.gms.internal.auth.zzec
    public final int zzc() {
        return 0;
    }

    @Override // com.google.android.gms.internal.auth.zzec
    public final int zzd() {
        return this.zzc;
    }
}
