// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): LoginClient.Request, the login request handed to FacebookActivity.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A login request that goes to FacebookActivity as a parcel; unlike the real LoginClient.Request,
 * only the permissions, app id, auth id, nonce, code verifier, code challenge and method are
 * written, so every other field comes back at its default after unparcelling.
 */
public final class s implements Parcelable {
    /** Login behaviour; its name is the intent's action. */
    public final String a = "NATIVE_WITH_FALLBACK";
    public final Set<String> b;
    /** Default audience. */
    public final String c = "FRIENDS";
    public final String appId;
    public final String e;
    public final String nonce;
    public final String codeVerifier;
    public final String codeChallenge;
    public final a_2 challengeMethod;
    public boolean f;
    public String j;
    public boolean k;
    /** Target app, null for Facebook itself. */
    public App l;
    public boolean m;
    public boolean n;

    public s(Set<String> permissions, String appId, String authId, String nonce, String codeVerifier,
             String codeChallenge, a_2 challengeMethod) {
        this.b = permissions;
        this.appId = appId;
        this.e = authId;
        this.nonce = nonce;
        this.codeVerifier = codeVerifier;
        this.codeChallenge = codeChallenge;
        this.challengeMethod = challengeMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringList(new ArrayList<>(b));
        out.writeString(appId);
        out.writeString(e);
        out.writeString(nonce);
        out.writeString(codeVerifier);
        out.writeString(codeChallenge);
        out.writeString(challengeMethod.name());
    }

    public enum App {
        FACEBOOK("facebook"), INSTAGRAM("instagram");

        public final String a;

        App(String name) {
            this.a = name;
        }
    }

    public static final Creator<s> CREATOR = new Creator<s>() {
        @Override
        public s createFromParcel(Parcel in) {
            ArrayList<String> permissions = in.createStringArrayList();
            return new s(new LinkedHashSet<>(permissions), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), a_2.valueOf(in.readString()));
        }

        @Override
        public s[] newArray(int size) {
            return new s[size];
        }
    };
}
