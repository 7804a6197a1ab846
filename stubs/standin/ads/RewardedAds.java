// Stand-in for the rewarded-ad network behind AdTool (an ad service, not rebuilt here). It answers
// from its input and these system properties: standin.ads.consent (granted or denied, default
// granted), standin.ads.fill (whether an ad is available, default true), standin.ads.reward (the
// reward amount, default 1), standin.ads.ecpm (USD earned per thousand views, default 10),
// standin.ads.click (whether the viewer clicks the ad, default false), standin.ads.network.
// Without an answer to the consent request, ads are still shown (not personalised).
package standin.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class RewardedAds {
    public static final int ERROR_NO_CONSENT = 1;
    public static final int ERROR_NO_FILL = 3;

    private static Boolean consent;

    private RewardedAds() {
    }

    public interface ConsentListener {
        void onConsent(boolean granted);
    }

    public interface Listener {
        void onClicked();

        void onRevenue(String network, double usd);

        void onRewarded(String placement, int amount);

        void onFailed(int code, String message);
    }

    /** Asks the user for consent to personalised ads, as an ad SDK does before its first ad. */
    public static void requestConsent(Activity activity, ConsentListener listener) {
        boolean granted = !"denied".equals(System.getProperty("standin.ads.consent", "granted"));
        new Handler(Looper.getMainLooper()).post(() -> {
            consent = granted;
            listener.onConsent(granted);
        });
    }

    /** Shows a rewarded ad for the placement: revenue, maybe a click, then the reward or a failure. */
    public static void show(Activity activity, String placement, Listener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (Boolean.FALSE.equals(consent)) {
            main.post(() -> listener.onFailed(ERROR_NO_CONSENT, "No consent to show ads"));
        } else if (!Boolean.parseBoolean(System.getProperty("standin.ads.fill", "true"))) {
            main.post(() -> listener.onFailed(ERROR_NO_FILL, "No ad to show for " + placement));
        } else {
            String network = System.getProperty("standin.ads.network", "StandInNetwork");
            double usd = Double.parseDouble(System.getProperty("standin.ads.ecpm", "10")) / 1000;
            int amount = Integer.getInteger("standin.ads.reward", 1);
            main.post(() -> {
                listener.onRevenue(network, usd);
                if (Boolean.getBoolean("standin.ads.click")) {
                    listener.onClicked();
                }
                listener.onRewarded(placement, amount);
            });
        }
    }
}
