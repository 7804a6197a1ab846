/*
 * Gates start-up behind a one-time privacy consent dialog and can launch the game's main activity.
 * showPrivacyDialog first reads a stored boolean. When it is true, onConfirm runs at once.
 * Otherwise a dialog that cannot be cancelled is shown, and its text carries two tappable links
 * that open policy pages. Confirming stores consent, dismisses the dialog and calls onConfirm;
 * cancelling ends the process. startGameActivity is separate: it reads a class name from manifest
 * metadata and starts that activity in place of the caller.
 */
package com.zallazo.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.SDKTools;
import com.zallazo.sdk.activitys.dialog.IDialog;
import com.zallazo.sdk.activitys.dialog.SYDialog;

public class PrivacyDialogUtil {

    private static PrivacyDialogUtil instance;

    public static PrivacyDialogUtil getInstance(){
        if (instance==null){
            instance=new PrivacyDialogUtil();
        }
        return instance;
    }

    /**
     * onConfirm runs before this method returns when consent was stored earlier, or later from the
     * confirm button. The listener must be non-null on both paths.
     */
    public void showPrivacyDialog(final Activity context, final OnConfirmListener onConfirmListener) {
        boolean isAgreePrivacy = this.getAgreePrivacy(context);
        if (isAgreePrivacy) {
            onConfirmListener.onConfirm();
            return;
        }
        // The channel id comes from the begindChannelId metadata entry and is placed in both
        // policy URLs, so each channel points at its own pages.
        final int channel= XGUtils.getMateDataInt(context,"begindChannelId");
        new SYDialog.Builder(context)
                .setDialogView(ResourceHelper.getIdentifier(context, "R.layout.core_layout_dialog_default"))
                .setAnimStyle(ResourceHelper.getStyleableResource(context, "R.style.core_translate_style"))
                .setScreenWidthP(0.85f)
                .setGravity(Gravity.CENTER)
                .setWindowBackgroundP(0.5f)
                .setCancelable(false)
                .setCancelableOutSide(false)
                .setOnDismissListener(new IDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(IDialog dialog) {

                    }
                })
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                        TextView tvMsg = (TextView) view.findViewById(ResourceHelper.getIdentifier(context, "R.id.tv_dialog_content"));
                        SpannableStringBuilder style = new SpannableStringBuilder();
                        style.append(context.getResources().getString(ResourceHelper.getIdentifier(context, "R.string.begind_agreement")));

                        ClickableSpan clickableAgreement = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                //用户协议
                                toWebView(context, OnlySDK.getInstance().getOnlyServerURL() + "/policy/c/"+channel+"/protocol.html");
                            }
                        };
                        // Offsets 44–50 and 51–57 are fixed character positions in the string
                        // resource. Rewording or translating that string moves the links onto
                        // other text, and setSpan throws if the string is shorter than 57
                        // characters.
                        style.setSpan(clickableAgreement, 44, 50, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        ClickableSpan clickablePrivacy = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                //隐私政策
                                toWebView(context, OnlySDK.getInstance().getOnlyServerURL() + "/policy/c/"+channel+"/privacy.html");
                            }
                        };
                        style.setSpan(clickablePrivacy, 51, 57, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvMsg.setText(style);
                        // Without LinkMovementMethod, the TextView would not pass taps on to the
                        // ClickableSpans.
                        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());

                        Button confirm = (Button) view.findViewById(ResourceHelper.getIdentifier(context, "R.id.btn_ok"));
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Consent is saved before the dialog is dismissed, so the next
                                // showPrivacyDialog call skips the dialog even if the listener
                                // throws.
                                PrivacyDialogUtil.this.setAgreePrivacy(context, true);
                                dialog.dismiss();
                                onConfirmListener.onConfirm();
                            }
                        });

                        TextView cancel = (TextView) view.findViewById(ResourceHelper.getIdentifier(context, "R.id.tv_cancel"));
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Refusing ends the process outright. onConfirm is never called
                                // and nothing is stored, so the dialog appears again on the next
                                // start.
                                System.exit(0);
                            }
                        });
                    }
                }).show();
    }

    /**
     * Does nothing when the flag is false. The class name comes from the GameMainActivity metadata
     * entry. An unknown or absent class makes Class.forName throw; the exception is caught and
     * printed, and the caller stays open.
     */
    public void startGameActivity(Activity activity, boolean isToGameActivity) {
        if (!isToGameActivity) {
            return;
        }
        String gameMainActivity = SDKTools.getMetaData(activity, "GameMainActivity");
        try {
            Class<?> mainClass = Class.forName(gameMainActivity);
            Intent intent = new Intent(activity, mainClass);
            activity.startActivity(intent);
            // finish follows startActivity, so the calling activity leaves the back stack once the
            // game activity is started.
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * commit writes synchronously, so the flag is on disk before the confirm handler moves on to
     * dismiss the dialog.
     */
    private void setAgreePrivacy(Context context, Boolean agreePrivacy) {
        SharedPreferences sp = context.getSharedPreferences("agreePrivate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("agreePrivate", agreePrivacy);
        editor.commit();
    }

    private Boolean getAgreePrivacy(Context context) {
        SharedPreferences sp = context.getSharedPreferences("agreePrivate", Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install or cleared app data shows the dialog again.
        return sp.getBoolean("agreePrivate", false);
    }

    /**
     * Opens the URL with ACTION_VIEW in whatever app handles it. When no app matches,
     * startActivity throws ActivityNotFoundException, which is caught and logged rather than
     * crashing.
     */
    private void toWebView(Activity context, String url) {
        Log.d("OnlySdk index:", url);
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        } catch (Exception e) {
            Log.e("OnlySdk open url error", e.toString());
        }
    }

    public interface OnConfirmListener{
        void onConfirm();
    }

}
