/*
 * Holds the outcome of one login verification against the server. On success it carries the user's
 * ids, session token, channel ids and real-name and forbid data; on failure it carries only a
 * message. OnlyProxy.parseAuthResult builds a success record with the full constructor and a
 * failure record with the message or no-argument constructors, and chains
 * setLoginResultMd5Signature with the login code in every case. Several ids are stored twice under
 * different spellings. Only the full constructor fills both copies, while each setter changes just
 * one. toString serializes the record as JSON.
 */
package com.zallazo.sdk.verify;

import com.zallazo.sdk.utils.EncryptUtils;

import org.json.JSONObject;

public class OToken {
    private boolean			suc;
    private String			msg;

    // long类型中记录userId
    private long			userID;
    /**
     * userId is filled from userID only by the full constructor, or later by setUserId. toString
     * never reads it: it writes userID under both JSON spellings.
     */
    private long			userId;

    // String类型中记录userId
    private String			username;
    /**
     * sdkUserID and sdkUserId are paired the same way. The full constructor copies sdkUserID into
     * sdkUserId, and toString emits sdkUserID for both keys.
     */
    private String			sdkUserID;
    private String			sdkUserId;
    private String			sdkUsername;

    private String			token;
    private String			extension;
    /**
     * parseAuthResult fills this from the server's lastLoginTime. It has no getter or setter, so
     * it is visible only through toString.
     */
    private String			timestamp;

    private boolean			newUser;

    /**
     * Holds an MD5 of the login code passed to setLoginResultMd5Signature, not of the server
     * reply. toString leaves it out.
     */
    private String			loginResultMd5Signature;
    private int				channelId;
    private int				accountChannelId;
    private boolean			realOpen;
    private int				age;
    private int				forbid;
    private String			forbidMsg;
    private long			forbidTime;

    public OToken() {
        super();
        suc = false;
    }

    /**
     * The only constructor that sets suc to true. username becomes the decimal text of userID, so
     * 10086 gives "10086". The duplicate userId and sdkUserId fields are copied from userID and
     * sdkUserID.
     */
    public OToken(long userID, String sdkUserID, String sdkUsername, String token, String extension,
        String timestamp, boolean newUser, int channelId, int accountChannelId, boolean realOpen, int age,
        int forbid, long forbidTime, String forbidMsg) {
        super();
        this.userID = userID;

        this.sdkUserID = sdkUserID;
        this.sdkUsername = sdkUsername;
        this.token = token;

        this.extension = extension;

        this.timestamp = timestamp;

        this.suc = true;
        this.newUser = newUser;

        this.channelId = channelId;

        this.username = userID + "";
        this.userId = userID;
        this.sdkUserId = sdkUserID;
        this.accountChannelId = accountChannelId;

        this.realOpen = realOpen;
        this.age = age;
        this.forbid = forbid;
        this.forbidTime = forbidTime;
        this.forbidMsg = forbidMsg;
    }

    public OToken(String msg) {
        super();
        this.suc = false;
        this.msg = msg;
    }

    public OToken(String msg, String username) {
        super();
        this.suc = false;
        this.msg = msg;
        this.username = username;
    }

    public int getAccountChannelId() {
        return accountChannelId;
    }

    public int getAge() {
        return age;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getExtension() {
        return extension;
    }

    public int getForbid() {
        return forbid;
    }

    public String getForbidMsg() {
        return forbidMsg;
    }

    public long getForbidTime() {
        return forbidTime;
    }

    public String getLoginResultMd5Signature() {
        return loginResultMd5Signature;
    }

    public String getMsg() {
        return msg;
    }

    public String getSdkUserID() {
        return sdkUserID;
    }

    public String getSdkUserId() {
        return sdkUserId;
    }

    public String getSdkUsername() {
        return sdkUsername;
    }

    public String getToken() {
        return token;
    }

    public long getUserID() {
        return userID;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public boolean isRealOpen() {
        return realOpen;
    }

    public boolean isSuc() {
        return suc;
    }

    public void setAccountChannelId(int accountChannelId) {
        this.accountChannelId = accountChannelId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setForbid(int forbid) {
        this.forbid = forbid;
    }

    public void setForbidMsg(String forbidMsg) {
        this.forbidMsg = forbidMsg;
    }

    public void setForbidTime(long forbidTime) {
        this.forbidTime = forbidTime;
    }

    /**
     * Stores EncryptUtils.md5 of s rather than s itself and returns this, so parseAuthResult can
     * build and sign a token in one return expression.
     */
    public OToken setLoginResultMd5Signature(String s) {
        this.loginResultMd5Signature = EncryptUtils.md5(s);
        return this;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setRealOpen(boolean realOpen) {
        this.realOpen = realOpen;
    }

    public void setSdkUserID(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }

    public void setSdkUserId(String sdkUserId) {
        this.sdkUserId = sdkUserId;
    }

    public void setSdkUsername(String sdkUsername) {
        this.sdkUsername = sdkUsername;
    }

    public void setSuc(boolean suc) {
        this.suc = suc;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Changes only userID. userId and username keep their old values, so callers reading getUserId
     * or getUsername do not see the change.
     */
    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Android's org.json removes a key when put is given a null value. Null strings, such as
        // forbidMsg on failure records, are therefore absent from the output rather than written
        // as null.
        JSONObject json = new JSONObject();
        // A JSONException from put is printed and swallowed, so the keys added before it are still
        // returned.
        try {
            json.put("suc", suc);

            // Both spellings carry the same value, so JSON consumers get userID whichever key they
            // read.
            json.put("userId", userID);
            json.put("userID", userID);

            json.put("sdkUserId", sdkUserID);
            json.put("sdkUserID", sdkUserID);
            json.put("sdkUsername", sdkUsername);

            json.put("token", token);
            json.put("extension", extension);

            json.put("timestamp", timestamp);

            json.put("newUser", newUser);
            json.put("channelId", channelId);
            json.put("userName", username);
            json.put("accountChannelId", accountChannelId);

            json.put("realOpen", realOpen);
            json.put("age", age);
            json.put("forbid", forbid);
            json.put("forbidTime", forbidTime);
            json.put("forbidMsg", forbidMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
