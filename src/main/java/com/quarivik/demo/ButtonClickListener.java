/*
 * Turns taps on the demo buttons into FzGameSdk calls, one per action code. MainActivity creates
 * one listener per button with a fixed code. Pay and report build their request objects from fixed
 * sample values at click time.
 */
package com.quarivik.demo;

import android.view.View;

import com.quarivik.hw.api.FzGameSdk;
import com.quarivik.hw.api.FzPayParam;
import com.quarivik.hw.api.FzPlayInfo;

import java.util.HashMap;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * The codes must match the ones MainActivity passes: 0 init, 1 review, 2 login, 3 pay, 4 home,
     * 5 report, 6 exit, 7 ad, 8 share, 9 switch, anything else bind.
     */
    public final int action;
    public final MainActivity activity;
    public ButtonClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                FzGameSdk.init(activity);
                break;
            case 1:
                FzGameSdk.showInAppReview(activity);
                break;
            case 2:
                FzGameSdk.login(activity);
                break;
            // Builds a payment request, signs it, and then hands it to the SDK.
            case 3: {
                FzPayParam param = new FzPayParam();
                param.setGamePackageId(FzGameSdk.getGamePackageId());
                // Reads the activity's openId when the button is tapped, so it reflects whatever
                // value the field holds at that moment.
                param.setOpenId(activity.openId);
                param.setProductId("com.quarivik.xblrgt.99");
                param.setProductName("100\u5143\u5b9d");
                param.setProductDesc("1111");
                // The order number is in whole seconds, so at 1700000000123 ms it is "1700000000",
                // and two taps within one second produce the same order number.
                param.setGameOrderNo("" + System.currentTimeMillis() / 1000L);
                param.setGameAmount(100);
                param.setAreaId("111");
                param.setAreaName("\u670d\u533a\u540d\u79f0");
                param.setRoleId("21332");
                param.setRoleName("\u5f20\u4e09");
                param.setRoleLevel(123);
                param.setVipGrade(0);
                param.setExtension("222_12");
                // The timestamp is also in seconds, unlike reportTime in the report branch, which
                // is in milliseconds.
                param.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000L));
                param.setGameNotifyUrl("http");
                // The map repeats the request's fields under their key names, and the sign is
                // computed from this map rather than from param itself.
                HashMap map = new HashMap<>();
                map.put("gamePackageId", FzGameSdk.getGamePackageId());
                map.put("openId", activity.openId);
                map.put("areaId", param.getAreaId());
                map.put("areaName", param.getAreaName());
                map.put("roleId", param.getRoleId());
                map.put("roleLevel", param.getRoleLevel());
                map.put("roleName", param.getRoleName());
                map.put("vipGrade", param.getVipGrade());
                map.put("productId", param.getProductId());
                map.put("productName", param.getProductName());
                map.put("productDesc", param.getProductDesc());
                map.put("gameAmount", param.getGameAmount());
                map.put("gameOrderNo", param.getGameOrderNo());
                map.put("gameNotifyUrl", param.getGameNotifyUrl());
                map.put("extension", param.getExtension());
                map.put("timestamp", param.getTimestamp());
                //参数排序拼接后加上密钥签名
                param.setSign(SignUtils.encrypt(SignUtils.sortJoinSign(map) + "YOUR_APP_KEY")
                        .toUpperCase());
                // The sign covers only the values copied into the map above, so any setter called
                // on param after setSign would not be reflected in it.
                FzGameSdk.pay(activity, param);
                break;
            }
            case 4:
                FzGameSdk.startHome(activity);
                break;
            case 5: {
                // Reports role data tagged "create_role" with fixed sample values.
                FzPlayInfo info = new FzPlayInfo();
                info.setDataType("create_role");
                info.setCpId("1235235");
                info.setRoleID("21332");
                info.setRoleName("\u5f20\u4e09");
                info.setRoleLevel(123);
                info.setAreaID("233123412");
                info.setAreaName("\u900d\u9065\u670d\u533a");
                info.setMoneyNum(100000);
                info.setVipGrade(0);
                info.setRoleGender(0);
                // The report time is in milliseconds, for example "1700000000123", not in seconds.
                info.setReportTime(String.valueOf(System.currentTimeMillis()));
                info.setProfessionID("0");
                info.setProfessionName("\u65e0");
                info.setRolePower(1000000L);
                info.setFamilyID("0");
                info.setFamilyName("\u65e0");
                info.setFamilyMasterID("0");
                info.setFamilyMasterName("0");
                FzGameSdk.uploadPlayerInfo(activity, info);
                break;
            }
            case 6:
                FzGameSdk.exit(activity);
                break;
            case 7:
                // The reward ad gets its own SdkCallback with kind 0, separate from the kind 1
                // listener that MainActivity registers in onCreate.
                FzGameSdk.showRewardAd(activity, new SdkCallback(activity, 0));
                break;
            case 8:
                FzGameSdk.showShare(activity);
                break;
            case 9:
                FzGameSdk.switchAccount(activity);
                break;
            // Catches code 10 from the bindAccount button and any other unlisted code.
            default:
                FzGameSdk.bindAccount(activity);
                break;
        }
    }
}
