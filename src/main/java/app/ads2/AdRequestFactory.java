/*
 * Builds Google Mobile Ads requests from an AdConfig. Every request carries the config's request
 * agent and its network extras bundle for the AdMob adapter, and a non-empty query is added as the
 * request's ad string.
 */
package app.ads2;

import app.ads.AdConfig;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {
    private AdConfig config;


    public AdRequestFactory(AdConfig config) {
        this.config = config;
    }


    public AdRequest buildRequest() {
        AdRequest.Builder builder = createBuilder();
        return builder.build();
    }

    public AdRequest buildRequest(String query) {
        // An empty query falls back to the plain request, so no empty ad string is ever set; a
        // null query throws here.
        if (query.isEmpty()) {
            return buildRequest();
        }

        return createBuilder().setAdString(query).build();
    }

    public AdRequest.Builder createBuilder() {
        return new AdRequest.Builder()
                .setRequestAgent(config.getRequestAgent())
                .addNetworkExtrasBundle(AdMobAdapter.class, config.getNetworkExtras());
    }
}
